package com.taldarex.wuye.Base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.StatusBarCompat;
import com.taldarex.wuye.widget.LoadingCustomDialog;

/**
 * 不用MVP的旧界面的基类：状态栏和加载框
 */
public class TaldarexBaseActivity extends FragmentActivity {

    private LoadingCustomDialog mAtDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setTranslucentStatus(this, false);
    }

    /**
     * 显示加载框
     */
    public void showAtDialog() {
        if (mAtDialog == null) {
            mAtDialog = new LoadingCustomDialog(this, R.style.taldarex_loading_dialog);
        }
        if (!mAtDialog.isShowing() && !isFinishing()) {
            mAtDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissAtDialog() {
        if (mAtDialog != null && mAtDialog.isShowing()) {
            mAtDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissAtDialog();
        super.onDestroy();
    }
}
