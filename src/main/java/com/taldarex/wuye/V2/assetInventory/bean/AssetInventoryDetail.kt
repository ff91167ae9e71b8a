package com.taldarex.wuye.V2.assetInventory.bean

/**
 * One asset inventory bill in full.
 */
class AssetInventoryDetail(
    var id: String = "",
    var code: String? = "",
    var name: String? = "",
    var status: String? = "",
    var memo: String? = "",
)
