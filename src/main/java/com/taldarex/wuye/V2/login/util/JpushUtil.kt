/*
 * Registers a push alias and tags with JPush, skipping a null or blank alias and a null or empty
 * tag set.
 */
package com.taldarex.wuye.V2.login.util

import cn.jpush.android.api.JPushInterface
import com.taldarex.wuye.V2.app.App

object JpushUtil {
    @JvmStatic
    fun register(alias: String?, tags: Set<String>?) {
        if (!alias.isNullOrBlank()) {
            JPushInterface.setAlias(App.mContext, 0, alias)
        }
        if (!tags.isNullOrEmpty()) {
            JPushInterface.setTags(App.mContext, 1, tags)
        }
    }
}
