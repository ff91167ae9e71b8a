package com.taldarex.wuye.V3.fixedAssets.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

/**
 * One asset of a stock-take bill (inventory/check/asset/detailAll), kept on the phone per user
 * until the bill is submitted. The server's "id" lands in serviceId, the local row id in id.
 */
class FixedAssetsDetailLocal(
    @SerializedName("dataBaseId")
    var id: Long = 0,
    @SerializedName("id")
    var serviceId: String = "",
    var userId: String? = "",
    var checkAssetId: String? = "",
    var checkResult: String? = "",
    var noPassReason: String? = "",
    var status: String? = "",
    var assetTypeId: String? = "",
    var assetCode: String? = "",
    var assetName: String? = "",
    var recipientName: String? = "",
    var receiveDate: String? = "",
    var submitterName: String? = "",
    var submitterTime: String? = "",
    var fixedAsset: FixedAssetsDetail? = null,
) : LitePalSupport()
