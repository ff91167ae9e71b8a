/*
 * Passes a nullable HouseInspectionRectifyDetailBean to getReviewHistoryById when the presenter's
 * view is a HouseInspectionReviewHistoryView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyDetailBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewHistoryView

class ReviewHistoryObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<HouseInspectionRectifyDetailBean?>(presenter) {

    /**
     * A null detail is passed straight through; the ?.let only guards the view-type check, so the
     * view must handle null.
     */
    override fun _onNext(data: HouseInspectionRectifyDetailBean?) {
        presenter.view.takeIf { it is HouseInspectionReviewHistoryView }
                ?.let {
                    (it as HouseInspectionReviewHistoryView).getReviewHistoryById(data)
                }
    }

}
