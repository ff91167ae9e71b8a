/*
 * Records an approve or reject decision on a request and withdraws a request, and each call is
 * wrapped by ObservableUtil.ui.
 */
package com.taldarex.wuye.V2.attendance.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApprovalLeaveModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    //审批、驳回
    public Observable<HttpResult<String>> approve(String result, String reason, String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        // A reason is sent only when it is non-null and non-empty, so an approval without a reason
        // omits the key, while result and recordId are always put, even if null.
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        params.put("recordId", recordId);
        return ObservableUtil.ui(saasService.approve(params));
    }

    //撤回
    public Observable<HttpResult<String>> revoke(String recordId) {
        return ObservableUtil.ui(saasService.revoke(recordId));
    }
}
