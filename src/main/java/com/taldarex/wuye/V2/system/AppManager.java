/*
 * Keeps one process-wide stack of live activities, filled by addActivity and emptied by
 * removeActivity, and finishes one or all of them on demand. finishActivity and finishAllActivity
 * also drop activities from the stack themselves, and AppExit only calls finishAllActivity.
 */
package com.taldarex.wuye.V2.system;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈：App在每个Activity创建时加入、销毁时移除
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy, so the stack can change during the loop without breaking the
        // iteration. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        finishAllActivity();
    }
}
