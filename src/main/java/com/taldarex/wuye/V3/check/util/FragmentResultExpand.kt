/*
 * Registers a launcher for another activity's result and runs the callback only on RESULT_OK, so
 * cancelled and other results are dropped.
 */
package com.taldarex.wuye.V3.check.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The Fragment form of ComponentActivity.launchActivityForResultOK: calls back on RESULT_OK only.
 */
fun Fragment.launchActivityForResultOK(callBack: () -> Unit): ActivityResultLauncher<Intent> {
    // Register while the fragment is being created, for example from a field initializer or
    // onCreate.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            callBack()
        }
    }
}
