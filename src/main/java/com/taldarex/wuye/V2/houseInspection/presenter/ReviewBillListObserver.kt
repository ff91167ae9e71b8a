/*
 * Forwards a list of HouseInspectionRectifyChildBean to getReviewBillList on a
 * HouseInspectionReviewView, one of three observers here that target that view type.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewView

class ReviewBillListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseInspectionRectifyChildBean>>(presenter) {

    /**
     * Any other view type causes the list to be dropped with no error.
     */
    override fun _onNext(data: List<HouseInspectionRectifyChildBean>) {
        presenter.view.takeIf { it is HouseInspectionReviewView }
                ?.let {
                    (it as HouseInspectionReviewView).getReviewBillList(data)
                }
    }

}
