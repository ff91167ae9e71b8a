/*
 * Passes a successful save of rectification content on to the screen, calling saveRectifyData with
 * the tag given at construction when the presenter's view is a HouseInspectionUploadProblemView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionUploadProblemView

/**
 * Description : 保存整改的内容
 */
class SaveRectifyDataObserver(private val presenter: HouseInspectionPresenter, private val tag: String) :
    ResultObserver<String>(presenter) {

    /**
     * The response string is never read, and views of any other type get no callback.
     */
    override fun _onNext(data: String?) {
        if (presenter.view is HouseInspectionUploadProblemView) {
            (presenter.view as HouseInspectionUploadProblemView).saveRectifyData(tag)
        }
    }

}
