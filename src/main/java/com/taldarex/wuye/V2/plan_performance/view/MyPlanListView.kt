/*
 * Single callback through which the implementing screen receives one page of plan items wrapped in
 * PagingBean.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean

interface MyPlanListView : BaseView {
    fun getMyPlanList(myPlanListBean: PagingBean<MyPlanListBean>)
}
