/*
 * Callback that delivers the parent work order types used for querying to the implementing view.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean

interface WorkOrderCategoryView : BaseView {

    /**
     * 工单类型
     */
    fun queryWorkTypeParentForQuery(workTypeParentBeans: List<WorkTypeParentBean>?)
}
