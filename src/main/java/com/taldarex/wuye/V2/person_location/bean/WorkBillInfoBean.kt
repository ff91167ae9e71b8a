/*
 * One work-order position with string coordinates and content used as its label.
 */
package com.taldarex.wuye.V2.person_location.bean

/**
 * 轨迹上的工单位置：人员处理的工单所在位置（ShowLineActivity 以工单内容标在地图上）
 */
class WorkBillInfoBean {
    var latitude: String = ""
    var longitude: String = ""
    var content: String = ""
}
