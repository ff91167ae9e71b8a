package com.taldarex.wuye.V2.earlywarning.bean

import java.io.Serializable

/**
 * One alarm's detail: the report (event, building, urgency, state, who and when, description,
 * photo addresses), its debriefs, and whether the user may report handling (allowDebrief).
 */
class AlarmDetailBean : Serializable {
    var eventName: String? = null
    var projectId: String = ""
    var buildId: String = "0"
    var buildName: String? = null
    var degree: String? = null
    var eventState: String? = null
    var alarmPerson: String? = null
    var alarmDt: String? = null
    var described: String? = null
    var allowDebrief: Boolean = false
    var alarmPaths: MutableList<String>? = null
    var debriefs: MutableList<Debrief>? = null

    /** A handling report (复盘): text, photo addresses, who and when. */
    class Debrief : Serializable {
        var content: String? = null
        var paths: MutableList<String>? = null
        var createUserName: String? = null
        var createTime: String? = null
    }
}
