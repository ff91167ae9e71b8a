package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean

interface RenovationRectifyListView : BaseView {
    fun getRectifyListData(list: List<RenovationRectifyBean>?)
}
