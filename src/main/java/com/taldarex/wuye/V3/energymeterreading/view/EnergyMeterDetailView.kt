/*
 * Defines a BaseView callback that hands one EnergyMeterBean to the screen through saveMeterData.
 */
package com.taldarex.wuye.V3.energymeterreading.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean

interface EnergyMeterDetailView : BaseView{
    fun saveMeterData(data:EnergyMeterBean)
}
