/*
 * Screen where the user enters a user code, a user name and a password to request an account
 * change. Whenever the password field changes, its text watcher recolors the verify button
 * according to whether all three fields hold text. Tapping verify reads the three fields. The
 * shared AccountManager is asked to perform the change only if each value passes its LoginHelper
 * check. The activity registers as an AccountManager observer in onCreate and unregisters in
 * onDestroy, but its update method ignores every notification.
 */
package com.taldarex.wuye.V2.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.V2.login.manager.LoginHelper;

import java.util.Observable;
import java.util.Observer;

public class ChangeAccountActivity extends TaldarexBaseActivity implements Observer {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.user_code_edit)
    EditText mUserCodeEdit;
    @BindView(R.id.et_older_user_name)
    EditText mEtOlderUserName;
    @BindView(R.id.et_input_older_password)
    EditText mEtInputOlderPassword;
    @BindView(R.id.btn_change_account_verify)
    Button mBtnChangeAccountVerify;
    /**
     * These hold the values read from the three input fields on the last verify tap and are
     * overwritten on each tap.
     */
    String mUserCode;
    String mUserName;
    String mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        AccountManager.getInstance().addObserver(this);
        // Only the password field is watched. Editing the code or the name alone leaves the button
        // color unchanged until the password text changes again.
        mEtInputOlderPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                judeApprove();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_change_account_verify})
    void onClickView(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_change_account_verify:
                mUserCode = mUserCodeEdit.getText().toString();
                mUserName = mEtOlderUserName.getText().toString();
                mConfirmPassword = mEtInputOlderPassword.getText().toString();
                // The checks run left to right and stop at the first failure. For example, an
                // invalid user code skips the name and password checks, and no request is sent.
                if (LoginHelper.getInstance().judgeUserCode(mUserCode) && LoginHelper.getInstance().judgeUserName(mUserName) &&
                        LoginHelper.getInstance().judgeNormalPassword(mConfirmPassword)) {
                    AccountManager.getInstance().getChangeAccount(mUserCode,mUserName,mConfirmPassword);
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Only the button background changes here. Nothing disables the button, so onClickView runs
     * its own validation on every tap regardless of the color.
     */
    private void judeApprove() {
        if (TextUtils.isEmpty(companyName()) || (TextUtils.isEmpty(getCode())) || TextUtils.isEmpty(companyPassword())) {
            setRegisterButtonColor(false);
        } else {
            setRegisterButtonColor(true);
        }
    }

    private void setRegisterButtonColor(boolean isEnable) {
        if (isEnable) {
            mBtnChangeAccountVerify.setBackgroundResource(R.drawable.new_btn_background_90);
        } else {
            mBtnChangeAccountVerify.setBackgroundResource(R.drawable.shape_radius_90_gray);

        }
    }


    private String getCode() {
        return mUserCodeEdit.getText().toString();
    }

    private String companyName() {
        return mEtOlderUserName.getText().toString();
    }

    private String companyPassword() {
        return mEtInputOlderPassword.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the singleton's observers so the manager stops holding a
        // reference to a destroyed screen.
        AccountManager.getInstance().deleteObserver(this);
    }
}
