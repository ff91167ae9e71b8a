/*
 * Sends the trimmed text of an EditText to a search listener, either when the keyboard's search
 * action fires or when an optional button is tapped. The keyboard path also hides the soft
 * keyboard; the button path leaves it as it is.
 */
package com.taldarex.wuye.V2.works.work_order.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 监听搜索输入的点击搜索，或者键盘输入搜索
 */

public class WatchSearchUtil {

    public static void watchSearch(final EditText editText, View v, final OnSearchActionListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed by returning true; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The text is trimmed, so a blank field sends an empty string.
                    String content = editText.getText().toString().trim();
                    if (listener != null) {
                        listener.search(content);
                    }

                    return true;
                }
                return false;
            }
        });

        // With a null button, only the keyboard path is wired.
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = editText.getText().toString().trim();
                    if (listener != null) {
                        listener.search(content);
                    }
                }
            });
        }
    }

    /**
     * Callback shared by both paths; when the listener passed in is null, searches are ignored.
     */
    public interface OnSearchActionListener {
        /***
         * 搜索
         * @param content 搜索内容
         */
        void search(String content);
    }
}
