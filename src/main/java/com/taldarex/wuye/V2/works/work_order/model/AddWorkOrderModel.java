/*
 * Sends new work orders and fetches contacts through SaasService. Each add method wraps the
 * caller's JSON string in an application/json RequestBody and calls its own endpoint. Every call
 * goes through ObservableUtil.ui, so callers get the whole HttpResult rather than just its data.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.ContactPersonBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddWorkOrderModel extends IBaseModel{

    /**
     * Each model object builds its own service instance, using the same createService arguments as
     * every other model in this package.
     */
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<HttpResult<String>> addBill(String params) {

        // The string is sent as given and is not checked as JSON. A null string fails here, before
        // any request is made.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.ui(saasService.addBill(requestBody));
    }

    public Observable<HttpResult<String>> equipmentInspectionAddBill(String params) {

        // Same body handling as addBill; only the service endpoint differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.ui(saasService.equipmentInspectionAddBill(requestBody));
    }

    public Observable<HttpResult<String>> equipmentMaintainAddBill(String params) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.ui(saasService.equipmentMaintainAddBill(requestBody));
    }

    /**
     * 内部的联系人
     * @param projectId
     * @return
     */
    public Observable<HttpResult<List<ContactPersonBean>>> queryContactList(String projectId) {

        // The list comes back inside HttpResult, so the caller reads the status and data itself.
        return ObservableUtil.ui(saasService.queryContactList(projectId));
    }

}
