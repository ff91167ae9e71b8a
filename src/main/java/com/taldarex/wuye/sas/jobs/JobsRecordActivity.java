package com.taldarex.wuye.sas.jobs;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 我的 → 岗位记录（入口隐藏）。第一次提交只留下了类名，页面只有标题。
 */
public class JobsRecordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("岗位记录");
    }
}
