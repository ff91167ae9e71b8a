/*
 * Builds the request parameters for the repair-performance query. The constructor fills an
 * ApiParamMap with the account code and the user id read from the application object, plus the
 * given begin and end times, and hands the map to GeneralApiParameter.
 */
package com.taldarex.wuye.Personal.Parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 我的维修绩效的参数：AccountCode、UserId、beginTime、endTime
 */
public class MyPerformDetaileParameter extends GeneralApiParameter {

    public MyPerformDetaileParameter(String beginTime, String endTime) {
        super(buildParams(beginTime, endTime));
    }

    /**
     * Must be static because it runs inside the super(...) call, before the instance exists.
     */
    private static ApiParamMap buildParams(String beginTime, String endTime) {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        paramMap.put("beginTime", new ApiParamMap.ParamData(beginTime));
        paramMap.put("endTime", new ApiParamMap.ParamData(endTime));
        return paramMap;
    }
}
