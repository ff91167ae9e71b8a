/*
 * Fetches paged leave and application records and submits a record for audit. Both list methods
 * turn the page number and size into strings in a parameter map and pass the service call through
 * ObservableUtil.ui. The submit call is returned without that wrapping.
 */
package com.taldarex.wuye.V2.attendance.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApplyRecordModel extends IBaseModel {

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<HttpResult<PagingBean<MyLeaveApprovalBean>>> myHolidayRecord(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return ObservableUtil.ui(saasService.myHolidayRecord(params));
    }

    public Observable<HttpResult<PagingBean<MyLeaveApprovalBean>>> myApplyRecord(int pageNum, int pageSize, String businessType) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the
        // businessType key is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(businessType)) {
            params.put("businessType", businessType);
        }
        return ObservableUtil.ui(saasService.myApplyRecord(params));
    }

    public Observable<HttpResult<String>> submitAudit(String recordId) {
        return saasService.submitAudit(recordId);
    }

}
