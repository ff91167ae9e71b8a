/*
 * Drives the satisfaction, receive-timely and complete-timely charts. requestData sends the shared
 * filter as a JSON body to the presenter call chosen by status. The counts return through putData,
 * which fills the pie and the grid. A tapped slice opens WorkOrderStatisticsListActivity with the
 * same type, the slice label and a value derived from its position.
 */
package com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.activity.WorkOrderStatisticsListActivity
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo

/**
 * 满意度统计, 接单及时率 and 完成及时率: the same filter as JSON to the matching presenter call;
 * the counts come back through putData. A rating (1-5 in putData's order) or 及时 / 不及时 opens its bills.
 */
class WorkOrderOtherFragmentDecorator(private val fragment: StatisticsFragment, private val status: String) {

    fun initData() {
        fragment.adapter.setOnItemClickListener { _, _, position ->
            val value = if (status == "满意度统计") (position + 1).toString() else (position == 0).toString()
            fragment.startActivity(
                Intent(fragment.requireContext(), WorkOrderStatisticsListActivity::class.java)
                    .putExtra("type", status)
                    .putExtra("status", fragment.adapter.data[position].status)
                    .putExtra("value", value)
            )
        }
    }

    fun requestData() {
        val info = OrderStatisticsInfo
        val json = JsonObject().apply {
            addProperty("beginDate", info.startTime)
            addProperty("endDate", info.endTime)
            addProperty("projectId", info.currentProject?.id ?: "")
            addProperty("onlyEngineering", info.onlyEngineering)
            // Category ids are sent only when one is chosen.
            if (info.currentTypeId.isNotEmpty()) {
                add("workTypeParentIds", JsonArray().apply { add(info.currentTypeId) })
            }
        }.toString()
        // A status matching none of these branches sends no request.
        when (status) {
            "满意度统计" -> fragment.mPresenter.statisticsSatisfaction(json)
            "接单及时率" -> fragment.mPresenter.receiveTimelyRate(json)
            "完成及时率" -> fragment.mPresenter.completeTimelyRate(json)
        }
    }

    fun putData(data: List<OrderStatisticsStatus>) {
        // The pie gets its own mutable copy; the grid gets the list as passed.
        fragment.putPieData(data.toMutableList())
        fragment.adapter.setNewData(data)
    }
}
