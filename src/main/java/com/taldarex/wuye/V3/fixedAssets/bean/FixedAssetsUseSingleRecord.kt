package com.taldarex.wuye.V3.fixedAssets.bean

import java.io.Serializable

/**
 * The open issue (领用) record of one asset (inventory/fixed/asset/recipient). The return and
 * replace screens send its detail entries back with their own fields filled in.
 */
data class FixedAssetsUseSingleRecord(
    var recordId: String? = "",
    var belongOrgId: String? = "",
    var belongOrgName: String? = "",
    var recipientDetailVos: MutableList<FixedAssetsRecipientDetail>? = null,
) : Serializable

/**
 * One asset of an issue record; returnDate and returnExplain are filled by the return screen.
 */
class FixedAssetsRecipientDetail(
    var id: String? = "",
    var fixedAssetId: String? = "",
    var returnDate: String? = "",
    var returnExplain: String? = "",
) : Serializable
