/*
 * Fetches lists of people for a work order. Copy, service and supervise candidates are fetched by
 * posting a JSON string; copy-to and receiver lists are fetched by bill id. The JSON-body methods
 * use ObservableUtil.dataOrErrorOnUi and return the list directly, while the bill-id methods use
 * ObservableUtil.ui and return the whole HttpResult.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ServicePersonModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);


    public Observable<List<ServicePersonBean>> getCopyUserList(String json) {

        // The JSON string is sent unchanged as the request body, and the caller decides its
        // fields. A null string fails here, before any request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return ObservableUtil.dataOrErrorOnUi(saasService.getCopyUserList(requestBody));
    }

    public Observable<List<ServicePersonBean>> getServiceUserList(String json) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Same body handling as getCopyUserList; only the endpoint differs.
        return ObservableUtil.dataOrErrorOnUi(saasService.getServiceUserList(requestBody));
    }


    public Observable<HttpResult<List<ServicePersonBean>>> getCopyToUserList(String billId) {

        Map<String, String> urlMap = new HashMap<>();
        // billId is put without an empty check, so a null id is kept as a null map value.
        urlMap.put("billId", billId);
        return ObservableUtil.ui(saasService.getCopyToUserList(urlMap));
    }


    public Observable<HttpResult<List<ServicePersonBean>>> getReceiverList(String billId) {

        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("billId", billId);
        // Same single-key map as getCopyToUserList; only the endpoint differs.
        return ObservableUtil.ui(saasService.getReceiverList(urlMap));
    }


    public Observable<List<ServicePersonBean>> getSuperviseUserList(String json) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Same body handling and return style as the other JSON-body lists here.
        return ObservableUtil.dataOrErrorOnUi(saasService.getSuperviseUserList(requestBody));
    }


}
