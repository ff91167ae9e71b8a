/*
 * Claim state of a house: only billStatus 待申领 lets it be claimed, and otherwise receiverName names
 * who holds it.
 */
package com.taldarex.wuye.V2.houseInspection.bean

/**
 * 房屋的申领人
 */
class HouseInspectionReceiverBean {
    var id: String = ""
    var houseName: String? = null
    var billStatus: String = ""
    var receiverName: String? = null
}
