/*
 * Groups one user's coordinates under userId. Latitude and longitude are strings and are parsed to
 * doubles where they are drawn.
 */
package com.taldarex.wuye.V2.person_location.bean

/**
 * 一个人员的位置记录，按时间先后，最后一条为最新位置
 */
class LocationPersonPoint {
    var userId: String? = null
    var staffCoordinates: List<StaffCoordinate>? = null

    class StaffCoordinate {
        var latitude: String = ""
        var longitude: String = ""
        var userName: String = ""
    }
}
