package com.taldarex.wuye.Activity.Setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldarex.upgrade.UpgradeAppManager;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.LogoutUtil;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.N9ConfigUtil;
import com.taldarex.wuye.V2.learn.model.LearnInfoModel;
import com.taldarex.wuye.V2.learn.presenter.AccountPresenter;
import com.taldarex.wuye.V2.learn.view.AccountCancelView;
import com.taldarex.wuye.V2.login.manager.AccountManager;
import com.taldarex.wuye.V2.login.util.ProtocolContentUtil;
import com.taldarex.wuye.config.UpgradeConfig;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.system.DataSynchronizationActivity;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

/**
 * Settings screen that wires a click handler onto each row and routes clicks in onClick, mostly by
 * starting other screens. The server address and version rows are hidden for one package-name
 * family; the privacy row is shown for one exact package name; the upgrade row is controlled by
 * UpgradeConfig. Clearing data and cancelling the account both pass through a confirm dialog, call
 * resetToFirstLoad, then call the AccountPresenter. The presenter reports back through the
 * AccountCancelView callbacks accountCancel and clearCache. Upgrade results return through
 * onActivityResult to UpgradeAppManager.
 */
public class SettingActivity extends BaseActivity<AccountPresenter> implements View.OnClickListener, AccountCancelView {

    private TextView mTextVersionView;
    private TextView mServerTextView;

    @Override
    public void initView() {
        // These three rows are kept in locals because their visibility or listener depends on the
        // checks below, while the other rows always get this as their listener.
        View protocolView = findViewById(R.id.btn_privacy_agreement);
        View upgradeView = findViewById(R.id.upgrade_lp);
        View cancelLayout = findViewById(R.id.btn_cancel);

        cancelLayout.setOnClickListener(this);
        findViewById(R.id.update_phone_lp).setOnClickListener(this);
        findViewById(R.id.setting_password_lp).setOnClickListener(this);
        findViewById(R.id.setting_data_lp).setOnClickListener(this);
        findViewById(R.id.setting_help_lp).setOnClickListener(this);
        findViewById(R.id.setting_suggest_lp).setOnClickListener(this);
        findViewById(R.id.setting_about_lp).setOnClickListener(this);
        findViewById(R.id.setting_logout_text).setOnClickListener(this);
        findViewById(R.id.setting_clear_data_lp).setOnClickListener(this);
        findViewById(R.id.my_business_layout).setOnClickListener(this);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        mServerTextView = (TextView) findViewById(R.id.setting_server_text);
        mTextVersionView = (TextView) findViewById(R.id.setting_server_version);

        String packageName = this.getPackageName();
        // contains, not equals, so any package name holding that text hides both the server and
        // version rows.
        if (packageName.contains("com.chengchuang.saas")) {
            mServerTextView.setVisibility(View.GONE);
            mTextVersionView.setVisibility(View.GONE);
        } else {
            // The configured address wins. When TextUtils.isEmpty reports it null or empty, the
            // staff-management address from ApiContant is shown instead.
            String url = N9ConfigUtil.getInstance().getPMSAddress();
            if (TextUtils.isEmpty(url)) {
                url = ApiContant.getStaffmngAddress();
            }
            String versionName = getVersionName();
            mServerTextView.setText(url);
            mTextVersionView.setText(getString(R.string.setting_version) + versionName);
        }

        // Exact match on the package name: only then is the privacy row visible and clickable, and
        // otherwise it gets no listener at all.
        if (packageName.equals("com.xinyuan.wuye")) {
            protocolView.setVisibility(View.VISIBLE);
            protocolView.setOnClickListener(this);
        } else {
            protocolView.setVisibility(View.GONE);
        }

        // 是否显示升级
        if (UpgradeConfig.isUpgradeCheckEnable()) {
            // The listener is attached only when the row is visible, so a hidden upgrade row never
            // reaches the upgrade branch of onClick.
            upgradeView.setVisibility(View.VISIBLE);
            upgradeView.setOnClickListener(this);
        } else {
            upgradeView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads versionName for this package from PackageManager.
     */
    private String getVersionName() {
        PackageInfo packageInfo;
        String versionName;
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the NameNotFoundException is caught; the version text then falls back
        // to the setting_version_name string resource.
        return getResources().getString(R.string.setting_version_name);
    }

    @Override
    public void initPresenter() {
        // The presenter gets a LearnInfoModel and this activity as its view, which is how
        // accountCancel and clearCache are called back here.
        mPresenter = new AccountPresenter();
        mPresenter.initPresenter(new LearnInfoModel(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared with an if chain. A row whose branch is empty, like this first one,
        // does nothing when clicked.
        if (id == R.id.setting_password_lp) {
        } else if (id == R.id.my_business_layout) {
            startActivity(new Intent(this, MyBusinessActivity.class));
        } else if (id == R.id.update_phone_lp) {
            Intent updatePhoneIntent = new Intent(this, UpdatePhoneActivity.class);
            startActivity(updatePhoneIntent);

        } else if (id == R.id.setting_data_lp) {
            startActivity(new Intent(this, DataSynchronizationActivity.class));

        } else if (id == R.id.setting_clear_data_lp) {
            showClearDataAlertDialog();

        } else if (id == R.id.setting_help_lp) {
            startActivity(new Intent(this, HelpActivity.class));

        } else if (id == R.id.setting_suggest_lp) {
            startActivity(new Intent(this, SuggestActivity.class));
            //检查更新
        } else if (id == R.id.upgrade_lp) {
            UpgradeAppManager.checkVersionUpdate(this);

        } else if (id == R.id.btn_privacy_agreement) {
            //隐私协议
            ProtocolContentUtil protocolContentUtil = new ProtocolContentUtil(this);
            protocolContentUtil.gotoPrivacy();
        } else if (id == R.id.btn_cancel) {
            //账号注销
            showAccountCancelDialog();
        } else if (id == R.id.setting_about_lp) {
            startActivity(new Intent(this, AboutActivity.class));

        } else if (id == R.id.setting_logout_text) {
            // Logout state is cleared through AccountManager before LogoutUtil.exit leaves the
            // screen.
            AccountManager.getInstance().logout();
            LogoutUtil.newInstance().exit(this);

        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            finish();
        }

    }

    /**
     * 清除数据弹窗
     */
    private void showClearDataAlertDialog() {

        TwoButtonDialog dialog = new TwoButtonDialog(this, "是否清除数据?", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                // resetToFirstLoad runs before the presenter request, both here and in the
                // account-cancel dialog.
                resetToFirstLoad();
                mPresenter.clearCache();
            }

            @Override
            public void negativeClick() {

            }
        });
        dialog.showDialog();
    }

    /*账号注销弹窗*/
    private void showAccountCancelDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(SettingActivity.this, "是否注销账号?", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                resetToFirstLoad();
                mPresenter.accountCancel();
            }

            @Override
            public void negativeClick() {

            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded, and UpgradeAppManager decides from requestCode and
        // resultCode whether to install.
        UpgradeAppManager.installNow(SettingActivity.this, requestCode, resultCode);
    }

    @Override
    public void accountCancel(String sucessMessage) {
        CommonToast.getInstance("注销账号成功!").show();
        // Called by the presenter when cancellation succeeds. The toast text is fixed, so
        // sucessMessage is not shown.
        LogoutUtil.newInstance().exit(this);
    }

    @Override
    public void clearCache(String successMessage) {
        // Unlike accountCancel, the message from the presenter is shown as it is.
        CommonToast.getInstance(successMessage).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
