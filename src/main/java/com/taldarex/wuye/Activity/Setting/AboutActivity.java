package com.taldarex.wuye.Activity.Setting;

import android.widget.TextView;

import com.taldarex.wuye.BuildConfig;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 设置 → 关于：应用名与版本号。第一次提交只留下了类名，页面只有标题。
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("关于我们");
        ((TextView) findViewById(R.id.name_only_content_tv)).setText(getString(R.string.app_name) + "\n版本 " + BuildConfig.VERSION_NAME);
    }
}
