package com.taldarex.wuye.V3.fixedAssets.bean

/**
 * One scrap record in full (inventory/fixed/asset/recipientScrap/detail).
 */
class FixedAssetsDiscardRecordDetail(
    var code: String? = "",
    var createOperatorName: String? = "",
    var createTime: String? = "",
    var scrapTypeName: String? = "",
    var scrapReason: String? = "",
)
