package com.taldarex.wuye.V2.assetInventory.bean

/**
 * One asset of a bill and its inventory result (未盘点, 正常, 异常 with a reason).
 */
class AssetListBean(
    var id: String = "",
    var assetCode: String? = "",
    var assetName: String? = "",
    var result: String? = "",
    var reason: String? = "",
)
