/*
 * Callbacks for the inventory list screen: a loaded page of bills and the replies to grabbing or
 * starting one.
 */
package com.taldarex.wuye.V2.assetInventory.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean

interface AssetInventoryListView : BaseView {

    fun getAssetInventoryList(data: List<AssetInventoryBean>)

    fun scrambleBill(data: String)

    fun startBill(data: String)
}
