/*
 * Screen for company verification: the user enters a user code, a company user name and a
 * password. The verify button's background shows whether all three are filled, and it is rechecked
 * on each change to the password field. On verify, the request goes ahead only if each value
 * passes its LoginHelper check and a stored LoginInfoBean exists. In that case the activity shows
 * a progress dialog and asks AccountManager to approve. The activity observes AccountManager
 * between onCreate and onDestroy. Its update method hides the dialog, then either prompts a fresh
 * login on one specific message or toasts the message.
 */
package com.taldarex.wuye.V2.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.V2.login.manager.LoginHelper;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.system.SpUtils;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LineEditText;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.util.Observable;
import java.util.Observer;

import org.litepal.LitePal;

public class CompanyUserActivity extends TaldarexBaseActivity implements Observer {
  @BindView(R.id.iv_register_back)
  ImageView mIvRegisterBack;
  @BindView(R.id.et_user_code)
  LineEditText mEtUserCode;
  @BindView(R.id.et_company_user_name)
  LineEditText mEtCompanyName;
  @BindView(R.id.et_company_password)
  LineEditText mEtCompanyPassword;
  @BindView(R.id.btn_verify)
  Button mBtnVerify;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_company_user);
    ButterKnife.bind(this);
    AccountManager.getInstance().addObserver(this);
    mEtCompanyPassword.addTextChangedListener(new TextWatcher() {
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

  private void judeApprove() {
    // Only the background is switched here. The button is never disabled, so the click handler
    // validates again on its own.
    if (TextUtils.isEmpty(companyName()) || (TextUtils.isEmpty(getCode())) || TextUtils.isEmpty(companyPassword())) {
      setRegisterButtonColor(false);
    } else {
      setRegisterButtonColor(true);
    }
  }

  private void setRegisterButtonColor(boolean isEnable) {
    if (isEnable) {
      mBtnVerify.setBackgroundResource(R.drawable.new_btn_background_90);
    } else {
      mBtnVerify.setBackgroundResource(R.drawable.shape_radius_90_gray);

    }
  }

  @OnClick({R.id.iv_register_back, R.id.btn_verify})
  void onClickView(View view) {

    switch (view.getId()) {
      case R.id.iv_register_back:
        finish();
        break;

      case R.id.btn_verify:
        String userCode = getCode();
        String userName = companyName();
        String password = companyPassword();
        if (LoginHelper.getInstance().judgeUserCode(userCode) && LoginHelper.getInstance().judgeUserName(userName) &&
                LoginHelper.getInstance().judgeNormalPassword(password)) {
          // Reads the most recently saved LoginInfoBean from the LitePal database. If none is
          // stored, the tap does nothing: no dialog, no request and no message.
          LoginInfoBean loginInfoBean = LitePal.findLast(LoginInfoBean.class);
          if (loginInfoBean != null) {
            // The dialog is shown before the request so that update can dismiss it when
            // AccountManager notifies its observers.
            showAtDialog();
            AccountManager.getInstance().getCompanyApprove(userCode, userName, password);
          }
        }
        break;

      default:
        break;


    }
  }

  private String getCode() {
    return mEtUserCode.getText().toString();
  }

  private String companyName() {
    return mEtCompanyName.getText().toString();
  }

  private String companyPassword() {
    return mEtCompanyPassword.getText().toString();
  }

  /**
   * Runs in order: log out of AccountManager and UserInfoUtil, start NewLoginActivity, then finish
   * every activity tracked by AppManager.
   */
  public void setJudge() {
    AccountManager.getInstance().logout();
    UserInfoUtil.getInstance().logout();
    startActivity(new Intent(this, NewLoginActivity.class));
    AppManager.getAppManager().finishAllActivity();
  }

  private void learnAgainLogin() {
    // The dialog is attached to the application's current activity, not necessarily this one. Only
    // the confirm button acts; the negative button does nothing.
    TwoButtonDialog dialog = new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), "企业认证成功,请重新登录", true, new TwoButtonDialog.DialogClickListener() {
      @Override
      public void sureBtnClick() {
        setJudge();
      }

      @Override
      public void negativeClick() {

      }
    });
    dialog.showDialog();
  }

  @Override
  public void update(Observable o, Object arg) {
    // The dialog is dismissed for any notification, even one whose argument is not a String and
    // that therefore shows nothing else.
    dismissAtDialog();
    if (arg instanceof String) {
      String message = (String) arg;
      // Only an exact match with this string opens the re-login prompt. Any other String is shown
      // as a toast.
      if ("企业认证成功".equals(message)) {
        learnAgainLogin();
      } else {
        CommonToast.getInstance(message).show();
      }
    }
  }


  /**
   * Back finishes only this screen, just as the back icon does.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * Removes five stored profile strings, then clears the push alias and tags, passing one shared
   * sequence number to both push calls.
   */
  private void deletePersonalSp() {
    SpUtils.RemoveStrConfig("nike_name_sp", this);
    SpUtils.RemoveStrConfig("learn_user_photo", this);
    SpUtils.RemoveStrConfig("user_sex", this);
    SpUtils.RemoveStrConfig("user_name", this);
    SpUtils.RemoveStrConfig("user_mobile", this);

    // Casting the millisecond clock to int keeps only its low 32 bits, so this value can be
    // negative. It is used only as the request sequence for the two push calls below.
    int sequence = (int) System.currentTimeMillis();

    JPushInterface.deleteAlias(App.mContext, sequence);
    JPushInterface.cleanTags(App.mContext, sequence);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters from the singleton so the manager stops delivering updates to, and referencing,
    // this destroyed activity.
    AccountManager.getInstance().deleteObserver(this);
  }
}
