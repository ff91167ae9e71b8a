/*
 * Callback that delivers one page of material records, wrapped in PagingBean, to the view that
 * lists them.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean

interface MaterialListView : BaseView {

    /**
     * 加料列表
     */
    fun pageOnStockOut(data: PagingBean<InventoryDocBean>)
}
