/*
 * View callback receiving the TransferReinforceInfoBean list looked up by model id.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean

interface TransferReinforceInfoView :BaseView{

    fun listByModelId(mData: List<TransferReinforceInfoBean>?)

}
