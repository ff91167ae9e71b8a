/*
 * Passes a received user list, which may be null, to getUsers on a ChoiceRoleView; flag goes
 * unchanged to the ResultObserver constructor.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView

class GetUsersObserver(private val presenter: QualityProjectCheckPresenter,flag:Boolean) :
    ResultObserver<List<UserInfoBean>>(presenter,flag) {
    override fun _onNext(t: List<UserInfoBean>?) {
        (presenter.view as? ChoiceRoleView)?.getUsers(t)
    }
}
