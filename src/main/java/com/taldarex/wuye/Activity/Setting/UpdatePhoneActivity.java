/*
 * Changes the login phone number in two steps. The code button validates the phone, starts a
 * 60-second countdown and requests a verification code. The confirm button validates the code and
 * first asks whether the phone is already registered. The manager notifies update with strings:
 * "false" chains into bindPhone, "true" refuses, and the final success string leads to a forced
 * re-login. The phone and code fields carry values from onClick into that chained call.
 */
package com.taldarex.wuye.Activity.Setting;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.wuye.Activity.Work.manager.UpdatePhoneManager;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.LogoutUtil;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.util.CountDownTimeUtil;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.Observable;
import java.util.Observer;

public class UpdatePhoneActivity extends BaseActivity implements Observer {

    @BindView(R.id.phone_edit_tv)
    EditText phone_edit_tv;
    @BindView(R.id.code_btn)
    TextView code_btn;
    @BindView(com.taldarex.saas.R.id.code_tv)
    EditText code_tv;
    /**
     * Both start empty and are overwritten in onClick before any request. update reads them when
     * it chains into bindPhone.
     */
    private String code = "";
    private String phone = "";
    private CountDownTimeUtil countDownTimeUtil;
    private UpdatePhoneManager updatePhoneManager;

    @Override
    public void initView() {
        // 60000 ms total with a 1000 ms interval, so the countdown runs 60 ticks on code_btn.
        countDownTimeUtil = new CountDownTimeUtil(60000, 1000, code_btn);
    }

    @Override
    public void initPresenter() {
        updatePhoneManager = new UpdatePhoneManager();
        updatePhoneManager.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof String) {
            if ("获取验证码成功".equals(o)) {
                mloadingDialog.dismiss();
                CommonToast.getInstance((String) o).show();
            } else if ("false".equals(o)) {
                // Phone not registered: the loading dialog stays up and the bind request runs with
                // the code and phone saved by the last confirm click.
                updatePhoneManager.bindPhone(code, phone);
            } else if ("true".equals(o)) {
                // The number is already registered, so the change is refused and nothing is bound.
                mloadingDialog.dismiss();
                CommonToast.getInstance("不能修改为已注册的手机号").show();
            } else if ("登录手机号修改成功".equals(o)) {
                mloadingDialog.dismiss();
                // Only this final success string leads to re-login; any other string falls to the
                // last branch and is shown as a toast.
                learnAgainLogin();
            } else {
                mloadingDialog.dismiss();
                CommonToast.getInstance((String) o).show();
            }
        }
    }

    /**
     * Static, anchored on the current activity from LogoutUtil. Unlike the business screen, it
     * exits without calling AccountManager.logout.
     */
    private static void learnAgainLogin() {
        final Activity activity = LogoutUtil.newInstance().getCurrentActivity();
        new TwoButtonDialog(activity, "手机号已修改,请重新登录", true, new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                LogoutUtil.newInstance().exit(activity);
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

    @OnClick({R.id.code_btn, com.taldarex.saas.R.id.confirm_btn})
    public void onClick(View view) {
        // Both buttons validate the phone first, so requesting a code also needs an 11-character
        // number; for example, a 10-digit entry stops here.
        phone = phone_edit_tv.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CommonToast.getInstance("请输入手机号").show();
            return;
        }
        if (phone.length() != 11) {
            CommonToast.getInstance("请输入正确的手机号").show();
            return;
        }
        switch (view.getId()) {
            case R.id.code_btn:
                mloadingDialog.show();
                // The countdown starts before the request and is not reset when the request fails.
                countDownTimeUtil.start();
                updatePhoneManager.getVerificationCode(phone);
                break;
            case com.taldarex.saas.R.id.confirm_btn:
                code = code_tv.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CommonToast.getInstance("请输入验证码").show();
                    return;
                }
                // Length is the only format check; the content of the code is not inspected.
                if (code.length() != 6) {
                    CommonToast.getInstance("请输入六位验证码").show();
                    return;
                }
                mloadingDialog.show();
                // Registration is checked first; bindPhone is called only from update, after the
                // answer "false" arrives.
                updatePhoneManager.phoneRegisted(phone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updatePhoneManager.deleteObserver(this);
        // Cancelling the timer stops further ticks from updating code_btn after the activity is
        // destroyed.
        countDownTimeUtil.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }
}
