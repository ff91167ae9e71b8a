/*
 * Forwards one page of HouseInspectionHomeChildBean items to getHouseInspectionListData on a
 * HouseInspectionHomeView, doing nothing when the presenter's view is another type.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.learn.bean.PagingBean

class BuildHouseInspectionDataObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<PagingBean<HouseInspectionHomeChildBean>>(presenter) {
    override fun _onNext(data: PagingBean<HouseInspectionHomeChildBean>) {
        // The type test runs on each emission, so whichever view the presenter holds when the
        // result arrives decides whether the page is shown.
        presenter.view.takeIf {
            it is HouseInspectionHomeView
        }?.let {
            (it as HouseInspectionHomeView).getHouseInspectionListData(data)
        }
    }

}
