package com.taldarex.wuye.V3.energymeterreading.util

import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean

/**
 * The meter's place: project (when asked), building, unit, floor and house names, blanks left out.
 */
fun EnergyMeterBean.getLocationStr(withProject: Boolean = true): String {
    val names = listOf(if (withProject) projectName else null, buildName, unitName, floorName, houseName)
    return names.filter { !it.isNullOrBlank() }.joinToString("-")
}

fun getLocationStr(bean: EnergyMeterBean): String = bean.getLocationStr()
