/*
 * Sends overtime requests through one service instance: one call posts a caller-built JSON string
 * as an application/json body, and the other passes a parameter map to a duration calculation.
 */
package com.taldarex.wuye.V2.attendance.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyOvertimeModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);


    public Observable<HttpResult<String>> overtimeApply(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Returned as the service gives it, without the ObservableUtil wrapping other models here
        // apply.
        return saasService.overtimeApply(body);
    }

    public Observable<HttpResult<String>> calculateDuration(Map<String, String> params) {
        return saasService.calculateDuration(params);
    }
}
