package com.taldarex.wuye.V3.fixedAssets.bean

import java.io.Serializable

/**
 * One row of the fixed-asset ledger (inventory/fixed/asset/list). Serializable because the picker
 * mode of the ledger hands the whole row back under `asset`.
 */
class FixedAssetsLedger(
    var id: String = "",
    var status: String = "",
    var assetCode: String? = "",
    var assetName: String? = "",
    var assetTypeName: String? = "",
    var depositPoint: String? = "",
    var belongOrgName: String? = "",
    var belongOrgId: String? = "",
    var projectId: String? = "",
    var tenantId: String? = "",
) : Serializable
