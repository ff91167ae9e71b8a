/*
 * Serializable house info passed between screens; the room and content fields stay empty until the
 * start screen copies the tapped room and content into a new instance.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import java.io.Serializable

/**
 * 页面间传递的房屋信息（"HouseInfo"）；房间与验房内容在上报问题时填入
 */
class HouseInspectionInfoBean : Serializable {
    var id: String = ""
    var houseId: String = ""
    var houseName: String? = ""
    var houseTypeId: String = ""
    var houseTypeName: String = ""
    var projectId: String = ""
    var projectName: String = ""
    var createTime: String = ""
    var code: String = ""
    var roomTypeId: String = ""
    var roomTypeName: String = ""
    var contentId: String = ""
    var contentName: String = ""
}
