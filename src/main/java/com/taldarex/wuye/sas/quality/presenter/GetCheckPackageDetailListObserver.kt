/*
 * Delivers the list of CheckPageDetail items unchanged to getDetails when the presenter's view is
 * a CheckPackageDetail. An empty list is passed on as it is, and any other view gets no call.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail
import com.taldarex.wuye.sas.quality.view.CheckPackageDetail

class GetCheckPackageDetailListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<List<CheckPageDetail>>(presenter) {
    override fun _onNext(it: List<CheckPageDetail>) {
        (presenter.view as? CheckPackageDetail)?.getDetails(it)
    }

}
