/*
 * Builds each person-location request from PersonLocationService and wraps it with
 * ObservableUtil.ui. Each method creates the service anew through NewNetApi.createService with the
 * same second argument, 2. Nothing here subscribes: QueryLocationPresenter subscribes to each
 * returned Observable and unwraps the HttpResult through ResultObserver. getCycleTime is the only
 * synchronous member and reads the value held by UserInfoUtil.
 */
package com.taldarex.wuye.V2.person_location.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.netservice.PersonLocationService
import com.taldarex.wuye.V2.person_location.bean.InspectionInfoBean
import com.taldarex.wuye.V2.person_location.bean.LocationBaiduPoint
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint
import com.taldarex.wuye.V2.person_location.bean.UserFence
import com.taldarex.wuye.V2.person_location.bean.WorkBillInfoBean
import io.reactivex.Observable

/**
 * 人员定位的数据
 */
class PersonLocationModel : IBaseModel() {
    /**
     * 定位上报周期（登录时服务器带回的 cycleTime，空为 "0"）
     */
    fun getCycleTime(): String = UserInfoUtil.getInstance().cycleTime

    /**
     * 人员的位置记录
     */
    fun queryLocation(userIds: List<String>): Observable<HttpResult<MutableList<LocationPersonPoint>>> {
        val service = NewNetApi.createService(PersonLocationService::class.java, 2)
        // Several users go out as one comma-joined string, so ["a", "b"] is sent as "a,b".
        return ObservableUtil.ui(service.queryLocation(userIds.joinToString(",")))
    }

    /**
     * 当前用户的电子围栏
     */
    fun getUserFence(): Observable<HttpResult<MutableList<UserFence>>> {
        val service = NewNetApi.createService(PersonLocationService::class.java, 2)
        // Takes no user id; the request names no user.
        return ObservableUtil.ui(service.queryUserFence())
    }

    /**
     * 人员轨迹上的巡检位置
     */
    fun getInspectionLocation(userId: String): Observable<HttpResult<MutableList<InspectionInfoBean>>> {
        val service = NewNetApi.createService(PersonLocationService::class.java, 2)
        // Takes a single user id, unlike queryLocation's joined list; the same holds for the
        // work-order and Baidu-point requests below.
        return ObservableUtil.ui(service.queryInspectionLocation(userId))
    }

    /**
     * 人员轨迹上的工单位置
     */
    fun getWorkBillLocation(userId: String): Observable<HttpResult<MutableList<WorkBillInfoBean>>> {
        val service = NewNetApi.createService(PersonLocationService::class.java, 2)
        return ObservableUtil.ui(service.queryWorkBillLocation(userId))
    }

    /**
     * 人员轨迹的百度坐标点
     */
    fun getLocationBaiduPoint(userId: String): Observable<HttpResult<LocationBaiduPoint>> {
        val service = NewNetApi.createService(PersonLocationService::class.java, 2)
        return ObservableUtil.ui(service.queryLocationBaiduPoint(userId))
    }
}
