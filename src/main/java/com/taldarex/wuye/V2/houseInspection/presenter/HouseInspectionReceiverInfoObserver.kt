/*
 * Hands a nullable HouseInspectionReceiverBean to getHouseInspectionReceiver when the presenter's
 * view is a HouseInspectionManageView, and ignores it otherwise.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionReceiverBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionManageView

class HouseInspectionReceiverInfoObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<HouseInspectionReceiverBean?>(presenter) {

    /**
     * Null data still reaches the view, since the ?.let guards only the view check, not the value.
     */
    override fun _onNext(data: HouseInspectionReceiverBean?) {
        presenter.view.takeIf { it is HouseInspectionManageView }
                ?.let {
                    (it as HouseInspectionManageView).getHouseInspectionReceiver(data)
                }
    }

}
