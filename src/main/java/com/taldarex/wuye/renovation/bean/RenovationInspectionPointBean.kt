/*
 * Inspection point stored with LitePal, with its standards and renovation bill nested.
 * getPointStatus shows any inspectionResult other than ABNORMAL, MISSED or COMPLETE, including
 * null and UN_COMPLETE, as 未完成. The model swaps points by id and completes a bill once none is
 * UN_COMPLETE.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修巡检点：inspectionBillId 所属巡检单，billId 装修单（整改单的来源单据），houseCode 现场二维码；
 * inspectionResult 为 UN_COMPLETE / COMPLETE / ABNORMAL / MISSED，uploadFinish 为已提交
 */
class RenovationInspectionPointBean : LitePalSupport(), Serializable {
    var id: String? = null
    var inspectionBillId: String? = null
    var billId: String? = null
    var houseCode: String? = null
    var houseName: String? = null
    var inspectionResult: String? = null
    var abnormalId: String? = null
    var abnormalReason: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var inspectorExplain: String? = null
    var uploadFinish: Boolean = false
    var decorateBillInspectionDetailsList: List<RenovationInspectionStandardBean>? = null
    var decorateBill: RenovationBillBean? = null
}

/** 巡检点状态：异常、漏检、已完成、未完成 */
fun RenovationInspectionPointBean.getPointStatus(): String = when (inspectionResult) {
    "ABNORMAL" -> "异常"
    "MISSED" -> "漏检"
    "COMPLETE" -> "已完成"
    else -> "未完成"
}
