package com.taldarex.wuye.sas.plan.bean

import com.taldarex.wuye.sas.quality.view.SingleLine

/** A staff member offered for a role (executor, manager, follower): id and real name. */
class UserInfoBean : SingleLine {
    override var id: String? = null
    var realName: String? = null
    override val name: String?
        get() = realName
}
