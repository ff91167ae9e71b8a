/*
 * Binds each fixed-asset scrap record to a list row. The audit status is shown as text and tinted
 * with a background that FixedAssetsUtil picks from that same status, and code, creator name,
 * creation time and scrap type name fill the other views.
 */
package com.taldarex.wuye.V3.fixedAssets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.util.FixedAssetsUtil

/**
 *@类描述：固定资产报废记录列表适配器
 */
class FixedAssetsDiscardRecordAdapter :
    BaseQuickAdapter<FixedAssetsDiscardRecord, BaseViewHolder>(R.layout.item_fixed_assets_discard_record_layout) {
    override fun convert(helper: BaseViewHolder, item: FixedAssetsDiscardRecord) {
        helper.getView<TextView>(com.taldarex.saas.R.id.status_tv).let { status_tv ->
            status_tv.text = item.auditStatus
            // A null audit status becomes an empty string, so the background lookup always gets a
            // non-null key.
            status_tv.background =
                FixedAssetsUtil.getAuditStatusBackground(item.auditStatus ?: "")
        }
        helper.setText(com.taldarex.saas.R.id.code_tv, item.code)
        helper.setText(R.id.createOperatorName_tv, item.createOperatorName)
        helper.setText(R.id.createTime_tv, item.createTime)
        helper.setText(R.id.scrapTypeName_tv, item.scrapTypeName)
    }
}
