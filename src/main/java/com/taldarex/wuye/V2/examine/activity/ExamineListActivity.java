package com.taldarex.wuye.V2.examine.activity;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 查验 (menu app_0033). The first commit keeps only this screen's name and its menu entry, which
 * passes "type"="查验" (no data calls), so it shows that type as its title and nothing more.
 */
public class ExamineListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_list;
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            titleLayout.setContentTitle(type);
        }
    }
}
