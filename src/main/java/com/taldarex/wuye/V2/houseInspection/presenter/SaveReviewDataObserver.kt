/*
 * Passes a successful save of review content on to the screen, calling saveRectifyData, the same
 * callback the rectification observer uses, with the constructor's tag.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionUploadProblemView

/**
 * Description : 保存复核的内容
 */
class SaveReviewDataObserver(private val presenter: HouseInspectionPresenter, private val tag: String) :
    ResultObserver<String>(presenter) {

    /**
     * The response string is never read, so the tag alone tells the view which save finished.
     */
    override fun _onNext(data: String?) {
        if (presenter.view is HouseInspectionUploadProblemView) {
            (presenter.view as HouseInspectionUploadProblemView).saveRectifyData(tag)
        }
    }

}
