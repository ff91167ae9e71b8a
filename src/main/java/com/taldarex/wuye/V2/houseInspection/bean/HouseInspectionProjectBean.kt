/*
 * One room with its inspection contents; Serializable so groups can go into the intent as the data
 * extra for signing.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import java.io.Serializable

/**
 * 验房项目：一个房间及其验房内容
 */
class HouseInspectionProjectBean : Serializable {
    var roomTypeId: String = ""
    var roomTypeName: String = ""
    var contentList: MutableList<HouseInspectionProjectChildBean> = mutableListOf()
}
