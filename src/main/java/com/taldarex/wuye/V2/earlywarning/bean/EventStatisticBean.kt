package com.taldarex.wuye.V2.earlywarning.bean

/** One alarm of the event statistics: event, building, urgency, state, who raised it and when. */
class EventStatisticBean {
    var eventName: String? = null
    var buildName: String? = null
    var degree: String? = null
    var eventState: String? = null
    var alarmPerson: String? = null
    var alarmDt: String? = null
}
