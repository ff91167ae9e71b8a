package com.taldarex.wuye.sas.task.ui;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 任务管理 (menu app_0053). The first commit keeps only this screen's name and its menu entry (no extras, no data calls),
 * so it shows its title and nothing more.
 */
public class TaskManagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manager;
    }

    @Override
    public void initView() {
    }
}
