/*
 * Maps a server result code to a user action: 4011 or 4012 asks the user to log in again, 406
 * shows the server's own message through the given view, and every other code shows the generic
 * unknown-error string. A "hasShowLoginDialog" flag stored through SpUtils lets repeated
 * expired-session codes open only one re-login dialog, and either dialog button clears it.
 */
package com.taldarex.wuye.Base;

import android.content.Intent;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.activity.NewLoginActivity;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.system.SpUtils;
import com.taldarex.wuye.widget.TwoButtonDialog;

/**
 * 对后台返回的状态码进行统一处理
 */

public class HttpResultObserver {
   public static int CODE_SUCCESS = 200;
   public static int CODE_NO_PERMISSION = 401;
   public static int CODE_ERROR = 406;
   public static int CODE_NO_LOATION = 404;
   public static int CODE_LOGIN_OVERDUE = 4011;//登录失效
   public static int CODE_LOGIN_OVERDUE_TWO = 4012;//登录失效
   public static int SERVER_ERROR = 500;

   private static void learnAgainLogin(){
      // The flag is set right after showDialog, so further calls while the dialog is open do
      // nothing until a button resets it.
      if (!SpUtils.readBoolConfig("hasShowLoginDialog",App.mContext)){
         TwoButtonDialog twoButtonDialog = new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), "请重新登录", true, new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
               // Confirming logs out, starts the login screen from the current activity and then
               // finishes all tracked activities; the start comes first because it needs a live
               // activity.
               UserInfoUtil.getInstance().logout();
               Intent intent = new Intent(App.mContext, NewLoginActivity.class);
               App.getMyApplication().getCurrentActivity().startActivity(intent);
               AppManager.getAppManager().finishAllActivity();
               SpUtils.writeBoolConfig("hasShowLoginDialog", false, App.mContext);
            }

            @Override
            public void negativeClick() {
               SpUtils.writeBoolConfig("hasShowLoginDialog", false, App.mContext);
            }
         });
         twoButtonDialog.showDialog();
         SpUtils.writeBoolConfig("hasShowLoginDialog", true, App.mContext);
      }
   }

   /**
    * 处理后台返回的状态码
    * @param httpResult
    * @param baseView V层的显示
    */
    public static void receiveHttpResult(HttpResult httpResult, BaseView baseView){
       int code = httpResult.getCode();
       String message = httpResult.getMessage();
       // Both expired-session codes open the dialog whether or not baseView is null, since
       // learnAgainLogin does not use it.
       if (code == CODE_LOGIN_OVERDUE || code == CODE_LOGIN_OVERDUE_TWO) {
          learnAgainLogin();
       }else if (code == CODE_ERROR){
          // With a null baseView nothing is shown for these codes.
          if (baseView != null) {
             baseView.showMessage(message);
          }
       }else {
          if (baseView != null) {
             baseView.showMessage(App.mContext.getString(R.string.unknown_error));
          }
       }
    }



}
