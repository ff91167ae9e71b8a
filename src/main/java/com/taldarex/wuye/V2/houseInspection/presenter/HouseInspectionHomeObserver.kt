/*
 * Delivers one page of home-list items to the screen, calling getHouseInspectionListData only when
 * the presenter's view is a HouseInspectionHomeView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.learn.bean.PagingBean

/**
 * Description : 获取巡查首页列表数据
 */
class HouseInspectionHomeObserver(private val presenter: HouseInspectionPresenter) :
    ResultObserver<PagingBean<HouseInspectionHomeChildBean>>(presenter) {
    /**
     * The page is passed on whole, so paging decisions such as appending or replacing rows rest
     * with the view.
     */
    override fun _onNext(data: PagingBean<HouseInspectionHomeChildBean>) {
        if (presenter.view is HouseInspectionHomeView) {
            (presenter.view as HouseInspectionHomeView).getHouseInspectionListData(data)
        }
    }

}
