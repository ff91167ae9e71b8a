/*
 * Inspection bill stored per userId. The model lists only rows whose status is 进行中, sets billState
 * from its points, and removes dataBaseId and userId from the JSON before upload.
 */
package com.taldarex.wuye.renovation.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修巡检单：服务端的 "id" 为 beanId，本地行号为 id；billState 为 UN_COMPLETE（未完成）或 COMPLETE（已完成），
 * decorateBillInspectionPoints 为巡检点（随单据一并保存）
 */
class RenovationInspectionBean : LitePalSupport(), Serializable {
    @SerializedName("dataBaseId")
    var id: Long = 0
    @SerializedName("id")
    var beanId: String? = null
    var userId: String? = null
    var code: String? = null
    var projectName: String? = null
    var regionName: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var billState: String? = null
    var status: String? = null
    var inspectorId: String? = null
    var inspectorName: String? = null
    var decorateBillInspectionPoints: List<RenovationInspectionPointBean>? = null
}
