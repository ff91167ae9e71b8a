/*
 * Hands the string returned after uploading rectification data to saveProblemInfoBeanCache, but
 * only when the presenter's view is a HouseInspectionProblemView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProblemView

/**
 * Description : 保存上传整改数据至服务器
 */
class SaveSubmitRectifyInfoObserver(private val presenter: HouseInspectionPresenter) :
    ResultObserver<String>(presenter) {

    /**
     * Unlike the save observers, this one forwards the response itself, typed as a non-null
     * String.
     */
    override fun _onNext(data: String) {
        if (presenter.view is HouseInspectionProblemView) {
            (presenter.view as HouseInspectionProblemView).saveProblemInfoBeanCache(data)
        }
    }

}
