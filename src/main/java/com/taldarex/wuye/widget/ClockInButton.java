/*
 * Draws a round button from the held ClockInStatus and time string. Each setter stores its value
 * and redraws through show(), which writes the status's main text above the time, uses its main
 * colour for the text and paints a new oval in its background colour. Until a setter runs, the
 * status is UnableClockInStatus.INSTANCE and the time line is empty.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.taldarex.wuye.V2.attendance.status.ClockInStatus;
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus;

/**
 * 打卡按钮：圆形，显示当前打卡状态的文字与颜色，下方一行为当前时间
 */
public class ClockInButton extends AppCompatTextView {
    private ClockInStatus clockInStatus = UnableClockInStatus.INSTANCE;
    private String currentTime = "";

    public ClockInButton(Context context) {
        this(context, null);
    }

    public ClockInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setClockInStatus(ClockInStatus status) {
        clockInStatus = status;
        show();
    }

    public ClockInStatus getClockInStatus() {
        return clockInStatus;
    }

    public void resetClockInStatus(ClockInStatus status) {
        // Does exactly what setClockInStatus does.
        setClockInStatus(status);
    }

    public void setCurrentTime(String time) {
        currentTime = time;
        show();
    }

    public void refreshTime(String time) {
        // Does exactly what setCurrentTime does.
        setCurrentTime(time);
    }

    private void show() {
        setText(clockInStatus.getMainText() + "\n" + currentTime);
        setTextColor(clockInStatus.getMainColor());
        GradientDrawable bg = new GradientDrawable();
        // The oval stretches to the view's bounds, so it is a circle only when width equals
        // height.
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(clockInStatus.getBgColor());
        setBackground(bg);
    }
}
