/*
 * Asks the server for a leave duration between two times for a leave type, and submits a leave
 * request as a JSON string. Both calls return unwrapped data through
 * ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.attendance.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeaveSubmitModel extends IBaseModel {
    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<String> getDuration(String startDt, String endDt, String holidayId) {

        Map<String,String> map = new HashMap<>();
        map.put("startDt", startDt);
        map.put("endDt", endDt);
        // All three keys are put as given, with no empty check, so a missing holidayId goes into
        // the map as null.
        map.put("holidayId", holidayId);

        return ObservableUtil.dataOrErrorOnUi(saasService.getDuration(map));
    }

    public Observable<String> submitHoliday(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return ObservableUtil.dataOrErrorOnUi(saasService.submitHoliday(requestBody));
    }
}
