/*
 * Lazily created singleton that asks the user to log in again and performs the logout. againLogin
 * shows a confirm dialog on the topmost activity that is not finishing, unless there is none, it
 * is the login screen, or a dialog from an earlier call is still open; showAgainLoginDialog tracks
 * that and either button clears it. Confirming calls exit, which clears the user session, opens
 * the login screen, finishes the tracked activities and stops the location service.
 */
package com.taldarex.wuye.Base;

import android.app.Activity;
import android.content.Intent;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.login.activity.NewLoginActivity;
import com.taldarex.wuye.V2.person_location.util.LocationLaunchUtil;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.Stack;

/**
 * 退出登录到登录Activity
 */

public class     LogoutUtil {
    private static final String TAG = "LogoutUtil";
    private boolean showAgainLoginDialog = false;
    private static class LogoutUtilHolder{
        /**
         * The holder class loads on the first newInstance call, so the instance is created then,
         * and class initialization makes that happen once.
         */
        private static final LogoutUtil logoutUtil = new LogoutUtil();
    }
    public static  LogoutUtil newInstance(){
        return LogoutUtilHolder.logoutUtil;
    }

    public void againLogin(){
        final Activity activity = getCurrentActivity();
        if (activity == null){
            return;
        }
        if (activity instanceof NewLoginActivity) {
            //在登录界面不做处理
            return;
        }

        if (showAgainLoginDialog){
            return;
        }


        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity, "请重新登录", true, new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                exit(activity);
                showAgainLoginDialog = false;
            }

            @Override
            public void negativeClick() {
                showAgainLoginDialog = false;
            }
        });
        twoButtonDialog.showDialog();
        // The guard comes from isShow after showing, so if the dialog did not appear the next call
        // tries again.
        showAgainLoginDialog = twoButtonDialog.isShow();
    }

    public void logout() {
        UserInfoUtil.getInstance().logout();
    }

    public void exit(Activity activity){

        logout();
        Intent intent = new Intent(activity, NewLoginActivity.class);
        getCurrentActivity().startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
        //退出登录后关闭定位功能
        LocationLaunchUtil.stopLocationService(activity);
    }


    public Activity getCurrentActivity() {
        Stack<Activity> activityStack = AppManager.getAppManager().getActivityStack();
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        } else {
            // Walks from the top of the stack (its last element) down, skipping activities already
            // finishing. Example: stack [Main, Detail] with Detail finishing returns Main.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }
}
