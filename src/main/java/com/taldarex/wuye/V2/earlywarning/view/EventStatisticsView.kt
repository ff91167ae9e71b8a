/*
 * Callbacks that QueryStatisticsPresenter uses to give a screen one page of event statistics and
 * the event type list, which may be null.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.EventStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface EventStatisticsView: BaseView{
    fun getStatisticEvents(pagingBean: PagingBean<EventStatisticBean>)
    fun getEventTypeList(result: MutableList<EventTypeBean>?)
}
