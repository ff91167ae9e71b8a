/*
 * View callbacks: one receives a paged EquipmentListBean result, the other a plain unpaged list of
 * the same beans.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface EquipmentListView:BaseView {

    fun getEquipmentListNetWork(mData:PagingBean<EquipmentListBean>)

    fun getEquipmentListById(mData:List<EquipmentListBean>)

}
