/*
 * Hands a list of HousePatternTreeBean to getHouseTreeByBuildId on a HouseListInspectionView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HousePatternTreeBean
import com.taldarex.wuye.V2.houseInspection.view.HouseListInspectionView

class HouseTreeByBuildIdObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HousePatternTreeBean>>(presenter) {

    /**
     * The presenter's view is read when the result arrives, and if it is not a
     * HouseListInspectionView the list is discarded without error.
     */
    override fun _onNext(data: List<HousePatternTreeBean>) {
        presenter.view.takeIf { it is HouseListInspectionView }
                ?.let {
                    (it as HouseListInspectionView).getHouseTreeByBuildId(data)
                }
    }

}
