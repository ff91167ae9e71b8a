/*
 * Binds each inventory bill to a list row. The status label and its background are set together
 * from the same status string, so the color matches the text, and code, owning organization name
 * and creation time fill the other views.
 */
package com.taldarex.wuye.V3.fixedAssets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill
import com.taldarex.wuye.V3.fixedAssets.util.FixedAssetsUtil

/**
 *@类描述：固定资产盘点单列表适配器
 */
class FixedAssetsInventoryAdapter :
    BaseQuickAdapter<FixedAssetsInventoryBill, BaseViewHolder>(R.layout.item_fixed_assets_inventory_layout) {
    override fun convert(helper: BaseViewHolder, item: FixedAssetsInventoryBill) {
        helper.getView<TextView>(com.taldarex.saas.R.id.status_tv).let { status_tv ->
            status_tv.text = item.status
            // A null status becomes an empty string before the background lookup.
            status_tv.background =
                FixedAssetsUtil.getInventoryStateBackground(item.status ?: "")
        }
        helper.setText(com.taldarex.saas.R.id.code_tv, item.code)
        helper.setText(R.id.belongOrgName_tv, item.belongOrgName)
        helper.setText(R.id.createTime_tv, item.createTime)
    }
}
