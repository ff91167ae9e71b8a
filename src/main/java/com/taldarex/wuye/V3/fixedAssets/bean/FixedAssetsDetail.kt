package com.taldarex.wuye.V3.fixedAssets.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One asset in full (inventory/fixed/asset/detail). The server's "id" lands in serviceId. Handed
 * whole to the issue, return, replace and scrap screens under `detail`; stored locally with a
 * downloaded stock-take item (FixedAssetsDetailLocal.fixedAsset).
 */
class FixedAssetsDetail(
    @SerializedName("id")
    var serviceId: String = "",
    var tenantId: String? = "",
    var projectId: String? = "",
    var projectName: String? = "",
    var belongOrgId: String? = "",
    var belongOrgName: String? = "",
    var useOrgName: String? = "",
    var positionName: String? = "",
    var assetCode: String? = "",
    var assetName: String? = "",
    var assetTypeId: String? = "",
    var assetTypeName: String? = "",
    var status: String = "",
    var depositPoint: String? = "",
    var brand: String? = "",
    var modelNumber: String? = "",
    var price: Double? = null,
    var purchaseDate: String? = "",
    var enableDate: String? = "",
    var warrantyDate: String? = "",
    var useLife: Int? = null,
    var useLifeType: String? = "",
    var monthlyRate: Double? = null,
    var residualValue: Double? = null,
    var responsiblePerson: String? = "",
    var remarks: String? = "",
) : LitePalSupport(), Serializable
