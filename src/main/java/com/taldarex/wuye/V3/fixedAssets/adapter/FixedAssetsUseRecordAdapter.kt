/*
 * Binds each asset use record to a row by writing its code, recipient name, receive date and
 * receive explanation straight into text views, with no status badge.
 */
package com.taldarex.wuye.V3.fixedAssets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord

/**
 *@类描述：固定资产领用记录列表适配器
 */
class FixedAssetsUseRecordAdapter : BaseQuickAdapter<FixedAssetsUseRecord, BaseViewHolder>(R.layout.item_fixed_assets_use_record_layout) {
    override fun convert(helper: BaseViewHolder, item: FixedAssetsUseRecord) {
        helper.setText(com.taldarex.saas.R.id.code_tv, item.code)
        helper.setText(R.id.recipientName_tv, item.recipientName)
        helper.setText(R.id.receiveDate_tv, item.receiveDate)
        helper.setText(R.id.receiveExplain_tv, item.receiveExplain)
    }
}
