/*
 * Puts the five caller values into the map under fixed names. Unlike the equipment query, the
 * account and user come from the caller rather than from the application.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.parameter;

import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 维保工单池的查询参数：AccountCode、UserId、queryDate、jobstateArray、showgdFlag（1 显示进站模式的工单）
 */
public class QueryMaintainPoolParameter extends GeneralApiParameter {

    public QueryMaintainPoolParameter(String AccountCode, String UserId, String queryDate, String jobstateArray, String showgdFlag) {
        // buildParams must be static because it runs inside the super call, before the object
        // exists.
        super(buildParams(AccountCode, UserId, queryDate, jobstateArray, showgdFlag));
    }

    private static ApiParamMap buildParams(String AccountCode, String UserId, String queryDate, String jobstateArray, String showgdFlag) {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("AccountCode", new ApiParamMap.ParamData(AccountCode));
        paramMap.put("UserId", new ApiParamMap.ParamData(UserId));
        paramMap.put("queryDate", new ApiParamMap.ParamData(queryDate));
        paramMap.put("jobstateArray", new ApiParamMap.ParamData(jobstateArray));
        paramMap.put("showgdFlag", new ApiParamMap.ParamData(showgdFlag));
        return paramMap;
    }
}
