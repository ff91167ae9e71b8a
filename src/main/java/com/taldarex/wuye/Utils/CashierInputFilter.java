package com.taldarex.wuye.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input of a non-negative amount or score: digits with at most one point and at most
 * pointer_length digits after it.
 */
public class CashierInputFilter implements InputFilter {

    public int pointer_length = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String pattern = pointer_length > 0 ? "\\d*(\\.\\d{0," + pointer_length + "})?" : "\\d*";
        return result.matches(pattern) ? null : "";
    }
}
