/*
 * View callback through which a loaded UserDetail is delivered.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.login.bean.UserDetail

interface UserDetailView : BaseView {
    fun getUserDetail(userDetail: UserDetail?)
}
