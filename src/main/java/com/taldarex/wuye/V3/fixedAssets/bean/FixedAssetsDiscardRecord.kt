package com.taldarex.wuye.V3.fixedAssets.bean

/**
 * One scrap (报废) record of an asset (inventory/fixed/asset/recipientScraps).
 */
class FixedAssetsDiscardRecord(
    var id: String = "",
    var auditStatus: String? = "",
    var code: String? = "",
    var createOperatorName: String? = "",
    var createTime: String? = "",
    var scrapTypeName: String? = "",
)
