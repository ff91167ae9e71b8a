/*
 * Extension functions on ComponentActivity that each register a StartActivityForResult contract
 * and turn the ActivityResult into a simpler callback: the raw result Intent, a signal on
 * RESULT_OK only, a non-null Intent on RESULT_OK, or one Serializable extra cast to T. Every
 * overload but the first returns the launcher, and the caller launches an Intent through it. Under
 * androidx rules, registration has to happen before the activity reaches STARTED, so these are
 * called during setup.
 */
package com.taldarex.wuye.V3.check.util

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

//注册结果回调,不返回启动器
fun ComponentActivity.launchActivityForResult(callBack:ActivityResultCallback<ActivityResult>){
     // The launcher returned by registration is dropped here, so the caller gets no handle to
     // launch with.
     registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callBack)
}

fun ComponentActivity.launchActivityForResult(callBack:(result: Intent?) -> Unit): ActivityResultLauncher<Intent> {
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // Runs for every result code, including cancel, so the callback can receive null.
            callBack(it.data)
        }
    return launcher
}

fun ComponentActivity.launchActivityForResultOK(callBack:() -> Unit): ActivityResultLauncher<Intent> {
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            callBack()
        }
    }
    return launcher
}

fun ComponentActivity.launchActivityForResultData(callBack:(data:Intent) -> Unit): ActivityResultLauncher<Intent> {
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK && (it.data != null)){
            callBack(it.data!!)
        }
    }
    return launcher
}

@Suppress("UNCHECKED_CAST")
fun <T> ComponentActivity.launchActivityForResultData(dataKey:String,callBack:(T) -> Unit): ActivityResultLauncher<Intent> {
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK && (it.data != null)){
            if (it.data!!.hasExtra(dataKey)){
                // Nothing happens when the extra is absent. Because T is erased, the cast is
                // unchecked here, and a type mismatch only fails where the callback uses the
                // value.
                callBack(it.data!!.getSerializableExtra(dataKey) as T)
            }
        }
    }
    return launcher
}
