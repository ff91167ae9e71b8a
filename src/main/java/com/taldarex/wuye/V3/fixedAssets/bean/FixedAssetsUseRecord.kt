package com.taldarex.wuye.V3.fixedAssets.bean

import java.io.Serializable

/**
 * One issue (领用) record of an asset (inventory/fixed/asset/recipients); handed whole to the
 * record detail screen.
 */
class FixedAssetsUseRecord(
    var code: String? = "",
    var recipientName: String? = "",
    var receiveDate: String? = "",
    var receiveExplain: String? = "",
    var assetReturn: Boolean? = null,
    var returnDate: String? = "",
    var returnExplain: String? = "",
) : Serializable
