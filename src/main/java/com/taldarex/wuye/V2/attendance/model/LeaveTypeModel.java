/*
 * Loads the list of holiday rule beans from the service with no parameters, and returns the
 * unwrapped list rather than an HttpResult, keeping no state beyond its service instance.
 */
package com.taldarex.wuye.V2.attendance.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.List;

public class LeaveTypeModel extends IBaseModel {

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<List<HolidayRulesBean>> appList() {
        return ObservableUtil.dataOrErrorOnUi(saasService.appList());
    }


}
