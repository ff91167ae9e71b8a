/*
 * Forwards a nullable list of HouseInspectionProjectBean to getHouseInspectionProjectList on a
 * HouseInspectionStartView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionStartView

class HouseInspectionProjectListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseInspectionProjectBean>?>(presenter) {

    /**
     * A null list is not replaced by an empty one; the view receives null as is and must handle
     * it.
     */
    override fun _onNext(data: List<HouseInspectionProjectBean>?) {
        presenter.view.takeIf { it is HouseInspectionStartView }
                ?.let {
                    (it as HouseInspectionStartView).getHouseInspectionProjectList(data)
                }
    }

}
