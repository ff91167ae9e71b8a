/*
 * Subclasses implement _onClick; onClick forwards a click only when at least 1000 ms have passed
 * since the last forwarded one, timed per listener instance.
 */
package com.taldarex.wuye.V2.attendance.listener;

import android.view.View;

/**
 * 过滤重复点击：距上次有效点击不足1秒的点击不处理
 */
public abstract class RepeatFilterClickListener implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes.
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = now;
        _onClick(v);
    }

    public abstract void _onClick(View v);
}
