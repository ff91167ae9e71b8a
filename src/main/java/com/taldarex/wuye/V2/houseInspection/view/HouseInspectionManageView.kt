/*
 * View contract with two callbacks: one receives HouseInspectionReceiverBean data, and the other
 * receives the HouseReceiveResultBean returned after a receive action.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionReceiverBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseReceiveResultBean

/**
 * Description : 区分接收巡查和取消接收巡查
 */
interface HouseInspectionManageView : BaseView {
    fun getHouseInspectionReceiver(data: HouseInspectionReceiverBean?)

    fun receiveHouseResult(result: HouseReceiveResultBean?)
}
