/*
 * Defines the BaseView callbacks for the main meter screen: a list of projects, a submit result
 * string, the meters matched by a code, and an array of nullable counts.
 */
package com.taldarex.wuye.V3.energymeterreading.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterProject

interface EnergyMeterView : BaseView{

    fun resetProject(projects: List<EnergyMeterProject>)

    fun submitMeterData(data:String)

    fun getMeterByCode(data:List<EnergyMeterBean>)

    fun getMeterNumByLocal(data: Array<Int>)
}
