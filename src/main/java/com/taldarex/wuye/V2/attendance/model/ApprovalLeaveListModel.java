/*
 * Loads one page of approval records filtered by the approve value, and returns the paged data
 * itself rather than the HttpResult wrapper, as the return type shows.
 */
package com.taldarex.wuye.V2.attendance.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApprovalLeaveListModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    //审批列表
    public Observable<PagingBean<MyLeaveApprovalBean>> myApprovalRecord(String approve, int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // Put even when null, because approve is never checked before it goes into the map, unlike
        // the optional keys in the other models here.
        params.put("approve", approve);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return ObservableUtil.dataOrErrorOnUi(saasService.myApprovalRecord(params));
    }
}
