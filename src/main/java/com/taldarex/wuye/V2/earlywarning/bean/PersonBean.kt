package com.taldarex.wuye.V2.earlywarning.bean

/** A person on an alarm's reserve plan: name, duty, mobile and work phone. */
class PersonBean {
    var name: String? = null
    var duty: String? = null
    var phone: String? = null
    var workPhone: String? = null
}
