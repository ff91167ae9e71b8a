/*
 * Reads the current user's inspection base settings from LitePal, using the last stored row for
 * that user id. The two setting getters cache that row in baseSetting, while the existence check
 * always queries again.
 */
package com.taldarex.wuye.V2.normalInspection.util

import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.normalInspection.bean.InspectionBaseSetting
import org.litepal.LitePal

object InspectionSettingUtil {

    @JvmStatic
    var baseSetting: InspectionBaseSetting? = null

    @JvmStatic
    fun isInspectionBaseSettingExist(): Boolean {
        return LitePal.where("userId = ?", UserInfoUtil.getInstance().userId)
            .findLast(InspectionBaseSetting::class.java) != null
    }

    @JvmStatic
    fun taskIsSelectAlbum(): Boolean {
        // The query runs only while the cache is null, so a missing row means a new query on every
        // call.
        baseSetting ?: let {
            baseSetting = LitePal.where("userId = ?", UserInfoUtil.getInstance().userId)
                .findLast(InspectionBaseSetting::class.java)
        }
        return baseSetting?.taskIsSelectAlbum ?: false
    }

    @JvmStatic
    fun taskIsPhotoOrVideo(): String {
        baseSetting ?: let {
            baseSetting = LitePal.where("userId = ?", UserInfoUtil.getInstance().userId)
                .findLast(InspectionBaseSetting::class.java)
        }
        // A null, empty or blank value falls back to "1".
        return if (baseSetting?.taskIsPhotoOrVideo.isNullOrBlank()) {
            "1"
        } else {
            baseSetting!!.taskIsPhotoOrVideo!!
        }
    }
}
