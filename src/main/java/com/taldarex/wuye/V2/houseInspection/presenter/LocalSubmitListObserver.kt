/*
 * Forwards a list of HouseInspectionRectifyChildBean to getLocalSubmitList when the presenter's
 * view is a HouseInspectionViewProblemView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionViewProblemView

class LocalSubmitListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseInspectionRectifyChildBean>>(presenter) {

    /**
     * The data type here is non-null, unlike the nullable lists some other observers forward, and
     * an empty list is passed along unchanged.
     */
    override fun _onNext(data: List<HouseInspectionRectifyChildBean>) {
        presenter.view.takeIf { it is HouseInspectionViewProblemView }
                ?.let {
                    (it as HouseInspectionViewProblemView).getLocalSubmitList(data)
                }
    }

}
