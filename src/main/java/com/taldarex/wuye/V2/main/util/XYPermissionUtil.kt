/*
 * Spaces out permission prompts. It stores the last request time as a string through SpUtils and
 * allows a new request only once more than 48 hours have passed since then.
 */
package com.taldarex.wuye.V2.main.util

import android.content.Context
import com.taldarex.wuye.system.SpUtils

/**
 * 定位权限申请的间隔：被拒绝后，隔一段时间才再次申请
 */
object XYPermissionUtil {
    private const val KEY = "request_permission_time"
    private const val INTERVAL = 48 * 60 * 60 * 1000L

    @JvmStatic
    fun isRequestPermissionEnable(context: Context): Boolean {
        // A missing or unparsable value counts as 0, so the first check passes.
        val last = SpUtils.readStrConfig(KEY, context).toLongOrNull() ?: 0L
        return System.currentTimeMillis() - last > INTERVAL
    }

    @JvmStatic
    fun saveRequestPermissionTime(context: Context, time: Long) {
        SpUtils.writeStrConfig(KEY, time.toString(), context)
    }
}
