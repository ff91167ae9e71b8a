/*
 * One alarm row of the event statistics: event and building, urgency and state, who and when.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.EventStatisticBean

class EventStatisticsAdapter(layout: Int) : BaseQuickAdapter<EventStatisticBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: EventStatisticBean) {
        helper.setText(R.id.statistic_event_tv, "${item.eventName ?: ""} ${item.buildName ?: ""}")
        helper.setText(R.id.statistic_degree_tv, "${item.degree ?: ""} ${item.eventState ?: ""}")
        helper.setText(R.id.statistic_alarm_tv, "${item.alarmPerson ?: ""} ${item.alarmDt ?: ""}")
    }
}
