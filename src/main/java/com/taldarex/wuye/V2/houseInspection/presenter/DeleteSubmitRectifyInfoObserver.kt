/*
 * Hands a string result, together with the list position fixed at construction, to
 * deleteLocalReviewBillById on a HouseInspectionReviewView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewView

class DeleteSubmitRectifyInfoObserver(
        val presenter: HouseInspectionPresenter,
        val position: Int
) : ResultObserver<String>(presenter) {

    override fun _onNext(data: String) {
        presenter.view.takeIf { it is HouseInspectionReviewView }
                ?.let {
                    (it as HouseInspectionReviewView).deleteLocalReviewBillById(data, position)
                }
    }

}
