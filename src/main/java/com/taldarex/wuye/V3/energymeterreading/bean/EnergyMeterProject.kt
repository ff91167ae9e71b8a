package com.taldarex.wuye.V3.energymeterreading.bean

import org.litepal.crud.LitePalSupport

/**
 * A project of the meter reading screen, kept locally per user so the screen opens without the
 * network; the picker shows it by its name.
 */
class EnergyMeterProject : LitePalSupport() {
    var projectId: String = ""
    var projectName: String = ""
    var userId: String = ""

    override fun toString(): String = projectName
}
