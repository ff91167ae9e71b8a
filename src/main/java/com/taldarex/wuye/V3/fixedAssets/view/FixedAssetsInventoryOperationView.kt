package com.taldarex.wuye.V3.fixedAssets.view

/**
 * The local stock-take screen: sync, submit, one-tap inventory and deleting the local data.
 */
interface FixedAssetsInventoryOperationView : FixedAssetsInventoryLocalView {
    fun submitInventoryData(data: String?)
    fun fixedAssetsInventoryAll(data: String)
    fun deleteLocalInventoryData(data: String)
}
