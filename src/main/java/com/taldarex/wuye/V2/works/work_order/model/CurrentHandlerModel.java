/*
 * Fetches the current handlers of a work order by its bill id. ObservableUtil.dataOrErrorOnUi
 * makes this an Observable of the handler list itself, with no HttpResult around it.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;

import io.reactivex.Observable;

import java.util.List;

public class CurrentHandlerModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<List<CurrentHandlerBean>> getCurrentHandler(String billId) {


        return ObservableUtil.dataOrErrorOnUi(saasService.getCurrentHandler(billId));
    }


}
