/*
 * Singleton that filters location fixes against the current user's fence before sending them
 * through UserOrgsManager.
 */
package com.taldarex.wuye.V2.person_location.presenter

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.Manager.UserOrgsManager
import com.taldarex.wuye.V2.person_location.bean.UserFence

/**
 * 定位上报：有围栏（至少3个顶点）时只上报围栏内的位置；围栏还没取到或没有围栏时都上报
 */
object UploadLocationPresenter {

    /**
     * 当前用户的围栏顶点（AlarmLocationService 取到围栏后设置）
     */
    var userFenceList: List<LatLng> = emptyList()

    fun getLatLngs(userFenceList: List<UserFence>): List<LatLng> {
        return userFenceList.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
    }

    fun uploadLocation(location: LocationInfo) {
        // A fix with a missing or non-numeric latitude or longitude is dropped without sending.
        val latitude = location.latitude?.toDoubleOrNull() ?: return
        val longitude = location.longitude?.toDoubleOrNull() ?: return
        // Fewer than three vertices cannot form a polygon, so such a fix is sent without a check.
        // uploadLocalInfo takes longitude before latitude.
        if (userFenceList.size >= 3
            && !SpatialRelationUtil.isPolygonContainsPoint(userFenceList, LatLng(latitude, longitude))) {
            return
        }
        UserOrgsManager.getInstance().uploadLocalInfo(longitude, latitude)
    }
}
