/*
 * Prompts a user who has no company certification to go and get it; confirming opens
 * CompanyUserActivity.
 */
package com.taldarex.wuye.Utils;

import android.content.Context;
import android.content.Intent;

import com.taldarex.wuye.V2.login.activity.CompanyUserActivity;
import com.taldarex.wuye.widget.TwoButtonDialog;

/**
 * 学习相关的提示框
 */
public class LearnDialog {

    /**
     * 非企业认证用户使用学习功能时：提示认证，确定则去企业认证
     */
    public static void showIdentificationDialog(final Context context) {
        new TwoButtonDialog(context, "您还不是企业认证用户，是否去认证?", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
                context.startActivity(new Intent(context, CompanyUserActivity.class));
            }

            // Cancelling takes no action here.
            @Override
            public void negativeClick() {
            }
        }).showDialog();
    }
}
