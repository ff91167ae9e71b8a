/*
 * Passes a nullable list of HouseOwnerBean to queryHouseOwner when the presenter's view is a
 * HouseOwnerView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean
import com.taldarex.wuye.V2.works.work_order.view.HouseOwnerView

class CompanyListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseOwnerBean>?>(presenter, false) {

    override fun _onNext(data: List<HouseOwnerBean>?) {
        presenter.view.takeIf { it is HouseOwnerView }
                ?.let {
                    (it as HouseOwnerView).queryHouseOwner(data)
                }
    }

}
