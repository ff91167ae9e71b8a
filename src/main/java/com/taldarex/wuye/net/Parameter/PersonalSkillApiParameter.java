/*
 * Query parameters for the personal skill and certificate requests: the account code and
 * getUserId_2 of App.getMyApplication(), read once when the object is built.
 */
package com.taldarex.wuye.net.Parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;

/**
 * 个人技能、证书查询的参数：AccountCode、UserId
 */
public class PersonalSkillApiParameter extends GeneralApiParameter {

    public PersonalSkillApiParameter() {
        super(buildParams());
    }

    /**
     * Static, because it runs as the argument to super(), before the instance exists.
     */
    private static ApiParamMap buildParams() {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        return paramMap;
    }
}
