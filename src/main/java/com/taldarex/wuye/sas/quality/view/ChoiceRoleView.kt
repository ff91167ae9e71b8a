/*
 * Callback contract, extending BaseView, that receives a list of UserInfoBean.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.plan.bean.UserInfoBean

interface ChoiceRoleView:BaseView{
    fun getUsers(users: List<UserInfoBean>?)
}
