package com.taldarex.wuye.Personal;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 我的 → 我的绩效（入口隐藏）。第一次提交只留下了类名，页面只有标题。
 */
public class MyPerformanceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("我的绩效");
    }
}
