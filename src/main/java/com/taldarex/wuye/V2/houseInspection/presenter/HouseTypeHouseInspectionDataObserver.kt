/*
 * Delivers a page of HouseInspectionHomeChildBean items to getHouseInspectionListData on a
 * HouseInspectionHomeView, the same target BuildHouseInspectionDataObserver uses.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.learn.bean.PagingBean

class HouseTypeHouseInspectionDataObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<PagingBean<HouseInspectionHomeChildBean>>(presenter) {

    /**
     * Because both observers call the same view method, the callback alone does not tell the view
     * which request produced the page.
     */
    override fun _onNext(data: PagingBean<HouseInspectionHomeChildBean>) {
        presenter.view.takeIf { it is HouseInspectionHomeView }
                ?.let {
                    (it as HouseInspectionHomeView).getHouseInspectionListData(data)
                }
    }

}
