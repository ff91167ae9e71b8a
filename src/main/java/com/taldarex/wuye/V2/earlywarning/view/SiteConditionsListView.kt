/*
 * Callback that delivers site condition entries, as SiteConditionListBean items, to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.SiteConditionListBean

interface SiteConditionsListView: BaseView {
    fun getAlarmInfo(result: List<SiteConditionListBean>)
}
