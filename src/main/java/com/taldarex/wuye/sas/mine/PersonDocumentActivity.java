package com.taldarex.wuye.sas.mine;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 我的 → 个人档案（入口隐藏）。第一次提交只留下了类名，页面只有标题。
 */
public class PersonDocumentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_only_page;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("个人档案");
    }
}
