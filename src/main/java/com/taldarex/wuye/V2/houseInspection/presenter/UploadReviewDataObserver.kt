/*
 * Sends a list of HouseInspectionSubmitData to getUploadReviewData on a HouseInspectionReviewView,
 * and does nothing for any other view type.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewView

class UploadReviewDataObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseInspectionSubmitData>>(presenter) {

    /**
     * The cast inside let cannot fail, because takeIf lets through only views that passed the is
     * check.
     */
    override fun _onNext(data: List<HouseInspectionSubmitData>) {
        presenter.view.takeIf { it is HouseInspectionReviewView }
                ?.let {
                    (it as HouseInspectionReviewView).getUploadReviewData(data)
                }
    }

}
