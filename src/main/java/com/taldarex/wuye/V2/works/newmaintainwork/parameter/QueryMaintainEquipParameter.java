/*
 * Builds the parameter map inside the super call, which is why buildParams is static. AccountCode
 * and UserId are read from the application at construction time, while the other three values come
 * from the caller.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 设备池的查询参数：当前用户的 AccountCode、UserId，page、limit、agent_flag
 */
public class QueryMaintainEquipParameter extends GeneralApiParameter {

    public QueryMaintainEquipParameter(String page, String limit, String agent_flag) {
        super(buildParams(page, limit, agent_flag));
    }

    private static ApiParamMap buildParams(String page, String limit, String agent_flag) {
        ApiParamMap paramMap = new ApiParamMap();
        // Example: new QueryMaintainEquipParameter("1", "20", "0") sends page 1, limit 20 and
        // agent_flag 0 together with the current account and user.
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        paramMap.put("page", new ApiParamMap.ParamData(page));
        paramMap.put("limit", new ApiParamMap.ParamData(limit));
        paramMap.put("agent_flag", new ApiParamMap.ParamData(agent_flag));
        return paramMap;
    }
}
