package com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment
import com.taldarex.wuye.V3.orderstatistics.util.OrderStatisticsInfo

/**
 * 满意度统计, 接单及时率 and 完成及时率: the same filter as JSON to the matching presenter call;
 * the counts come back through putData.
 */
class WorkOrderOtherFragmentDecorator(private val fragment: StatisticsFragment, private val status: String) {

    fun initData() {}

    fun requestData() {
        val info = OrderStatisticsInfo
        val json = JsonObject().apply {
            addProperty("beginDate", info.startTime)
            addProperty("endDate", info.endTime)
            addProperty("projectId", info.currentProject?.id ?: "")
            addProperty("onlyEngineering", info.onlyEngineering)
            if (info.currentTypeId.isNotEmpty()) {
                add("workTypeParentIds", JsonArray().apply { add(info.currentTypeId) })
            }
        }.toString()
        when (status) {
            "满意度统计" -> fragment.mPresenter.statisticsSatisfaction(json)
            "接单及时率" -> fragment.mPresenter.receiveTimelyRate(json)
            "完成及时率" -> fragment.mPresenter.completeTimelyRate(json)
        }
    }

    fun putData(data: List<OrderStatisticsStatus>) {
        fragment.putPieData(data.toMutableList())
        fragment.adapter.setNewData(data)
    }
}
