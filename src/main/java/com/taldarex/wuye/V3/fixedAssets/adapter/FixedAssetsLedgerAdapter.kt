/*
 * Binds each ledger asset to a row. The status is shown on state_tv with a background from
 * getStatusBackground, the same lookup the inventory child rows use, and code, name, type, deposit
 * point and owning organization fill the remaining views.
 */
package com.taldarex.wuye.V3.fixedAssets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.util.FixedAssetsUtil

/**
 *@类描述：固定资产列表适配器
 */
class FixedAssetsLedgerAdapter :
    BaseQuickAdapter<FixedAssetsLedger, BaseViewHolder>(R.layout.item_fixed_assets_ledger_layout) {
    override fun convert(helper: BaseViewHolder, item: FixedAssetsLedger) {
        helper.getView<TextView>(R.id.state_tv).let {
            it.text = item.status
            // The status goes to the lookup as is, with no empty-string default.
            it.background = FixedAssetsUtil.getStatusBackground(item.status)
        }
        helper.setText(com.taldarex.saas.R.id.code_tv, item.assetCode)
        helper.setText(R.id.assetName_tv, item.assetName)
        helper.setText(R.id.assetTypeName_tv, item.assetTypeName)
        helper.setText(R.id.depositPoint_tv, item.depositPoint)
        helper.setText(R.id.belongOrgName_tv, item.belongOrgName)
    }
}
