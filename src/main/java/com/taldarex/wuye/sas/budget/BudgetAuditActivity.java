package com.taldarex.wuye.sas.budget;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 预算审批 (menu app_0054). The first commit keeps only this screen's name and its menu entry (no extras, no data calls),
 * so it shows its title and nothing more.
 */
public class BudgetAuditActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_budget_audit;
    }

    @Override
    public void initView() {
    }
}
