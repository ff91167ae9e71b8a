/*
 * Placeholder page on the shared name-only layout; initView only sets the title 公司日报.
 */
package com.taldarex.wuye.sas.daily;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 我的 → 公司日报（入口隐藏）。第一次提交只留下了类名，页面只有标题。
 */
public class DailyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("公司日报");
    }
}
