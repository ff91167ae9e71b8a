/*
 * Point list for playback; ShowLineActivity treats null as empty.
 */
package com.taldarex.wuye.V2.person_location.bean

/**
 * 一个人员轨迹的百度坐标点，按时间先后（ShowLineActivity 播放轨迹时逐点画出）
 */
class LocationBaiduPoint {
    var points: List<LocationPersonPoint.StaffCoordinate>? = null
}
