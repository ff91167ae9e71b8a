/*
 * Callbacks a detail-screen presenter uses to hand back asset-inventory results: the bill detail,
 * its asset list, per-asset and bulk outcomes, completion and attached files.
 */
package com.taldarex.wuye.V2.assetInventory.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryDetail
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean

interface AssetInventoryDetailView : BaseView {

    fun assetInventoryDetail(assetInventoryDetail: AssetInventoryDetail)

    fun getAssetList(data: List<AssetListBean>)

    /**
     * Gives back the reason alongside the server reply.
     */
    fun assetInventory(data: String, reason: String)

    fun allPassResult(data: String)

    fun emptyResult(data: String)

    fun inventoryFinish(data: String)

    fun assetInventoryFileDoc(data: List<FileDocBean>)
}
