/*
 * View callbacks: one receives paged MaintainTaskBean results, the other a plain unpaged list of
 * them.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface MaintainTasksView:BaseView {

    fun   getMaintainTasksNetWork(mData:PagingBean<MaintainTaskBean>)

    fun  queryMaintainTasks(mList:List<MaintainTaskBean>)

}
