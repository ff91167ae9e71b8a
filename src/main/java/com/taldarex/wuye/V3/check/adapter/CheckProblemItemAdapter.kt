/*
 * Binds each CheckProblemItem to one problem row. The risk level name fills the status label and
 * also picks that label's background through getRiskLevelBackground. Code, problem type, location,
 * creator and creation date go straight into their own text views.
 */
package com.taldarex.wuye.V3.check.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.check.bean.CheckProblemItem
import com.taldarex.wuye.V3.check.contant.getRiskLevelBackground

class CheckProblemItemAdapter :
    BaseQuickAdapter<CheckProblemItem, BaseViewHolder>(R.layout.item_check_problem_layout) {


    override fun convert(helper: BaseViewHolder, item: CheckProblemItem) {
        val statusTv = helper.getView<TextView>(R.id.state_tv)
        statusTv.text = item.riskLevelName
        // A null risk level name is passed on as an empty string, so the background lookup always
        // gets a non-null key.
        statusTv.background = getRiskLevelBackground(item.riskLevelName ?: "")
        helper.setText(com.taldarex.saas.R.id.code_tv, item.code)
        helper.setText(R.id.problemTypeName_tv, item.problemTypeName)
        helper.setText(R.id.locationDetail_tv, item.locationDetail)
        helper.setText(R.id.createName_tv, item.createName)
        helper.setText(R.id.createDate_tv, item.createDate)
    }
}
