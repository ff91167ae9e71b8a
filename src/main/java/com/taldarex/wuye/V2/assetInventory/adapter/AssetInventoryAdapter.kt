/*
 * Binds asset inventory bills to rows showing code, name and status, plus one action button whose
 * caption follows the bill's status. Taps on that button go to the adapter's child click listener.
 */
package com.taldarex.wuye.V2.assetInventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean

/**
 * Inventory bills; the button of a row grabs (待抢单), starts (待盘点) or opens the bill.
 */
class AssetInventoryAdapter :
    BaseQuickAdapter<AssetInventoryBean, BaseViewHolder>(R.layout.item_asset_inventory_layout) {

    override fun convert(helper: BaseViewHolder, item: AssetInventoryBean) {
        helper.setText(R.id.code_tv, item.code)
        helper.setText(R.id.name_tv, item.name)
        helper.setText(R.id.status_tv, item.status)
        helper.setText(R.id.action_btn, actionOf(item))
        helper.addOnClickListener(R.id.action_btn)
    }

    /**
     * For example 待盘点 gives 开始盘点, while null or any status not listed gives 查看.
     */
    fun actionOf(item: AssetInventoryBean): String = when (item.status) {
        "待抢单" -> "抢单"
        "待盘点" -> "开始盘点"
        else -> "查看"
    }
}
