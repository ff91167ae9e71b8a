/*
 * Starts a work order by posting the caller's JSON string to SaasService.beginBill. The call goes
 * through ObservableUtil.dataOrErrorOnUi, so the caller gets a plain String, not an HttpResult.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BeginBillModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<String> beginBill(String params) {

        // The body is the caller's string unchanged, marked as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.beginBill(requestBody));
    }

}
