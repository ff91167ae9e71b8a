/*
 * Forwards a nullable HouseReceiveResultBean to receiveHouseResult on a HouseInspectionManageView,
 * the same view that receives HouseInspectionReceiverInfoObserver results.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseReceiveResultBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionManageView

class ReceiveHouseObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<HouseReceiveResultBean?>(presenter) {

    /**
     * Null results still reach the view; other view types drop them.
     */
    override fun _onNext(data: HouseReceiveResultBean?) {
        presenter.view.takeIf { it is HouseInspectionManageView }
                ?.let {
                    (it as HouseInspectionManageView).receiveHouseResult(data)
                }
    }

}
