/*
 * Builds the user-organizations query from the caller's withDept value plus the current account
 * and user, which are read from App at construction.
 */
package com.taldarex.wuye.V2.works.warehouse.parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.Parameter.GeneralApiParameter;

/**
 * 用户所属组织（LsInterfaceServer/bd/userOrgs）的查询串：当前用户和是否带部门
 */
public class UserOrgsParameter extends GeneralApiParameter {

    public UserOrgsParameter(String withDept) {
        // The map is made in a static helper because Java allows no statements before the super
        // call.
        super(buildParams(withDept));
    }

    private static ApiParamMap buildParams(String withDept) {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        paramMap.put("withDept", new ApiParamMap.ParamData(withDept));
        return paramMap;
    }
}
