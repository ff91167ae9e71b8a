/*
 * Receives a map of keys to paths, of the kind DeliverSignFileMapper builds, and passes it to
 * uploadSignResult when the view is a HouseInspectionSignDoubleView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionSignDoubleView

/**
 * Description : 上传交接班的签名文件
 */
class UploadDeliverSignFileObserver(private val presenter: HouseInspectionPresenter) :
    ResultObserver<Map<String, String>>(presenter) {
    override fun _onNext(data: Map<String, String>) {
        if (presenter.view is HouseInspectionSignDoubleView) {
            (presenter.view as HouseInspectionSignDoubleView).uploadSignResult(data)
        }
    }

}
