/*
 * Callback that returns organization users found by a name lookup to the view that asked for them.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean

interface OrgUsersByNameView : BaseView {

    /**
     * 按名称查询组织人员
     */
    fun getOrgUsersByName(list: List<OrgUserBean>)

}
