/*
 * Reads string resources through the app context, styles a whole text with one size and color, and
 * formats a time range.
 */
package com.taldarex.wuye.Utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.taldarex.wuye.V2.app.App;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 取字符串资源
     */
    public static String getStringId(int resId) {
        return App.mContext.getString(resId);
    }

    /**
     * 取带格式参数的字符串资源
     */
    public static String getStringId(int resId, Object... formatArgs) {
        return App.mContext.getString(resId, formatArgs);
    }

    /**
     * 整段文字设为给定字号(sp)和颜色
     */
    public static SpannableString getSpannableString(int textSizeSp, String text, int colorRes, Context context) {
        SpannableString spannable = new SpannableString(text);
        // The true flag makes the size count in density-independent pixels rather than raw pixels.
        spannable.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // colorRes is a color resource ID, resolved through the given context, not a color value.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 时间段：开始 ~ 结束
     */
    public static String compare(String start, String end) {
        // A null end is shown as empty, e.g. ("08:00", null) gives "08:00 ~ ".
        return (start == null ? "" : start) + " ~ " + (end == null ? "" : end);
    }
}
