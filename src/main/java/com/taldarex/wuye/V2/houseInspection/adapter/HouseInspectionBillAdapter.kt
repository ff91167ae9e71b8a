/*
 * Binds inspection bills and chooses up to two action labels from the status of the current tab,
 * set through setStatus, rather than from each bill. The label text is what names the action.
 * Clicks on both action views are registered as child clicks so the screen can tell which slot was
 * tapped.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean

/**
 * 查房单列表：操作按钮的文字即操作（验房 / 取消申领 / 整改 / 复验 / 交付），按页签的状态显示
 */
class HouseInspectionBillAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionBillBean, BaseViewHolder>(layoutResId) {

    /**
     * Tab status; it must be set before rows are bound, and an unknown value gives no actions.
     */
    private var status = ""

    fun setStatus(status: String) {
        this.status = status
    }

    override fun convert(helper: BaseViewHolder, item: HouseInspectionBillBean) {
        // For example, the 已申领 tab gives 验房 and 取消申领.
        val actions = when (status) {
            "已申领" -> listOf("验房", "取消申领")
            "验房中" -> listOf("验房")
            "待整改" -> listOf("整改")
            "待复验" -> listOf("复验")
            "待交付" -> listOf("交付")
            else -> listOf()
        }.toMutableList()
        // a bill that may be delivered before its problems are closed offers 交付 as well
        if ((status == "待整改" || status == "待复验") && item.deliverAllowed && item.deliverStatus != "已交付") {
            // For example, the 待整改 tab with deliverAllowed true and deliverStatus null gives 整改
            // plus 交付.
            actions.add("交付")
        }
        helper.setText(R.id.bill_code_tv, item.code)
            .setText(R.id.house_name_tv, item.houseName ?: "")
            .setText(R.id.house_type_tv, item.houseTypeName ?: "")
            .setText(R.id.bill_status_tv, item.billStatus)
        // Two slots: unused slots get blank text and are hidden, and any label past the second is
        // not shown.
        val ids = listOf(R.id.action_one_tv, R.id.action_two_tv)
        ids.forEachIndexed { i, id ->
            helper.setText(id, actions.getOrElse(i) { "" })
                .setVisible(id, i < actions.size)
                .addOnClickListener(id)
        }
    }
}
