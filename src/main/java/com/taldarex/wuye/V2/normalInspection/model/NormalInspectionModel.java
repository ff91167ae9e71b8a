/*
 * Builds request parameters for the inspection screens and hands each call to the Retrofit
 * interface NormalInspectionService, returning the resulting RxJava Observable without subscribing
 * to it. Paged list queries start from getMap(page, size), and optional string filters are added
 * only when non-empty, so a null or empty value leaves the key out of the form body entirely. Some
 * methods wrap the service Observable in ObservableUtil.ui while others return it bare, so callers
 * of the bare ones, such as getPointList and updateCoordinates, set their own schedulers. No state
 * is kept between calls, because every parameter map is built new.
 */
package com.taldarex.wuye.V2.normalInspection.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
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
import com.taldarex.wuye.V2.normalInspection.service.NormalInspectionService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalInspectionModel extends IBaseModel {
    /**
     * The service is fetched through NewNetApi each time a request method runs rather than being
     * stored in a field.
     */
    private NormalInspectionService getService() {
        return NewNetApi.createService(NormalInspectionService.class, 2);
    }

    /**
     * 巡检列表-待转派
     */
    public Observable<HttpResult<NormalInspectionBean>> requestWaitForTransferData(int page, int size, String sort, String searchName, String projectIds) {
        HashMap<String, Object> map = getMap(page, size);
        // The sort value is added unconditionally, unlike routeName and projectIds, which are
        // skipped when null or empty.
        map.put("sortByEnum", sort); // 排序方式
        if (!TextUtils.isEmpty(searchName)) {
            map.put("routeName", searchName); // 路线名称
        }
        if (!TextUtils.isEmpty(projectIds)) {
            map.put("projectIds", projectIds); // 项目id
        }
        return ObservableUtil.ui(getService().requestWaitForTransferData(map));
    }

    /**
     * 巡检列表-未开始
     */
    public Observable<HttpResult<NormalInspectionBean>> requestNotStartedData(
            int page, int size, int showCycleType, boolean isWarning, boolean showAll,
            String sort, String projectIds) {
        HashMap<String, Object> map = getMap(page, size);
        // The cycle type and both flags are always sent, so the server receives explicit false
        // values rather than missing keys.
        map.put("startOrran", showCycleType); // 周期类型
        map.put("expiration", isWarning); // 过期
        map.put("unconfirmed", showAll);  // 未确定
        map.put("sortByEnum", sort); // 排序方式
        if (!TextUtils.isEmpty(projectIds)) {
            map.put("projectIds", projectIds); // 项目id
        }
        return ObservableUtil.ui(getService().requestNotStartedData(map));
    }

    /**
     * Each call returns a new map, so parameters from one request never carry into another.
     */
    private HashMap<String, Object> getMap() {
        return new HashMap<>();
    }

    /**
     * Seeds the paging keys; for example, getMap(1, 20) yields {page=1, size=20} before the caller
     * adds filters.
     */
    private HashMap<String, Object> getMap(int page, int size) {
        HashMap<String, Object> map = getMap();
        map.put("page", page);
        map.put("size", size);
        return map;
    }


    /**
     * 获取联系人
     */
    public Observable<HttpResult<List<ContactPerson>>> requestContacts(String routeId) {
        return ObservableUtil.ui(getService().requestContacts(routeId));
    }

    /**
     * 抢单、派单操作
     */
    public Observable<HttpResult<String>> scrambleBill(String taskBillId, String staffId, String staffName) {
        HashMap<String, Object> map = getMap();
        map.put("taskBillId", taskBillId);
        // This is the default for taking the bill yourself; with an empty staffId the request
        // carries only taskBillId and this type.
        map.put("dealBillType", "接单");
        // staffName is added without its own check, so it is gated only by staffId being
        // non-empty.
        if (!TextUtils.isEmpty(staffId)) {
            map.put("staffId", staffId);
            map.put("staffName", staffName);
            // This overwrites the value set above, because HashMap.put replaces the earlier entry
            // for the same key.
            map.put("dealBillType", "派单");
        }
        return ObservableUtil.ui(getService().scrambleBill(map));
    }

    /**
     * 转派
     *
     * @param taskscale 部分转派时的比例，为空时不传这个参数
     */
    public Observable<HttpResult<NormalInspection>> ransferstaff(String taskBillId, String toId, String toName, String taskscale) {
        HashMap<String, Object> map = getMap();
        map.put("taskBillId", taskBillId);
        map.put("toId", toId);
        map.put("toName", toName);
        if (!TextUtils.isEmpty(taskscale)) {
            map.put("taskscale", taskscale);
        }
        // This is returned without ObservableUtil.ui, unlike the list requests, so the caller
        // chooses the threads.
        return getService().ransferstaff(map);
    }

    /**
     * 获取巡检绩效
     */
    public Observable<HttpResult<NormalInspectionPerformance>> getPerformance(String id) {
        return ObservableUtil.ui(getService().getPerformance(id));
    }

    /**
     * 开始巡检
     */
    public Observable<HttpResult<NormalInspectionDetail>> startBill(String billId) {
        return getService().startBill(billId);
    }

    /**
     * 转派确认
     */
    public Observable<HttpResult<NormalInspectionDetail>> updateState(String ranId, String state, String taskBillId) {
        // All three values are put as given, with no empty checks, unlike the optional filters in
        // the list requests.
        HashMap<String, Object> map = getMap();

        map.put("ranId", ranId);
        map.put("state", state);
        map.put("taskBillId", taskBillId);
        return getService().updateState(map);
    }

    /**
     * Takes no parameters and returns the full list of inspection details from the server in one
     * response.
     */
    public Observable<HttpResult<List<NormalInspectionDetail>>> syncData() {
        return getService().syncData();
    }

    public Observable<HttpResult<Integer>> requestNotStartPoint() {
        return ObservableUtil.ui(getService().requestNotStartPoint());
    }

    public Observable<HttpResult<NormalInspectionDetail>> requestInspectionDetail(String id) {
        return ObservableUtil.ui(getService().requestInspectionDetail(id));
    }

    public Observable<HttpResult<UserDetail>> getPhoneByUserId(String id) {
        return ObservableUtil.ui(getService().getPhoneByUserId(id));
    }

    /**
     * The ids travel as one string field, so any joining of several ids has to be done by the
     * caller.
     */
    public Observable<HttpResult<SyncLockIds>> queryLockDataStatus(String ranIds) {
        return getService().queryLockDataStatus(ranIds);
    }

    /**
     * 获取所有的处理中的待联动异常事件
     */
    public Observable<HttpResult<List<AbnormalEvent>>> requestAbnormalEvents() {
        // Passes false for the sealed field, which is the only value this model ever sends for it.
        return getService().requestAbnormalEvents(false);
    }

    /**
     * 获取地图信息
     */
    public Observable<HttpResult<List<NormalInspectionLatLng>>> getMapData(String taskBillId) {
        return ObservableUtil.ui(getService().getMapData(taskBillId));
    }

    /**
     * 巡检完成上传巡检点和数量
     */
    public Observable<HttpResult<String>> uploadNormalInspection(JsonArray array) {
        // The array is sent as the raw request body rather than as form fields.
        return getService().uploadNormalInspection(array);
    }

    /**
     * 获取配置
     */
    public Observable<HttpResult<InspectionBaseSetting>> getBaseSetting() {
        return getService().getBaseSetting();
    }

    /**
     * 巡检点位列表
     */
    public Observable<HttpResult<PagingBean<InspectionPointInfo>>> getPointList(Map<String, Object> params) {
        // params is forwarded untouched, so the caller supplies every paging and filter key; the
        // presenter writes projectId into this same map.
        return getService().getPointList(params);
    }


    /**
     * 设置巡检点位坐标
     */
    public Observable<HttpResult<String>> updateCoordinates(Map<String, String> params) {
        // The map's values are all strings here, unlike the Object-valued map used for listing
        // points.
        return getService().updateCoordinates(params);
    }
}
