package com.taldarex.wuye.sas.plan;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 计划管理 (menu app_0052). The first commit keeps only this screen's name and its menu entry (no extras, no data calls),
 * so it shows its title and nothing more.
 */
public class PlanManagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_manager;
    }

    @Override
    public void initView() {
    }
}
