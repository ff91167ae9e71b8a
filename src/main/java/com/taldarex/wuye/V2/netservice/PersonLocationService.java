package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.person_location.bean.InspectionInfoBean;
import com.taldarex.wuye.V2.person_location.bean.LocationBaiduPoint;
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint;
import com.taldarex.wuye.V2.person_location.bean.UserFence;
import com.taldarex.wuye.V2.person_location.bean.WorkBillInfoBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人员定位
 */
public interface PersonLocationService {

    /**
     * 人员的位置记录，userIds以逗号分隔
     */
    @FormUrlEncoded
    @POST("staffmng/location/queryLocation")
    Observable<HttpResult<List<LocationPersonPoint>>> queryLocation(@Field("userIds") String userIds);

    /**
     * 当前用户的电子围栏顶点
     */
    @POST("staffmng/location/userFence")
    Observable<HttpResult<List<UserFence>>> queryUserFence();

    /**
     * 人员轨迹上的巡检位置
     */
    @FormUrlEncoded
    @POST("staffmng/location/inspectionLocation")
    Observable<HttpResult<List<InspectionInfoBean>>> queryInspectionLocation(@Field("userId") String userId);

    /**
     * 人员轨迹上的工单位置
     */
    @FormUrlEncoded
    @POST("staffmng/location/workBillLocation")
    Observable<HttpResult<List<WorkBillInfoBean>>> queryWorkBillLocation(@Field("userId") String userId);

    /**
     * 人员轨迹的百度坐标点（播放轨迹）
     */
    @FormUrlEncoded
    @POST("staffmng/location/baiduPoint")
    Observable<HttpResult<LocationBaiduPoint>> queryLocationBaiduPoint(@Field("userId") String userId);
}
