/*
 * Callback a view implements to receive the inventory category tree as a list of nodes.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTypeBean

interface InventoryTypeTreeView : BaseView {

    /**
     * 获取存货分类树
     */
    fun getInventoryTypeTree(data: MutableList<InventoryTypeBean>?)

}
