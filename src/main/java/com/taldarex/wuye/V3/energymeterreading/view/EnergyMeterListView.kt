/*
 * Defines a BaseView callback that delivers one PagingBean page of EnergyMeterBean items to the
 * meter list screen.
 */
package com.taldarex.wuye.V3.energymeterreading.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean

interface EnergyMeterListView : BaseView{
    fun getMeterListByLocal(data:PagingBean<EnergyMeterBean>)
}
