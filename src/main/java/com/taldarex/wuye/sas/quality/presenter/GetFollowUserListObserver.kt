/*
 * Passes the list of UserInfoBean entries to getUsers when the presenter's view is a
 * ChoiceRoleView. If the view is null or of another type, the list is not delivered anywhere.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.view.ChoiceRoleView

class GetFollowUserListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<List<UserInfoBean>>(presenter) {
    override fun _onNext(it: List<UserInfoBean>) {
        (presenter.view as? ChoiceRoleView)?.getUsers(it)
    }
}
