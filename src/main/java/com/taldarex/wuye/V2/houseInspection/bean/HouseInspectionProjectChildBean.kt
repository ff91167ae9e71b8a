/*
 * One inspection content; isRectify is set from the report screen's result and makes its room
 * count as having a problem.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import java.io.Serializable

/**
 * 验房内容；isRectify 表示已上报问题
 */
class HouseInspectionProjectChildBean : Serializable {
    var contentId: String = ""
    var contentName: String = ""
    var isRectify: Boolean = false
}
