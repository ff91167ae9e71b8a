/*
 * Wraps SaasService's work-order endpoints as RxJava observables for presenters: pool, to-do,
 * handled, copied-to and general bill lists, work-type parents, bill detail, track records and
 * copy-to read flags. Each method puts its arguments into the form the service takes. Query-style
 * calls get a string or object map, and body-style calls get a JSON RequestBody. Every method but
 * one passes the service observable through ObservableUtil.ui before returning it. The only shared
 * state is the service proxy, so the methods can be called in any order.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.MyToDoBillBean;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkOrderPoolModel extends IBaseModel {
    /**
     * Built once when the model is constructed and shared by every request method below.
     */
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    /**
     * Every value goes into the map as a string, so the boolean and ints are converted first. For
     * example, asc=true, page=1 and size=20 with an empty search text give the map {asc:"true",
     * page:"1", size:"20"}.
     */
    public Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getPoolBillList(boolean asc, int page, int size, String searchText){
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("asc", String.valueOf(asc));
        itemMap.put("page", String.valueOf(page));
        itemMap.put("size", String.valueOf(size));
        // A null or empty search text leaves the key out entirely instead of sending an empty
        // filter.
        if(!TextUtils.isEmpty(searchText)){
            itemMap.put("searchText", searchText);
        }
        return ObservableUtil.ui(saasService.getPoolBillList(itemMap));
    }

    public Observable<HttpResult<MyToDoBillBean>> getMyToDoBillList(String json){
        // The caller supplies ready-made JSON, and it is sent unchanged with an application/json
        // content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Observable<HttpResult<MyToDoBillBean>> success = saasService.getMyToDoBillList(body);
        return ObservableUtil.ui(success);
    }

    public Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getMyHandleBillList(JsonObject jsonObject){
        // Same body shape as getMyToDoBillList, but built from a Gson JsonObject, whose toString
        // gives the JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> success = saasService.getMyHandleBillList(body);
        return ObservableUtil.ui(success);
    }

    public Observable<HttpResult<List<HandleTypeBean>>> getMyHandleTypeDetail(String jsonObject){
        // Returned exactly as the service gives it, without the ObservableUtil.ui wrapping the
        // other methods apply. The String argument is passed straight through, not wrapped in a
        // RequestBody.
        return saasService.getMyHandleTypeDetail(jsonObject);
    }

    public Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getMyCopyToBillList(JsonObject jsonObject){
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> success = saasService.getMyCopyToBillList(body);
        return ObservableUtil.ui(success);
    }

    public Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> getBillList(String json){
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> success = saasService.getBillList(body);
        return ObservableUtil.ui(success);
    }

    public Observable<HttpResult<List<WorkTypeParentBean>>> queryWorkTypeParentForQuery(){
        return ObservableUtil.ui(saasService.queryWorkTypeParentForQuery());
    }

    public Observable<HttpResult<WorkOrderDetailBean>> queryWorkOrderDetail(String billId,String businessSource,boolean inPool ){
        // The map is typed Object, so inPool goes in as a Boolean instead of being turned into a
        // string as in getPoolBillList.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("id", billId);
        itemMap.put("businessSource", businessSource);
        itemMap.put("inPool", inPool);
        return ObservableUtil.ui(saasService.queryWorkOrderDetail(itemMap));
    }

    public Observable<HttpResult<List<TrackRecordBean>>> getTrackRecord(String billId){
        return ObservableUtil.ui(saasService.getTrackRecord(billId));
    }

    public Observable<HttpResult<String>> setCopyRecordRead(String recordId){
        return ObservableUtil.ui(saasService.setCopyRecordRead(recordId));
    }

    public Observable<HttpResult<String>> setAllCopyRecordRead(){
        return ObservableUtil.ui(saasService.setAllCopyRecordRead());
    }
}
