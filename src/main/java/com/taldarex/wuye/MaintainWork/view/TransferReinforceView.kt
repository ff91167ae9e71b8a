/*
 * View callbacks receiving the dealRanTra string result and the list of TransferReinforceBean
 * items.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean

interface TransferReinforceView :BaseView{

    fun dealRanTra(result: String)

    fun getRanTraList(mData: List<TransferReinforceBean>?)

}
