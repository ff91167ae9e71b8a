/*
 * Holds state shared by the check-record home screen: three status labels, the chosen project,
 * which stays null until set, and tab titles copied from those labels in the same order.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.check.model.CheckRecordModel

/**
 * <pre>
 *      desc:检查记录 --主页面
 * </pre>
 */
class CheckRecordHomePresenter : BasePresenter<CheckRecordModel, BaseView>() {

    val statusList = mutableListOf("待检查", "检查中", "已完成")
    var currProject:HouseTreeBean?=null
    val titles = mutableListOf(statusList[0], statusList[1], statusList[2])
}
