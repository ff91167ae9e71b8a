/*
 * Holds one shared, mutable QualitySettingBean that stays null until assigned. Each getter falls
 * back to a fixed default: false, a fresh empty list, or a literal string.
 */
package com.taldarex.wuye.sas.quality.util

import com.taldarex.wuye.sas.quality.bean.QualitySettingBean

object QualitySettingUtil {
    private var setting: QualitySettingBean? = null

    fun getSetting(): QualitySettingBean? = setting

    fun setSetting(setting: QualitySettingBean?) {
        this.setting = setting
    }

    fun forcePhoto(): Boolean {
        return setting?.ifForcePhoto ?: false
    }

    fun getProcessNodes(): List<String> {
        return setting?.processNodes ?: arrayListOf()
    }

    fun getCheckPackageFinishWay(): String {
        return setting?.checkPackageFinishWay ?: "全部"
    }
}
