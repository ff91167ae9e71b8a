/*
 * Passes a HouseInspectionTotalCountBean to getHouseInspectionTotalCount on a
 * HouseInspectionProjectView; other view types drop it.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionTotalCountBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProjectView

class HouseInspectionTotalCountObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<HouseInspectionTotalCountBean>(presenter, false) {

    override fun _onNext(data: HouseInspectionTotalCountBean) {
        presenter.view.takeIf { it is HouseInspectionProjectView }
            ?.let {
                (it as HouseInspectionProjectView).getHouseInspectionTotalCount(data)
            }
    }

}
