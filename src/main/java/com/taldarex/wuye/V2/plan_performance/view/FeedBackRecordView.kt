/*
 * Single callback that hands the implementing screen one page of feedback records wrapped in
 * PagingBean.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean

interface FeedBackRecordView : BaseView {
    fun getFeedBackRecord(data: PagingBean<FeedBackInfoBean>)
}
