package com.taldarex.wuye.V3.check.util

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/*
 * The same launchers as the ComponentActivity extensions of ActivityResultExpand.kt, called with
 * the activity as the first argument.
 */

fun launchActivityForResultOK(activity: ComponentActivity, callBack: () -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultOK(callBack)

fun launchActivityForResultData(activity: ComponentActivity, callBack: (data: Intent) -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultData(callBack)

fun <T> launchActivityForResultData(activity: ComponentActivity, dataKey: String, callBack: (T) -> Unit): ActivityResultLauncher<Intent> =
    activity.launchActivityForResultData(dataKey, callBack)
