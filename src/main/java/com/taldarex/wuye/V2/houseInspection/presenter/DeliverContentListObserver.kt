/*
 * Passes a map of DictionaryTypeBean lists, keyed by string, to getDictionaryList on a
 * HouseInspectionDeliverView, ignoring it for any other view type.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionDeliverView
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean

class DeliverContentListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<Map<String, List<DictionaryTypeBean>>>(presenter) {

    override fun _onNext(data: Map<String, List<DictionaryTypeBean>>) {
        // The map is handed over as received; no keys are checked or filtered here.
        presenter.view.takeIf { it is HouseInspectionDeliverView }
                ?.let {
                    (it as HouseInspectionDeliverView).getDictionaryList(data)
                }
    }

}
