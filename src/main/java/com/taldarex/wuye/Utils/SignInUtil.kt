/*
 * Runs an action only when the current user has already signed in. Otherwise, it shows a confirm
 * dialog that, on confirm, opens SignInActivity; the action is not run in that case.
 */
package com.taldarex.wuye.Utils

import android.content.Context
import android.content.Intent
import com.taldarex.wuye.V2.sign.activity.SignInActivity
import com.taldarex.wuye.widget.TwoButtonDialog

object SignInUtil {
    @JvmStatic
    fun checkSignInStatus(context: Context,action: () -> Unit){
        // The status is read at call time; completing sign-in later does not replay the action.
        if (UserInfoUtil.getInstance().signInStatus){
            action()
        }else{
            TwoButtonDialog(context, object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    val intent = Intent(
                        context,
                        SignInActivity::class.java
                    )
                    context.startActivity(intent)
                }

                // Declining simply closes the prompt.
                override fun negativeClick() {}
            }).showDialog("您还未签到，是否前往签到?")
        }
    }
}
