/*
 * Hands a received user list to getUsers on the presenter's view, but only when that view is a
 * ChoiceRoleView; otherwise the list is dropped.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView

class GetOrgUsersObserver(private val presenter:QualityProjectCheckPresenter) :
    ResultObserver<List<UserInfoBean>>(presenter) {
    override fun _onNext(t: List<UserInfoBean>) {
        (presenter.view as? ChoiceRoleView)?.getUsers(t)
    }
}
