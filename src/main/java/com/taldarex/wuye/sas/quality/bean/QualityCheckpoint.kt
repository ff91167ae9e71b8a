package com.taldarex.wuye.sas.quality.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * A checkpoint of a project check, downloaded with the checks. pointCode is what a QR or NFC scan
 * reads; finishTime and the local coordinates are set when the point is checked on the device.
 */
class QualityCheckpoint : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String? = null
    var principalId: String? = null
    var name: String? = null
    var pointCode: String? = null
    var checkWay: String? = null
    var proCheckstdId: String? = null
    var cycleUnit: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var belongdate: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var realLocation: Boolean? = null
    var finishTime: String? = null
    var localLatitude: String? = null
    var localLongitude: String? = null
}
