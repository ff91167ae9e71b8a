package com.taldarex.wuye.V2.main.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.login.bean.MenusBean

/**
 * desc : 首页view
 */
interface HomeView : BaseView {
    //工单池/我的任务 某一项的数量（path 为菜单的 path）
    fun showCount(path: String, count: Int)

    //我的常用
    fun showMyUsedMenus(menus: List<MenusBean>)
}
