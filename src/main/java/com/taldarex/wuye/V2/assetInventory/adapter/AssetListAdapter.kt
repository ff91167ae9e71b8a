package com.taldarex.wuye.V2.assetInventory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean

/**
 * Assets of a bill with their result; each row can be marked 正常 or 异常 and shows its attachments.
 */
class AssetListAdapter : BaseQuickAdapter<AssetListBean, BaseViewHolder>(R.layout.item_asset_inventory_asset_layout) {

    override fun convert(helper: BaseViewHolder, item: AssetListBean) {
        helper.setText(R.id.assetCode_tv, item.assetCode)
        helper.setText(R.id.assetName_tv, item.assetName)
        helper.setText(R.id.result_tv, if (item.reason.isNullOrBlank()) item.result else "${item.result}：${item.reason}")
        helper.addOnClickListener(R.id.btn_normal)
        helper.addOnClickListener(R.id.btn_abnormal)
        helper.addOnClickListener(R.id.btn_files)
    }
}
