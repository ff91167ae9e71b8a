/*
 * Declares the Retrofit endpoints used by the inspection model, each a POST that returns an RxJava
 * Observable of HttpResult. Most are @FormUrlEncoded and send either single @Field values or a
 * @FieldMap built by the caller. The parameterless calls and uploadNormalInspection omit that
 * annotation, and the upload sends its JsonArray as the request body. Paths are relative, so the
 * base URL comes from whatever builds the service. Nothing here adds parameters or defaults: the
 * keys in each map go out exactly as the model put them.
 */
package com.taldarex.wuye.V2.normalInspection.service;

import com.google.gson.JsonArray;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.login.bean.UserDetail;
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalEvent;
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionBaseSetting;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionLatLng;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPerformance;
import com.taldarex.wuye.V2.normalInspection.bean.SyncLockIds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NormalInspectionService {
    /**
     * 待转派
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/waitList")
    Observable<HttpResult<NormalInspectionBean>> requestWaitForTransferData(@FieldMap Map<String, Object> params);

    /**
     * 未开始
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/noStartList")
    Observable<HttpResult<NormalInspectionBean>> requestNotStartedData(@FieldMap Map<String, Object> params);


    /**
     * 获取联系人列表
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/getStaff")
    Observable<HttpResult<List<ContactPerson>>> requestContacts(@Field("routeId") String routeId);

    /**
     * The dealBillType value in the map decides between taking and dispatching a bill; both
     * actions use this one path.
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/scrambleBill")
    Observable<HttpResult<String>> scrambleBill(@FieldMap HashMap<String, Object> params);

    /**
     * Shares the ransferstaff path prefix with updateState and getSuccessId, which sits under
     * inspection/ rather than inspection/inspection/.
     */
    @FormUrlEncoded
    @POST("inspection/ransferstaff/save")
    Observable<HttpResult<NormalInspection>> ransferstaff(@FieldMap HashMap<String, Object> params);

    /**
     * The model's id argument is sent under the key taskBillId.
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/getPerformance")
    Observable<HttpResult<NormalInspectionPerformance>> getPerformance(@Field("taskBillId") String taskBillId);

    /**
     * Responds with the detail of the bill being started, which the model returns without
     * ObservableUtil.ui.
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/startTaskBill")
    Observable<HttpResult<NormalInspectionDetail>> startBill(@Field("taskBillId") String taskBillId);

    /**
     * The form fields ranId, state and taskBillId come from the map the model builds.
     */
    @FormUrlEncoded
    @POST("inspection/ransferstaff/updateState")
    Observable<HttpResult<NormalInspectionDetail>> updateState(@FieldMap HashMap<String, Object> params);

    @POST("inspection/inspection/taskbill/synchronization")
    Observable<HttpResult<List<NormalInspectionDetail>>> syncData();

    /**
     * Also parameterless, and it returns a bare Integer count.
     */
    @POST("inspection/inspection/taskbill/noStartSumPoint")
    Observable<HttpResult<Integer>> requestNotStartPoint();

    /**
     * Sends the id under the key id, the same key used for the staff detail lookup.
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/detail")
    Observable<HttpResult<NormalInspectionDetail>> requestInspectionDetail(@Field("id") String id);

    /**
     * This path sits under userauth rather than inspection but uses the same base URL as the rest
     * of this service.
     */
    @FormUrlEncoded
    @POST("userauth/staff/detail")
    Observable<HttpResult<UserDetail>> getPhoneByUserId(@Field("id") String id);

    /**
     * ranIds is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("inspection/ransferstaff/getSuccessId")
    Observable<HttpResult<SyncLockIds>> queryLockDataStatus(@Field("ranIds") String ranIds);

    /**
     * 获取所有的处理中的待联动异常事件
     */
    @FormUrlEncoded
    @POST("inspection/anomal/incident/list")
    Observable<HttpResult<List<AbnormalEvent>>> requestAbnormalEvents(@Field("sealed") boolean sealed);

    /**
     * 获取地图信息
     */
    @FormUrlEncoded
    @POST("inspection/inspection/taskbill/lookMap")
    Observable<HttpResult<List<NormalInspectionLatLng>>> getMapData(@Field("taskBillId") String taskBillId);

    /**
     * 巡检完成上传巡检点和数量
     */
    @POST("inspection/inspection/taskbill/uploadTaskBill")
    Observable<HttpResult<String>> uploadNormalInspection(@Body JsonArray array);

    /**
     * 获取配置
     */
    @POST("inspection/group/other/set/search")
    Observable<HttpResult<InspectionBaseSetting>> getBaseSetting();

    /**
     * 巡检点位列表
     */
    @FormUrlEncoded
    @POST("inspection/inspection/point/list")
    Observable<HttpResult<PagingBean<InspectionPointInfo>>> getPointList(@FieldMap Map<String, Object> params);

    /**
     * 设置巡检点位坐标
     */
    @FormUrlEncoded
    @POST("inspection/inspection/point/updateCoordinates")
    Observable<HttpResult<String>> updateCoordinates(@FieldMap Map<String, String> params);

}
