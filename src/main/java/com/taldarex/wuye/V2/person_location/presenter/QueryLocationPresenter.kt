/*
 * One presenter serves screens that implement different view interfaces. Each callback casts view
 * with as? to the interface it needs and drops the result when the view does not implement it.
 * This lets QueryCycleView, QueryLocationView, UserFenceView and LocationPointView share the
 * class. Requests go through PersonLocationModel into ResultObserver subclasses built with this
 * presenter, and only _onNext is overridden. Null payloads become empty lists or an empty
 * LocationBaiduPoint before reaching the view, except in queryLocation, which passes null on.
 */
package com.taldarex.wuye.V2.person_location.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.person_location.bean.InspectionInfoBean
import com.taldarex.wuye.V2.person_location.bean.LocationBaiduPoint
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint
import com.taldarex.wuye.V2.person_location.bean.UserFence
import com.taldarex.wuye.V2.person_location.bean.WorkBillInfoBean
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.view.LocationPointView
import com.taldarex.wuye.V2.person_location.view.QueryCycleView
import com.taldarex.wuye.V2.person_location.view.QueryLocationView
import com.taldarex.wuye.V2.person_location.view.UserFenceView

/**
 * 人员定位：上报周期、人员位置、轨迹上的巡检与工单位置、当前用户的围栏
 */
class QueryLocationPresenter : BasePresenter<PersonLocationModel, BaseView>() {

    /**
     * 周期为 "0" 时不上报定位，不通知界面
     */
    fun queryCycle() {
        val cycle = model.getCycleTime()
        // Compared as a string, so only exactly "0" is skipped; "00" or a blank value still
        // reaches QueryCycleView.
        if (cycle != "0") {
            (view as? QueryCycleView)?.queryCycle(cycle)
        }
    }

    /**
     * 查询人员的位置记录
     */
    fun queryLocation(userIds: List<String>) {
        model.queryLocation(userIds).subscribe(object : ResultObserver<MutableList<LocationPersonPoint>>(this) {
            // Passes data through unchanged, null included; ShowLineActivity turns null into an
            // empty track.
            override fun _onNext(data: MutableList<LocationPersonPoint>?) {
                (view as? QueryLocationView)?.queryLocation(data)
            }
        })
    }

    /**
     * 当前用户的电子围栏（定位上报服务用）
     */
    fun getUserLocation() {
        model.getUserFence().subscribe(object : ResultObserver<MutableList<UserFence>>(this) {
            override fun _onNext(data: MutableList<UserFence>?) {
                (view as? UserFenceView)?.getUserLocation(data ?: mutableListOf())
            }
        })
    }

    /**
     * 人员轨迹上的巡检位置
     */
    fun getInspectionLocation(userId: String) {
        model.getInspectionLocation(userId).subscribe(object : ResultObserver<MutableList<InspectionInfoBean>>(this) {
            // A null body reaches the view as an empty list, so the screen clears that kind of
            // marker.
            override fun _onNext(data: MutableList<InspectionInfoBean>?) {
                (view as? LocationPointView)?.getInspectionLocation(data ?: mutableListOf())
            }
        })
    }

    /**
     * 人员轨迹上的工单位置
     */
    fun getWorkBillLocation(userId: String) {
        model.getWorkBillLocation(userId).subscribe(object : ResultObserver<MutableList<WorkBillInfoBean>>(this) {
            override fun _onNext(data: MutableList<WorkBillInfoBean>?) {
                (view as? LocationPointView)?.getWorkBillLocation(data ?: mutableListOf())
            }
        })
    }

    /**
     * 人员轨迹的百度坐标点（播放轨迹）
     */
    fun getLocationBaiduPoint(userId: String) {
        model.getLocationBaiduPoint(userId).subscribe(object : ResultObserver<LocationBaiduPoint>(this) {
            // A null body becomes a LocationBaiduPoint whose points are null, which
            // ShowLineActivity reports as no data.
            override fun _onNext(data: LocationBaiduPoint?) {
                (view as? LocationPointView)?.getLocationBaiduPoint(data ?: LocationBaiduPoint())
            }
        })
    }
}
