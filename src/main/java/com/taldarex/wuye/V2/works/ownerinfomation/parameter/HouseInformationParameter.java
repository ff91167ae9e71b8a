/*
 * Builds the request parameters for the property download from the caller's query type and date,
 * plus the current account and user.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 房产资料下载的参数：AccountCode、UserId、queryType、queryDate
 */
public class HouseInformationParameter extends GeneralApiParameter {

    public HouseInformationParameter(String queryType, String queryDate) {
        // Java requires the super call to come first, so the map is built in a static helper
        // before the object exists.
        super(buildParams(queryType, queryDate));
    }

    private static ApiParamMap buildParams(String queryType, String queryDate) {
        ApiParamMap paramMap = new ApiParamMap();
        // The account and user are read from App when the object is built, not when it is sent.
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        paramMap.put("queryType", new ApiParamMap.ParamData(queryType));
        paramMap.put("queryDate", new ApiParamMap.ParamData(queryDate));
        return paramMap;
    }
}
