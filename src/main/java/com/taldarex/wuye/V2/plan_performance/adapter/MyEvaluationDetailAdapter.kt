/*
 * Binds each MyEvaluationTaskDetail to a row and forwards taps on its two buttons to the adapter's
 * child-click listener, which the owner tells apart by view id.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationTaskDetail

/**
 * 考评详情的任务列表：任务名、评分与备注；“评分”按钮只在待考评时显示，“反馈记录”按钮始终可点
 */
class MyEvaluationDetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyEvaluationTaskDetail, BaseViewHolder>(layoutResId) {

    private var status = ""
    private var evaluationMode = ""

    /**
     * Redraws every row, because the score button's visibility depends on this status.
     */
    fun setStatus(status: String) {
        this.status = status
        notifyDataSetChanged()
    }

    fun setEvaluationMode(evaluationMode: String) {
        this.evaluationMode = evaluationMode
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MyEvaluationTaskDetail) {
        helper.setText(R.id.task_name_tv, item.taskName)
        helper.setText(R.id.score_tv, item.score ?: "")
        helper.setText(R.id.remark_tv, item.remark ?: "")
        // Only the exact text "待考评" shows the button. Any other status, including the empty
        // default, hides it.
        helper.setVisible(R.id.btn_evaluation, status == "待考评")
        helper.addOnClickListener(R.id.btn_evaluation)
        helper.addOnClickListener(R.id.btn_feed_back_record)
    }
}
