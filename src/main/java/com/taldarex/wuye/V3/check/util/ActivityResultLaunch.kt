package com.taldarex.wuye.V3.check.util

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/*
 * Launchers like the ComponentActivity extensions of ActivityResultExpand.kt, called with the
 * activity as the first argument.
 */

fun launchActivityForResultOK(activity: ComponentActivity, callBack: () -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultOK(callBack)

fun launchActivityForResultData(activity: ComponentActivity, callBack: (data: Intent) -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultData(callBack)

/** The string extra dataKey of an OK result, "" when absent (e.g. the text a scan returns). */
fun launchActivityForResultData(activity: ComponentActivity, dataKey: String, callBack: (String) -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultData { callBack(it.getStringExtra(dataKey) ?: "") }

/** The Serializable extra dataKey of an OK result, cast to T (e.g. a picked person). */
@JvmName("launchActivityForResultBean")
fun <T> launchActivityForResultData(activity: ComponentActivity, dataKey: String, callBack: (T) -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultData(dataKey, callBack)
