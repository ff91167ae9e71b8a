/*
 * Hands a HouseInspectionSubmitData to getProblemInfoBeanCache when the presenter's view is a
 * HouseInspectionProblemView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProblemView

class RectifyDetailObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<HouseInspectionSubmitData>(presenter) {

    /**
     * The value is forwarded as received, and the view type is checked each time against
     * presenter.view rather than a stored reference.
     */
    override fun _onNext(data: HouseInspectionSubmitData) {
        presenter.view.takeIf { it is HouseInspectionProblemView }
                ?.let {
                    (it as HouseInspectionProblemView).getProblemInfoBeanCache(data)
                }
    }

}
