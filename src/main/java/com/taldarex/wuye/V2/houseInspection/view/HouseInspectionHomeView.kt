/*
 * HouseInspectionHomeObserver calls getHouseInspectionListData with each PagingBean page it
 * receives, but only when the presenter's view implements this interface.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

/**
 * Description : 房屋巡查首页列表数据
 */
interface HouseInspectionHomeView : BaseView {
    fun getHouseInspectionListData(data: PagingBean<HouseInspectionHomeChildBean>)
}
