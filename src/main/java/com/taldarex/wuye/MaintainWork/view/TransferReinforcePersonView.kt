/*
 * View callback receiving the TransferReinforcePersonBean list of people for one rantra id.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean

interface TransferReinforcePersonView:BaseView {

    fun personListByRantralId(mData: List<TransferReinforcePersonBean>?)

}
