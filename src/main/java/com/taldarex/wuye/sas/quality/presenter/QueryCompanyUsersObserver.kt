/*
 * Sends a received user list to getUsers on a ChoiceRoleView, passing its flag straight to the
 * ResultObserver constructor as GetUsersObserver does.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView

class QueryCompanyUsersObserver(private val presenter: QualityProjectCheckPresenter,flag:Boolean)
    : ResultObserver<List<UserInfoBean>>(presenter,flag){

    override fun _onNext(it: List<UserInfoBean>) {
        (presenter.view as? ChoiceRoleView)?.getUsers(it)
    }
}
