package com.taldarex.wuye.widget;

import android.app.ActivityThread;
import android.widget.Toast;

import com.taldarex.wuye.R;

/**
 * Toasts shown on the application context; callers call show() on the returned Toast.
 */
public class CommonToast {

    public static Toast getInstance(String msg) {
        return getInstance(msg, Toast.LENGTH_SHORT);
    }

    public static Toast getInstance(String msg, int duration) {
        return Toast.makeText(ActivityThread.currentApplication(), msg, duration);
    }

    public static Toast getInstance(int resId) {
        return Toast.makeText(ActivityThread.currentApplication(), resId, Toast.LENGTH_SHORT);
    }

    /**
     * The server answered with an error of its own.
     */
    public static void hintFromServer() {
        getInstance(R.string.widget_server_error).show();
    }
}
