/*
 * Binds each FeedBackInfoBean to a row of the layout given to the constructor, filling five text
 * views.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean

/**
 * 进度反馈记录：反馈时间与人、进度状态、进度
 */
class FeedBackRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeedBackInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: FeedBackInfoBean) {
        helper.setText(R.id.createTime_tv, item.createTime)
        helper.setText(R.id.createUserName_tv, item.createUserName)
        helper.setText(R.id.progressStatus_tv, item.progressStatus)
        // A null description shows as blank rather than as the text null.
        helper.setText(R.id.depict_tv, item.depict ?: "")
        // A null progress shows as "0%", and a progress of 45 shows as "45%".
        helper.setText(R.id.taskProgress_tv, "${item.taskProgress ?: 0}%")
    }
}
