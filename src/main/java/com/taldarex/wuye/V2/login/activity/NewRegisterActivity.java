/*
 * Runs the registration screen: it collects a phone number, an SMS code and a password entered
 * twice, then requests the code and submits the account through the shared AccountManager.
 * onCreate binds the views and shows or hides the protocol text and checkbox according to the
 * running package. It then registers the activity as an observer of AccountManager, and every
 * result comes back through update, which dismisses the progress dialog and shows the message.
 * onDestroy deregisters the observer and cancels the countdown, so neither the manager nor the
 * timer keeps pointing at a finished activity.
 */
package com.taldarex.wuye.V2.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.PatternUtil;
import com.taldarex.wuye.Utils.StringUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.V2.login.manager.LoginHelper;
import com.taldarex.wuye.V2.login.util.CountDownTimeUtil;
import com.taldarex.wuye.V2.login.util.ProtocolContentUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

public class NewRegisterActivity extends TaldarexBaseActivity implements Observer {
    @BindView(R.id.iv_register_back)
    ImageView mIvRegisterBack;
    @BindView(R.id.tv_name)
    TextView mTvRegisterName;
    @BindView(R.id.ed_phone)
    EditText mPhoneEdit;
    @BindView(R.id.validate_code_edit)
    EditText mValidateCodeEdit;
    @BindView(R.id.get_validate_code)
    TextView mGetValidateCode;
    @BindView(R.id.et_init_password)
    EditText mEtInitInputPassword;
    @BindView(R.id.et_input_older_password)
    EditText mEtConfirmInputPassword;
    @BindView(R.id.tv_protocol_content)
    TextView mTvProtocolContent;
    @BindView(R.id.protocol_checkBox)
    CheckBox protocol_checkBox;

    @BindView(R.id.btn_verify)
    Button mBtnVerify;

    /**
     * Created on the first code request and reused after that, so later taps restart the same
     * 60-second countdown on the code button.
     */
    CountDownTimeUtil mTimeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initViewByPackageName();
        initInfo();
    }

    private void initInfo() {
        // Registers before any request can be sent, so the replies to getValidateCode and register
        // reach update.
        AccountManager.getInstance().addObserver(this);
        // Only the confirm-password field drives the button colour, so edits to the phone, code or
        // first password show up the next time the confirm field changes.
        mEtConfirmInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                judeRegister();
            }
        });
    }


    private void initViewByPackageName() {
        String packageName = getPackageName();
        String str = StringUtil.getStringId(R.string.protocol_content);
        // Three branches by package name. The first shows both the clickable protocol text and the
        // checkbox, the second shows the text but makes the checkbox invisible, and any other
        // package hides both.
        if (packageName.equals("com.xinyuan.wuye")) {//两个都显示
            mTvProtocolContent.setVisibility(View.VISIBLE);
            protocol_checkBox.setVisibility(View.VISIBLE);

            String agree = getString(R.string.protocol_agree);

            ProtocolContentUtil protocolContentUtil = new ProtocolContentUtil(this, agree);
            SpannableString styledText = protocolContentUtil.getSpannableString();
            mTvProtocolContent.setText(styledText);
            // LinkMovementMethod lets the clickable spans in the protocol text respond to taps.
            mTvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (packageName.equals("com.chengchuang.saas")) {
            mTvProtocolContent.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the checkbox's space in the layout, and checkProtocol treats it the
            // same as GONE, so registration is not blocked.
            protocol_checkBox.setVisibility(View.INVISIBLE);//隐藏勾选框
            // Swaps one product phrase in the protocol string for another before the string is
            // styled at size 16.
            str = str.replace("乐软云", "数字AI园区");
            SpannableString spannableString = StringUtil.getSpannableString(16, str, R.color.inspection_btn, this);
            mTvProtocolContent.setText(spannableString);
        } else {
            mTvProtocolContent.setVisibility(View.GONE);
            protocol_checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a valid phone number per PatternUtil and a non-empty code and both passwords. It
     * only changes the button background; onClickView still runs the full checks on submit.
     */
    private void judeRegister() {
        if (PatternUtil.isPhone(mPhoneEdit.getText().toString()) && !TextUtils.isEmpty(initPassword())
                && !TextUtils.isEmpty(getCode()) && !TextUtils.isEmpty(confirmPassword())) {
            setRegisterButtonColor(true);
        } else {
            setRegisterButtonColor(false);
        }
    }

    private void setRegisterButtonColor(boolean isTrue) {
        if (isTrue) {
            mBtnVerify.setBackgroundResource(R.drawable.new_btn_background_90);
        } else {
            mBtnVerify.setBackgroundResource(R.drawable.shape_radius_90_gray);
        }
    }

    @OnClick({R.id.get_validate_code, R.id.iv_register_back, R.id.btn_verify,R.id.click_check_box})
    void onClickView(View view) {
        String phoneStr = mPhoneEdit.getText().toString();
        switch (view.getId()) {
            case R.id.iv_register_back://返回键
                finish();
                break;
            case R.id.get_validate_code://获取验证码
                // Nothing happens unless the phone passes LoginHelper's check and the network is
                // connected, and the countdown starts before the request goes out.
                if (LoginHelper.getInstance().judgePhone(phoneStr) && Utils.isNetConnect(this)) {
                    if (mTimeUtil == null) {
                        // 60000 ms in total with a 1000 ms tick gives sixty updates of
                        // mGetValidateCode.
                        mTimeUtil = new CountDownTimeUtil(60000, 1000, mGetValidateCode);
                    }
                    mTimeUtil.start();
                    AccountManager.getInstance().getValidateCode(phoneStr, "USER_REGISTER", ApiContant.REGISTER_SMS);//注册验证码
                }
                break;
            case R.id.btn_verify://进行注册
                String validateCode = getCode();
                String initPassword = initPassword();
                String confirmPassword = confirmPassword();
                // The checks run left to right: phone, code, each password, then whether the two
                // passwords match. The first one that fails stops registration.
                if (LoginHelper.getInstance().judgePhone(phoneStr) && LoginHelper.getInstance().judgePhoneCode(validateCode)
                        && LoginHelper.getInstance().judgeRegisterPassword(initPassword) && LoginHelper.getInstance().judgeRegisterPassword(confirmPassword)
                        && LoginHelper.getInstance().judgeTwoPassword(initPassword, confirmPassword)) {
                    // Agreement is checked only after the inputs pass, and a toast asks for it
                    // when the visible box is unchecked.
                    if (!checkProtocol()) {
                        String agree_content = getString(R.string.toast_protocol_agree);
                        Toast.makeText(this, agree_content, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog opened here is closed in update, whatever the result.
                    showAtDialog();
                    AccountManager.getInstance().register(phoneStr, validateCode, initPassword);
                }
                break;
            case R.id.click_check_box:
                // Tapping the larger click_check_box area toggles the checkbox, even when the box
                // itself is hidden.
                protocol_checkBox.setChecked(!protocol_checkBox.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private String getCode() {
        return mValidateCodeEdit.getText().toString();
    }

    /**
     * 获取初始密码
     */
    private String initPassword() {
        return mEtInitInputPassword.getText().toString();
    }

    /**
     * 确认密码
     */
    private String confirmPassword() {
        return mEtConfirmInputPassword.getText().toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().deleteObserver(this);
        if (mTimeUtil != null) {
            mTimeUtil.cancel();
            mTimeUtil = null;
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        dismissAtDialog();
        // A result that is not a string only dismisses the dialog. A string is shown as a toast,
        // and the screen closes only when it equals the exact success text.
        if (o instanceof String) {
            CommonToast.getInstance((String) o).show();
            if ("注册成功!".equals(o)) {
                finish();
            }
        }
    }

    /**
     * Returns true when the box is GONE or INVISIBLE, or when it is checked, so packages without a
     * visible box never block registration.
     */
    private Boolean checkProtocol() {
        int visibility = protocol_checkBox.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            return true;
        }

        if (protocol_checkBox.isChecked()) {
            return true;
        }

        return false;
    }
}
