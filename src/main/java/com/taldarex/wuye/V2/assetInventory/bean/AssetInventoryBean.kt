package com.taldarex.wuye.V2.assetInventory.bean

/**
 * One asset inventory bill in the list: 待抢单 (anyone may grab it), 待盘点 (grabbed, not started),
 * 盘点中, 已完成.
 */
class AssetInventoryBean(
    var id: String = "",
    var code: String? = "",
    var name: String? = "",
    var status: String? = "",
    var handlerName: String? = "",
)
