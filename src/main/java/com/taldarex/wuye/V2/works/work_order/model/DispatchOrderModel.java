/*
 * Dispatches a work order and changes its type. dispatchBill posts a JSON string body, while
 * updateWorkType sends five named values as a map. Both go through ObservableUtil.dataOrErrorOnUi
 * and give a String.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DispatchOrderModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<String> dispatchBill(String params) {

        // The caller builds the whole dispatch payload; nothing is added here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);

        return ObservableUtil.dataOrErrorOnUi(saasService.dispatchBill(requestBody));
    }


    /**
     * 更新工单类型
     * @return
     */
    public Observable<String> updateWorkType(String billId, String workTypeId, String workTypeName, String workTypeSecondId, String workTypeSecondName) {

        // All five keys are put even when a value is null or empty, unlike HouseTreeModel, which
        // skips empty values. HashMap accepts null values.
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("billId", billId);
        urlMap.put("workTypeId", workTypeId);
        urlMap.put("workTypeName", workTypeName);
        urlMap.put("workTypeSecondId", workTypeSecondId);
        urlMap.put("workTypeSecondName", workTypeSecondName);

        return ObservableUtil.dataOrErrorOnUi(saasService.updateWorkType(urlMap));
    }

}
