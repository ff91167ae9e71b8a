package com.taldarex.wuye.V3.fixedAssets.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

/**
 * A stock-take bill (inventory/check/asset/listAll); a downloaded one is kept on the phone per
 * user. The server's "id" lands in serviceId.
 */
class FixedAssetsInventoryBill(
    @SerializedName("id")
    var serviceId: String = "",
    var userId: String? = "",
    var status: String? = "",
    var belongOrgId: String? = "",
) : LitePalSupport()
