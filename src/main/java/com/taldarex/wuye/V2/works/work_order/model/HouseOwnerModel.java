/*
 * Looks up the house owners of a project, the principal owner of a house, and a customer list
 * queried with a map the caller builds. All three go through ObservableUtil.ui and return the
 * whole HttpResult.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean;
import com.taldarex.wuye.V2.works.work_order.bean.PrincipalOwnerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HouseOwnerModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<HttpResult<List<HouseOwnerBean>>> queryHouseOwner(String projectId) {
        return ObservableUtil.ui(saasService.queryHouseOwner(projectId));
    }

    /**
     * Returns a single PrincipalOwnerBean, not a list, for the given houseId.
     */
    public Observable<HttpResult<PrincipalOwnerBean>> queryPrincipalOwner(String houseId) {
        return ObservableUtil.ui(saasService.queryPrincipalOwner(houseId));
    }

    public Observable<HttpResult<List<HouseOwnerBean>>> customerListNoProject(Map<String, String> map) {
        // The map goes to the service unchanged; the caller chooses its keys and values.
        return ObservableUtil.ui(saasService.customerListNoProject(map));
    }
}
