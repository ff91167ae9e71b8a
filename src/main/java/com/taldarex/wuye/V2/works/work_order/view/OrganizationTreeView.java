/*
 * Extends BaseView with two callbacks: one receives a list of OrganizationTreeBean nodes, the
 * other a list of OrgUserBean users. An implementer handles the two results separately.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean;
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean;

import java.util.List;

public interface OrganizationTreeView extends BaseView {
    void getOrganizationTree(List<OrganizationTreeBean> data);

    void getOrgUsers(List<OrgUserBean> data);
}
