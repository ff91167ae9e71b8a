/*
 * Binds each asset inside an inventory bill to a row. Status, deposit point and owning
 * organization are read from the nested fixedAsset and become an empty string when it or the field
 * is null, while code, name and type name come from the item itself.
 */
package com.taldarex.wuye.V3.fixedAssets.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.util.FixedAssetsUtil

/**
 *@类描述：资产盘点单的资产列表适配器
 */
class FixedAssetsInventoryChildAdapter :
    BaseQuickAdapter<FixedAssetsDetailLocal, BaseViewHolder>(R.layout.item_fixed_assets_inventory_child_layout) {
    override fun convert(helper: BaseViewHolder, item: FixedAssetsDetailLocal) {
        helper.getView<TextView>(R.id.state_tv).let { it ->
            val status = item.fixedAsset?.status ?: ""
            it.text = status
            it.background = FixedAssetsUtil.getStatusBackground(status)
        }
        helper.setText(com.taldarex.saas.R.id.code_tv, item.assetCode)
        helper.setText(R.id.assetName_tv, item.assetName)
        helper.setText(R.id.assetTypeName_tv, item.assetTypeName)
        // setText returns the holder, so the second call chains on the same row.
        helper.setText(R.id.depositPoint_tv, item.fixedAsset?.depositPoint ?: "")
            .setText(R.id.belongOrgName_tv, item.fixedAsset?.belongOrgName ?: "")
    }
}
