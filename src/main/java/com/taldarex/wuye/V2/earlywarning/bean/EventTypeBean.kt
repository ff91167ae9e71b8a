package com.taldarex.wuye.V2.earlywarning.bean

/** A reserve-plan (event) type; existEventState: an alarm of this type also names its state (前期/中期/后期). */
class EventTypeBean {
    var id: String = "0"
    var planTypeName: String = ""
    var existEventState: Boolean = false
}
