/*
 * Hosts MyToDoBillFragment for the status in the statusKey extra and uses the same value as the
 * title; the commit runs even after state has been saved, instead of throwing.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.fragment.MyToDoBillFragment;

/**
 * 待督办工单（extra MyToDoBillFragment.statusKey）：列表与我的待办相同，按该状态查询；点开详情可督办。
 */
public class SuperviseListActivity extends BaseActivity<BasePresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_supervise_list;
    }

    @Override
    public void initView() {
        String status = getIntent().getStringExtra(MyToDoBillFragment.statusKey);
        titleLayout.setContentTitle(status);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFrame_layout, MyToDoBillFragment.newInstance(status))
                .commitAllowingStateLoss();
    }
}
