/*
 * Contract for a view that hands out and accepts the full HouseTreeBean project data, is told to
 * refresh data for a status, and sets the count shown for a status.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

interface CheckRecordHomeView: BaseView {
    /**
     * 获取总的项目数据
     * */
    fun getProjectData(): HouseTreeBean

    fun setProjectData(houseTreeBean: HouseTreeBean?)
    /**
     * 通知刷新数据
     * */
    fun notifyRefreshData(status: String)

    /***
     * 设置完成数量
     * */
    fun restTitleCount(status: String, count: Int)
}
