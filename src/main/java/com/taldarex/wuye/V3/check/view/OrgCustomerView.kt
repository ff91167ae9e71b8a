/*
 * Callback a view implements to receive one page of OrgCustomer results.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.OrgCustomer

interface OrgCustomerView : BaseView {
    fun getOrgCustomerList(data: PagingBean<OrgCustomer>)
}
