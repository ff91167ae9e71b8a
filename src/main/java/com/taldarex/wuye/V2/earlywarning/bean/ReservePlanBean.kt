package com.taldarex.wuye.V2.earlywarning.bean

/** An enabled reserve (contingency) plan: its name and the event type it answers. */
class ReservePlanBean {
    var id: String? = null
    var planName: String? = null
    var planTypeName: String? = null
}
