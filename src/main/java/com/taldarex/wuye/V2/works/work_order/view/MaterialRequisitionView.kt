/*
 * Callbacks for the material requisition screen: the warehouse list, the user's organization data,
 * and the raw string returned after materials are added.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.MaterialDepositoryBean
import com.taldarex.wuye.V2.works.work_order.bean.UserOrganizationBean

interface MaterialRequisitionView : BaseView {

    /**
     * 获取仓库信息
     */
    fun getMaterialDepositoryList(data: List<MaterialDepositoryBean>)

    /**
     * 获取部门信息
     */
    fun getUserData(data: UserOrganizationBean)

    /**
     * 加料接口返回
     */
    fun addMaterialList(data: String)
}
