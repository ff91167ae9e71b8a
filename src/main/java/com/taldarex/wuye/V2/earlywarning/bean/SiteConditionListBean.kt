/*
 * One emergency alarm in the site list; the id goes to the site handling screen as a string extra.
 */
package com.taldarex.wuye.V2.earlywarning.bean

class SiteConditionListBean {
    var alarmId: String? = null
    var eventName: String? = null
    var buildName: String? = null
    var degree: String? = null
    var eventState: String? = null
    var alarmPerson: String? = null
    var alarmDt: String? = null
}
