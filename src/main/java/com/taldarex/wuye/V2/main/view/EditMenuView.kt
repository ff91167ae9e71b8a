package com.taldarex.wuye.V2.main.view

import com.taldarex.wuye.Base.BaseView

/**
 * desc : 编辑我的常用view
 */
interface EditMenuView : BaseView {
    //保存我的常用成功
    fun saveCommonlyUsedModules(data: String)
}
