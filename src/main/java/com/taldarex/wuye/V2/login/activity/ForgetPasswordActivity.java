/*
 * Runs the forgot-password screen on the registration layout, hiding the protocol checkbox and
 * text and retitling the page. The user can request an SMS code and submit a new password. Clicks
 * reach onClickView, which validates input through LoginHelper and passes requests to the
 * AccountManager singleton. In initInfo the activity registers as an Observer of AccountManager,
 * and it finishes itself when update receives the success code. onDestroy removes that
 * registration and cancels the countdown.
 */
package com.taldarex.wuye.V2.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.PatternUtil;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.V2.login.manager.LoginHelper;
import com.taldarex.wuye.V2.login.util.CountDownTimeUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.ResponseV2Data;

import java.util.Observable;
import java.util.Observer;

public class ForgetPasswordActivity extends TaldarexBaseActivity implements Observer{

    @BindView(R.id.iv_register_back)    ImageView mIvRegisterBack;
    @BindView(R.id.tv_name)             TextView mTvName;
    @BindView(R.id.ed_phone)            EditText mPhone;
    @BindView(R.id.validate_code_edit)  EditText mValidateCodeEdit;
    @BindView(R.id.get_validate_code)   TextView mGetValidateCode;
    @BindView(R.id.rl_code)             RelativeLayout mRlCode;
    @BindView(R.id.et_init_password)    EditText mEtInitPassword;
    @BindView(R.id.et_input_older_password) EditText mEtInputOlderPassword;
    @BindView(R.id.btn_verify)          Button mBtnVerify;
    @BindView(R.id.protocol_checkBox)           CheckBox protocol_checkBox;
    @BindView(R.id.tv_protocol_content)         TextView mTvProtocolContent;
    /**
     * Created on the first valid code request and reused after that; it is null until then and
     * again after onDestroy.
     */
    CountDownTimeUtil mTimeUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initInfo();
    }

    private void initInfo() {
        // Pairs with deleteObserver in onDestroy; without that removal the singleton would keep a
        // reference to this activity after it closes.
        AccountManager.getInstance().addObserver(this);
        mTvProtocolContent.setVisibility(View.GONE);
        protocol_checkBox.setVisibility(View.GONE);
        mTvName.setText(R.string.forget_password);

        // Only the confirm-password field has a watcher, so the button background is re-evaluated
        // only when that field changes, not when the phone, code or first password change.
        mEtInputOlderPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judeApprove();
            }
        });
    }

    @OnClick({R.id.iv_register_back, R.id.get_validate_code, R.id.btn_verify})
    void onClickView(View view) {
        // Read once up front because both the code-request branch and the verify branch check the
        // phone number.
        String phoneNumber = mPhone.getText().toString();
        switch (view.getId()){
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.get_validate_code:
                if (LoginHelper.getInstance().judgePhone(phoneNumber)){
                    if (mTimeUtil == null){
                        // 60 * 1000 ms total with 1000 ms ticks gives a 60-second countdown in 60
                        // one-second steps, shown on the get-code text view.
                        mTimeUtil = new CountDownTimeUtil(60 * 1000,1000,mGetValidateCode);
                    }

                    // start is called on each valid request, and the same timer object is reused.
                    mTimeUtil.start();
                    // The SMS request is sent only after the phone passes judgePhone, together
                    // with the purpose string and the REGISTER_SMS endpoint constant.
                    AccountManager.getInstance().getValidateCode(phoneNumber,"FORGET_PASSWORD",ApiContant.REGISTER_SMS);
                }
                break;
            case R.id.btn_verify:
                String code = getCode();
                String password = initPassword();
                String scoPassword = confirmPassword();
                // The && chain stops at the first failed check, so the checks run in this order:
                // phone, code, password, confirmation, then equality of the two passwords.
                // changePassword is reached only when all of them pass.
                if (LoginHelper.getInstance().judgePhone(phoneNumber) &&
                        LoginHelper.getInstance().judgePhoneCode(code) &&
                        LoginHelper.getInstance().judgeRegisterPassword(password) &&
                        LoginHelper.getInstance().judgeRegisterPassword(scoPassword) &&
                        LoginHelper.getInstance().judgeTwoPassword(password,scoPassword)){
                    AccountManager.getInstance().changePassword(phoneNumber,code,password);
                }
                break;
        }
    }

    private void judeApprove(){
        // Sets the enabled background only when the phone matches PatternUtil.isPhone and the
        // code, password and confirmation are all non-empty. This changes only the look; clicks
        // are handled either way.
        if (PatternUtil.isPhone(mPhone.getText().toString()) &&
                !TextUtils.isEmpty(initPassword()) &&
                !TextUtils.isEmpty(getCode()) &&
                !TextUtils.isEmpty(confirmPassword())){

            setRegisterButtonColor(true);
        } else {
            setRegisterButtonColor(false);
        }
    }

    private String getCode(){
        return mValidateCodeEdit.getText().toString();
    }

    private String initPassword(){
        return mEtInitPassword.getText().toString();
    }

    private String confirmPassword(){
        return mEtInputOlderPassword.getText().toString();
    }

    private void setRegisterButtonColor(boolean flag) {
        if (flag) {
            mBtnVerify.setBackgroundResource(R.drawable.new_btn_background_90);
        } else {
            mBtnVerify.setBackgroundResource(R.drawable.shape_radius_90_gray);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().deleteObserver(this);
        if (mTimeUtil != null){
            mTimeUtil.cancel();
            mTimeUtil = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an Integer equal to ResponseV2Data.CODE_SUCCESS closes the screen; any other
        // notification from AccountManager, including non-Integer ones, leaves it open.
        if (arg instanceof Integer && (int)arg == ResponseV2Data.CODE_SUCCESS){
            //请求成功
            finish();
        }
    }
}
