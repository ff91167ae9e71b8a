/*
 * Drives the work-order completion chart. requestData passes the shared filter to the presenter's
 * status-count call. orderProgressStatistics turns the reply into seven status slices for the pie
 * and the grid. Tapping a slice opens WorkOrderStatisticsListActivity under type 工单完成率, which then
 * pages that status's bills.
 */
package com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype

import android.content.Intent
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.activity.WorkOrderStatisticsListActivity
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo

/**
 * 工单完成率: work orders of the project and range counted per status, as a pie and a grid; a status
 * opens its bills.
 */
class WorkOrderProgressFragmentDecorator(private val fragment: StatisticsFragment) {

    fun initData() {
        // No value extra is sent; the list screen queries by the status text alone.
        fragment.adapter.setOnItemClickListener { _, _, position ->
            fragment.startActivity(
                Intent(fragment.requireContext(), WorkOrderStatisticsListActivity::class.java)
                    .putExtra("type", "工单完成率")
                    .putExtra("status", fragment.adapter.data[position].status)
            )
        }
    }

    fun requestData() {
        val info = OrderStatisticsInfo
        // Arguments are positional: start, end, project id (empty when none), category id,
        // engineering-only flag.
        fragment.mPresenter.statusCountStatistics(
            info.startTime, info.endTime, info.currentProject?.id ?: "", info.currentTypeId, info.onlyEngineering
        )
    }

    fun orderProgressStatistics(data: OrderStatisticsBean?) {
        // Seven statuses in a fixed order; a null reply or a missing count shows as 0.
        val list = mutableListOf(
            OrderStatisticsStatus("待接单", data?.waitReceive ?: 0, 0),
            OrderStatisticsStatus("待开始", data?.waitStart ?: 0, 0),
            OrderStatisticsStatus("进行中", data?.processing ?: 0, 0),
            OrderStatisticsStatus("待审核", data?.waitAudit ?: 0, 0),
            OrderStatisticsStatus("待评价", data?.waitEvaluate ?: 0, 0),
            OrderStatisticsStatus("待回访", data?.waitVisit ?: 0, 0),
            OrderStatisticsStatus("已完成", data?.complete ?: 0, 0)
        )
        fragment.putPieData(list)
        fragment.adapter.setNewData(list)
    }
}
