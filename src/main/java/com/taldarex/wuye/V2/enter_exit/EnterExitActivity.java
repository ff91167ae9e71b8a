package com.taldarex.wuye.V2.enter_exit;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 进出场管理 (menu app_0056). The first commit keeps only this screen's name and its menu entry (no extras, no data calls),
 * so it shows its title and nothing more.
 */
public class EnterExitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_exit;
    }

    @Override
    public void initView() {
    }
}
