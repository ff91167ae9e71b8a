/*
 * Marks each day in the sign-in strip as signed or unsigned purely by its position in the list.
 */
package com.taldarex.wuye.V2.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.SignBean;

import java.util.List;

/**
 * 签到天数条：前signinNum天显示为已签到
 */
public class SignInAdapter extends BaseQuickAdapter<SignBean, BaseViewHolder> {

    private int signinNum;

    public SignInAdapter(int layoutResId, List<SignBean> data) {
        super(layoutResId, data);
    }

    public int getSigninNum() {
        return signinNum;
    }

    /**
     * Affects only rows bound afterwards, so the list must be redrawn.
     */
    public void setSigninNum(int signinNum) {
        this.signinNum = signinNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean item) {
        // indexOf returns the first equal item, so duplicates share one position; with signinNum 3
        // the items at index 0 to 2 show signed, and 0 marks none.
        boolean signed = getData().indexOf(item) < signinNum;
        helper.setText(R.id.sign_day_tv, item.getDays())
                .setText(R.id.sign_state_tv, signed ? "已签" : "未签");
    }
}
