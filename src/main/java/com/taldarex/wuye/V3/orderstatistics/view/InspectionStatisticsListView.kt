/*
 * A presenter uses this screen callback to deliver one page of inspection task bills, wrapped in
 * PagingBean.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection

interface InspectionStatisticsListView : BaseView {
    /**
     * 获取巡检结果
     */
    fun getInspectionTaskBillList(data: PagingBean<NormalInspection>)
}
