/*
 * Runs the login screen. initView sets up styling, a per-package brand or agreement section, input
 * filters, and watchers that recolour the login button. initPresenter builds a LoginPresenter for
 * login and a SignInPresenter for automatic sign-in. Tapping login checks for empty fields,
 * agreement consent and network, then calls loginRequest. The presenter reports success through
 * loginResult, which starts sign-in, opens NewMainActivity and closes this screen, while the
 * forgot-password and register links open their own activities.
 */
package com.taldarex.wuye.V2.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.StringUtil;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.model.LoginModel;
import com.taldarex.wuye.V2.login.presenter.LoginPresenter;
import com.taldarex.wuye.V2.login.util.ProtocolContentUtil;
import com.taldarex.wuye.V2.login.util.UserNameFilter;
import com.taldarex.wuye.V2.login.view.LoginView;
import com.taldarex.wuye.V2.main.activity.NewMainActivity;
import com.taldarex.wuye.V2.sign.model.SignInModel;
import com.taldarex.wuye.V2.sign.presenter.SignInPresenter;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.V2.system.Jpush.PushLearnData;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LineEditText;
import com.taldarex.wuye.widget.LoadingCustomDialog;

/**
 * 登陆界面
 */
public class NewLoginActivity extends BaseActivity<LoginPresenter>
        implements LoginView {

    private static final String TAG = "NewLoginActivity";
    @BindView(R.id.tv_login_welcome_hint)
    TextView tv_login_welcome_hint;
    @BindView(R.id.et_login_phone)
    LineEditText mInputUserName;
    @BindView(R.id.et_login_password)
    LineEditText mInputPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_password)
    TextView mForgetPassword;
    @BindView(R.id.tv_new_user_register)
    TextView mRegister;
    /**
     * Created in initView; onKeyDown dismisses it on every key press, so it must exist before any
     * key event arrives.
     */
    public LoadingCustomDialog mLoadingDialog;
    @BindView(R.id.protocol_checkBox)
    CheckBox protocol_checkBox;
    @BindView(R.id.click_check_box)
    View click_check_box;
    /**
     * Read from the "sasInfo" intent extra; it is null when that extra is absent.
     */
    public PushLearnData pushInfo;
    @BindView(R.id.app_name_tv)
    TextView app_name_tv;
    @BindView(R.id.app_image)
    ImageView app_image;
    @BindView(R.id.protocol_content_tv)
    TextView protocol_content_tv;
    /**
     * Used only in loginResult to start the automatic sign-in for the user who just logged in.
     */
    private SignInPresenter signInPresenter;

    /**
     * Turns off JCollectionAuth data-collection authorization before any other setup. It ends by
     * installing UserNameFilter followed by a 20-character LengthFilter on the user name, so input
     * that would exceed 20 characters is cut after the name filter has run.
     */
    @Override
    public void initView() {
        //====================关闭数据采集授权====================
        JCollectionAuth.setAuth(App.mContext, false);
        initViewByPackageName();
        pushInfo = (PushLearnData) getIntent().getSerializableExtra("sasInfo");
        mLoadingDialog = new LoadingCustomDialog(this, R.style.taldarex_loading_dialog);
        mLoadingDialog.setTipText("正在登陆中...");

        //注册按钮变色
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.register_user));
        // Colours the characters at indices 3 and 4 of the register_user string (start 3
        // inclusive, end 5 exclusive); if the string is shorter than 5 characters, setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.inspection_btn)), 3, 5,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mRegister.setText(spannableString);
        // setFlags replaces all of the paint's flags with only the underline flag.
        mForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 监听文本框内容变化
        mInputUserName.setCursorVisible(false);
        mInputUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher passes its own new text and reads the other field, so after either
                // field changes the button colour reflects both.
                judeLogin(s.toString(), mInputPassword.getText().toString());
            }
        });
        // The cursor stays hidden until the field is tapped; onClickView turns it back on.
        mInputPassword.setCursorVisible(false);
        mInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judeLogin(mInputUserName.getText().toString(), s.toString());
            }
        });

        //设置过滤
        mInputUserName.setFilters(new InputFilter[]{new UserNameFilter(), new InputFilter.LengthFilter(20)});
    }

    //====================修改页面相关====================
    public void initViewByPackageName() {
        // Chooses among three cases by application package. The first shows a welcome text and the
        // app image with an empty name. The second shows the agreement checkbox and a clickable
        // agreement text. Any other package hides the agreement views. The first case does not
        // touch the agreement views, so they keep their layout default.
        String packName = getPackageName();
        if (packName.equals("com.cbd.saas")) {
            tv_login_welcome_hint.setText("您好,欢迎登录\n核心区物业协同联动平台");
            app_name_tv.setText("");
            app_image.setVisibility(View.VISIBLE);

        } else if (packName.equals("com.xinyuan.wuye")) {
            click_check_box.setVisibility(View.VISIBLE);
            //============申明相关================
            protocol_checkBox.setVisibility(View.VISIBLE);
            protocol_content_tv.setVisibility(View.VISIBLE);
            String protocol = getString(R.string.protocol_agree);
            SpannableString spannableString = new ProtocolContentUtil(this, protocol).getSpannableString();
            // The LinkMovementMethod set right after this is what lets clickable spans inside the
            // agreement text respond to taps.
            protocol_content_tv.setText(spannableString);
            //设置TextView可点击
            protocol_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            click_check_box.setVisibility(View.GONE);
            //============申明相关================
            protocol_content_tv.setVisibility(View.GONE);
            protocol_checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.initPresenter(new LoginModel(), this);
        signInPresenter = new SignInPresenter();
        signInPresenter.initPresenter(new SignInModel(), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @OnClick({R.id.tv_new_user_register, R.id.btn_login, R.id.tv_forget_password, R.id.click_check_box, R.id.et_login_phone, R.id.et_login_password})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.click_check_box:
                // Tapping click_check_box flips the checkbox state, so consent can also be changed
                // through that view.
                protocol_checkBox.setChecked(!protocol_checkBox.isChecked());
                break;
            case R.id.et_login_phone:
                mInputUserName.setCursorVisible(true);
                break;
            case R.id.et_login_password:
                mInputPassword.setCursorVisible(true);
                break;
            case R.id.btn_login:
                // Both values are trimmed, so input of only spaces counts as empty, and a password
                // with surrounding spaces is sent without them.
                String phone = mInputUserName.getText().toString().trim();
                String password = mInputPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonToast.getInstance(getResources().getString(R.string.login_phone_hint)).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    CommonToast.getInstance(getResources().getString(R.string.login_phone_password)).show();
                    return;
                }
                // The checks run in this order: empty phone, empty password, agreement, then
                // network. Only the first failure is reported, and each failure returns before any
                // request.
                if (!checkProtocol()) {
                    Toast.makeText(this, getString(R.string.toast_protocol_agree), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Utils.isNetConnect(this)) {
                    // resetToFirstLoad runs just before the request is sent, and only when the
                    // network check passes.
                    resetToFirstLoad();
                    mPresenter.loginRequest(phone, password);
                } else {
                    CommonToast.getInstance(StringUtil.getStringId(R.string.taldarex_no_net)).show();
                }
                break;
            case R.id.tv_forget_password:
                Intent in = new Intent(this, ForgetPasswordActivity.class);
                startActivity(in);
                break;
            case R.id.tv_new_user_register:
                Intent inter = new Intent(this, NewRegisterActivity.class);
                startActivity(inter);
                break;
        }
    }

    private Boolean checkProtocol() {
        // A GONE checkbox means no consent is required, so login is not blocked; a visible or
        // INVISIBLE checkbox must be checked.
        if (protocol_checkBox.getVisibility() == View.GONE) {
            //如果直接隐藏了，则不用检测
            return true;
        }
        return protocol_checkBox.isChecked() ? true : false;
    }

    private void judeLogin(String userName, String password) {
        // Controls only the button background; the click handler still runs its own empty checks.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            setLoginButtonColor(true);
        } else {
            setLoginButtonColor(false);
        }

    }

    private void setLoginButtonColor(boolean flag) {
        if (flag) {
            mBtnLogin.setBackgroundResource(R.drawable.new_btn_background_90);
        } else {
            mBtnLogin.setBackgroundResource(R.drawable.shape_radius_90_gray);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Dismisses the loading dialog on any key, not only back.
        mLoadingDialog.dismiss();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On back, every activity tracked by AppManager is finished before the default key
            // handling runs.
            AppManager.getAppManager().finishAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginResult(LoginInfoBean infoBean) {
        // Reads the user id from UserInfoUtil at this moment and starts the automatic sign-in with
        // it.
        signInPresenter.autoSign(UserInfoUtil.getInstance().getUserId());
        Intent intent = new Intent(this, NewMainActivity.class);
        // Calling finish after startActivity removes the login screen from the back stack, so
        // going back from the main screen does not return here.
        intent.putExtra("isLogin", true);
        startActivity(intent);
        finish();
    }
}
