/*
 * Queries the organization tree, the departments of an organization and the users of a department.
 * getOrganizationTree and getOrgUsers return the service Observable directly; only getOrgDept goes
 * through ObservableUtil.ui. All three return an HttpResult.
 */
package com.taldarex.wuye.V2.works.work_order.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean;
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationTreeModel extends IBaseModel{

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    public Observable<HttpResult<List<OrganizationTreeBean>>> getOrganizationTree(boolean includeSealed,
                                                                                  String id, boolean withDepartment) {

        Map<String, String> queryMap = new HashMap<>();

        // Both booleans are always sent, as "true" or "false" from String.valueOf, whereas the id
        // is optional.
        queryMap.put("includeSealed", String.valueOf(includeSealed));

        if (!TextUtils.isEmpty(id)) {
            // The id goes under the key uiNode. When it is null or empty the key is left out, e.g.
            // getOrganizationTree(false, "", true) sends only includeSealed=false and
            // withDepartment=true.
            queryMap.put("uiNode", id);
        }

        queryMap.put("withDepartment", String.valueOf(withDepartment));

        return saasService.getOrganizationTree(queryMap);
    }


    /**
     * 根据组织id查询部门（部门员工）
     * @param organizationId
     * @return
     */
    public Observable<HttpResult<List<OrganizationTreeBean>>> getOrgDept(String organizationId) {

        return ObservableUtil.ui(saasService.getOrgDept(organizationId));
    }


    /**
     * 根据部门id查询人员
     * @param queryMap
     * @return
     */
    public Observable<HttpResult<List<OrgUserBean>>> getOrgUsers(Map<String, String> queryMap) {

        // The caller's map is passed on unchanged and is not wrapped by ObservableUtil.
        return saasService.getOrgUsers(queryMap);
    }


}
