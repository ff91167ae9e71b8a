/*
 * One inspection position: string coordinates and the point name used as its label.
 */
package com.taldarex.wuye.V2.person_location.bean

/**
 * 轨迹上的巡检位置：人员打过点的巡检点位（ShowLineActivity 以点位名标在地图上）
 */
class InspectionInfoBean {
    var latitude: String = ""
    var longitude: String = ""
    var pointName: String = ""
}
