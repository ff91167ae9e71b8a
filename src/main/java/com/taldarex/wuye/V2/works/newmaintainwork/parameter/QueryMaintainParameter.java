/*
 * Both constructors flatten their named arguments into name and value pairs and hand them to one
 * static builder, so the superclass receives a ready map. The first constructor takes every value
 * from the caller. The second fills AccountCode and UserId from the application and adds six
 * values from the caller.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 维保查询参数：我的工单（AccountCode、UserId、queryDate、jobstateArray、orderbysql、pageSize、currenpage），
 * 或我的设备（page、limit、startDate、endDate、agent_flag、executor，另带当前用户的 AccountCode、UserId）
 */
public class QueryMaintainParameter extends GeneralApiParameter {

    public QueryMaintainParameter(String AccountCode, String UserId, String queryDate, String jobstateArray, String orderbysql, String pageSize, String currenpage) {
        super(buildParams("AccountCode", AccountCode, "UserId", UserId, "queryDate", queryDate, "jobstateArray", jobstateArray,
                "orderbysql", orderbysql, "pageSize", pageSize, "currenpage", currenpage));
    }

    public QueryMaintainParameter(String page, String limit, String startDate, String endDate, String agent_flag, String executor) {
        super(buildParams("AccountCode", App.getMyApplication().getAccountCode(), "UserId", App.getMyApplication().getUserId_2(),
                "page", page, "limit", limit, "startDate", startDate, "endDate", endDate, "agent_flag", agent_flag, "executor", executor));
    }

    /** keysAndValues: 参数名、值依次排列 */
    private static ApiParamMap buildParams(String... keysAndValues) {
        ApiParamMap paramMap = new ApiParamMap();
        // Steps by two, with the even index holding a name and the next index its value; for
        // example, ("page", "1", "limit", "20") puts page=1 and limit=20. An even count is
        // required, which both constructors supply with 14 and 16 strings.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            paramMap.put(keysAndValues[i], new ApiParamMap.ParamData(keysAndValues[i + 1]));
        }
        return paramMap;
    }
}
