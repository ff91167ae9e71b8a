/*
 * Callback a view implements to receive the organization tree as a list of nodes.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean

interface DepartmentListView : BaseView {

    /**
     * 获取组织架构树
     */
    fun getOrganizationTree(list: List<OrganizationTreeBean>?)
}
