/*
 * Subclass that swaps the layout, makes 未开始 the server-paged tab through getNoStartList, and adds
 * a scan button that is visible only on the 进行中 tab.
 */
package com.taldarex.wuye.MaintainWork.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils

/**
 * 保养工单标签页：未开始（服务器，已接的工单）或进行中（本地已开始的工单，可扫码保养设备）。
 * 点击工单打开其设备列表（未开始时在那里开始设备保养）
 */
class TasksAndEquipmentFragment : MaintainTasksFragment() {

    override fun getLayoutId() = R.layout.fragment_tasks_and_equipment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Read after super.initView so status is already set; this layout must contain btn_scan.
        val scanBtn = view.findViewById<TextView>(R.id.btn_scan)
        // 扫码结果回到所在的 EquipmentMaintainActivity（MaintainUtil.bindCode）
        scanBtn.visibility = if (status == "进行中") View.VISIBLE else View.GONE
        scanBtn.setOnClickListener { ScanUtils.jumpToCaptureActivity(requireActivity()) }
    }

    /**
     * Property override read by the base loadData to choose the server call.
     */
    override val firstPageStatus = "未开始"

    override fun loadFirstPage() = mPresenter.getNoStartList(1, PAGE_SIZE)

    companion object {
        fun newInstance(status: String) = TasksAndEquipmentFragment().apply {
            arguments = Bundle().apply { putString("status", status) }
        }
    }
}
