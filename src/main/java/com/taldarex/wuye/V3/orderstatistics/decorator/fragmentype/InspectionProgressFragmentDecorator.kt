/*
 * Drives the inspection-completion chart. requestData asks the presenter for task-bill counts, and
 * getTaskBillStatic turns them into four slices for both the pie and the grid. Tapping a slice
 * opens the inspection list for that state.
 */
package com.taldarex.wuye.V3.orderstatistics.decorator.fragmentype

import android.content.Intent
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.activity.InspectionStatisticsListActivity
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.fragment.StatisticsFragment

/**
 * 巡检完成率: task bills of the project and range counted per state; a state opens its list
 * (已完成 opens the finished list with its result tabs).
 */
class InspectionProgressFragmentDecorator(private val fragment: StatisticsFragment) {

    fun initData() {
        // The complete flag is true only for the 已完成 slice.
        fragment.adapter.setOnItemClickListener { _, _, position ->
            val status = fragment.adapter.data[position].status
            fragment.startActivity(
                Intent(fragment.requireContext(), InspectionStatisticsListActivity::class.java)
                    .putExtra("status", status)
                    .putExtra("complete", status == "已完成")
            )
        }
    }

    fun requestData() {
        fragment.mPresenter.getTaskBillStatic()
    }

    fun getTaskBillStatic(data: StatisticsInspectionBean?) {
        // The four states are always present, in this fixed order; a null reply or a missing count
        // shows as 0.
        val list = mutableListOf(
            OrderStatisticsStatus("未接单", data?.waitNum ?: 0, 0),
            OrderStatisticsStatus("未开始", data?.noStartNum ?: 0, 0),
            OrderStatisticsStatus("进行中", data?.doingNum ?: 0, 0),
            OrderStatisticsStatus("已完成", data?.finishNum ?: 0, 0)
        )
        fragment.putPieData(list)
        fragment.adapter.setNewData(list)
    }
}
