/*
 * Drives a verification-code button through a countdown. On each tick the TextView is disabled and
 * shows the whole seconds left, and when the countdown ends it is re-enabled with the get-code
 * label. isFinish reports whether onFinish has run since the last tick.
 */
package com.taldarex.wuye.V2.login.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.StringUtil;

public class CountDownTimeUtil extends CountDownTimer {

    private TextView btn;
    private boolean mIsFinish = false;

    public CountDownTimeUtil(long modMillisInFuture, long countDownInterval, TextView btn) {
        super(modMillisInFuture, countDownInterval);
        this.btn = btn;
        mIsFinish = false;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mIsFinish = false;
        // Integer division drops the fraction, so 59,900 ms left shows as 59.
        btn.setText(StringUtil.getStringId(R.string.time_validate,millisUntilFinished/1000));
        btn.setEnabled(false);
    }

    @Override
    public void onFinish() {
        btn.setText(StringUtil.getStringId(R.string.get_code));
        btn.setEnabled(true);
        mIsFinish = true;
    }

    public boolean isFinish(){
        return mIsFinish;
    }
}
