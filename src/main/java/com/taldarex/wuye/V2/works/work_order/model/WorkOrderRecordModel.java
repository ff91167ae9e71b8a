/*
 * Builds requests for a work order's follow-up, reinforcement and return-visit records and passes
 * them to SaasService. Every lookup keys on the same billDetailId and billId pair. The first two
 * methods return the service's HttpResult envelope through ObservableUtil.ui. saveFollowRecord and
 * getVisitRecordList go through ObservableUtil.dataOrErrorOnUi, and their return types expose only
 * the payload to callers.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ReinforceRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkOrderRecordModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<HttpResult<List<FollowRecordBean>>> getFollowRecordList(String billDetailId, String billId){
        // Both ids go in even when null, since HashMap accepts null values; the three lookups in
        // this model build identical maps.
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("billDetailId", billDetailId);
        itemMap.put("billId", billId);
       return ObservableUtil.ui(saasService.getFollowRecordList(itemMap));
    }

    public Observable<HttpResult<List<ReinforceRecordBean>>> getReinforceRecord(String billDetailId, String billId){
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("billDetailId", billDetailId);
        itemMap.put("billId", billId);
        return ObservableUtil.ui(saasService.getReinforceRecord(itemMap));
    }

    public Observable<String> saveFollowRecord(String followJson){
        // followJson must already be serialized JSON; it is sent unchanged as an application/json
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), followJson);
        return ObservableUtil.dataOrErrorOnUi(saasService.saveFollowRecord(body));
    }

    public Observable<List<ReturnVisitRecordBean>> getVisitRecordList(String billDetailId, String billId){
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("billDetailId", billDetailId);
        itemMap.put("billId", billId);
        return ObservableUtil.dataOrErrorOnUi(saasService.getVisitRecordList(itemMap));
    }
}
