/*
 * Sends a page of HouseInspectionBillBean items to getHouseInspectionBillData when the presenter's
 * view is a HouseInspectionBillView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionBillView
import com.taldarex.wuye.V2.learn.bean.PagingBean

class HouseInspectionBillByStatusObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<PagingBean<HouseInspectionBillBean>>(presenter) {

    override fun _onNext(data: PagingBean<HouseInspectionBillBean>) {
        // takeIf returns null for other views, so ?.let skips the call and the page is lost rather
        // than raising a cast error.
        presenter.view.takeIf { it is HouseInspectionBillView }
                ?.let {
                    (it as HouseInspectionBillView).getHouseInspectionBillData(data)
                }
    }

}
