/*
 * Binds one alarm row of the site list: event, building, urgency and state, who raised it and when.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.SiteConditionListBean

class SiteConditionsListAdapter(layout: Int) : BaseQuickAdapter<SiteConditionListBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: SiteConditionListBean) {
        helper.setText(R.id.site_event_name_tv, item.eventName)
        helper.setText(R.id.site_build_name_tv, item.buildName)
        helper.setText(R.id.site_degree_tv, item.degree)
        helper.setText(R.id.site_event_state_tv, item.eventState)
        helper.setText(R.id.site_alarm_person_tv, item.alarmPerson)
        helper.setText(R.id.site_alarm_dt_tv, item.alarmDt)
    }
}
