/*
 * Binds each way of earning points to its name, its reward as "+N" followed by the points unit,
 * and an action button whose taps go to the adapter's child-click listener. While signinState is
 * true, the sign-in row's button shows the signed-in label.
 */
package com.taldarex.wuye.V2.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;

/**
 * 赚取积分的方式，按钮文字为“去签到”“去学习”“去答题”；已签到时签到一行显示“已签到”
 */
public class EarnPointsAdapter extends BaseQuickAdapter<MyIntegralBean.AcquireCreditVOSBean, BaseViewHolder> {

    private boolean signinState;

    public EarnPointsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Affects only rows bound afterwards; the list must be redrawn for the button text to change.
     */
    public void setSigninState(boolean signinState) {
        this.signinState = signinState;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralBean.AcquireCreditVOSBean item) {
        String operation = item.getOperation();
        // Finds the sign-in row by an exact match on its operation text.
        if ("去签到".equals(operation) && signinState) {
            operation = "已签到";
        }
        helper.setText(R.id.way_name_tv, item.getName())
                .setText(R.id.way_value_tv, "+" + item.getCredit() + "积分")
                .setText(R.id.way_btn, operation)
                .addOnClickListener(R.id.way_btn);
    }
}
