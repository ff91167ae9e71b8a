/*
 * Application subclass that sets up the static context, LitePal, BigImageViewer with Glide, the
 * crash handler and a global RxJava error handler at startup. It then uses activity lifecycle
 * callbacks to keep AppManager's stack and a current activity up to date. It also derives the PM
 * account code and user id from the login stored through UserInfoUtil.
 */
package com.taldarex.wuye.V2.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.carshhandler.AppCrashHandler;
import com.taldarex.wuye.V2.login.bean.TenantUserBean;
import com.taldarex.wuye.V2.system.AppManager;

import io.reactivex.plugins.RxJavaPlugins;

import org.litepal.LitePal;

/**
 * 应用入口：初始化LitePal、崩溃处理和RxJava的全局错误处理，并记录Activity栈和当前Activity
 */
public class App extends Application {

    private static final String TAG = "App";

    public static Context mContext;

    /**
     * NetWorkCommand刷新token成功的标记
     */
    public static boolean isRefreshTokenSuccess = false;

    private static App myApplication;

    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // This is set first because helpers such as Utils.dip2px and CompressFileQuality read
        // App.mContext.
        mContext = getApplicationContext();
        // LitePal must be initialized before any database read or write, such as the ones in
        // UserInfoDBHelper.
        LitePal.initialize(this);
        BigImageViewer.initialize(GlideImageLoader.with(this));
        AppCrashHandler.getInstance().init(this);
        // 没有onError的subscribe()（如登录后的自动签到）出错时只记日志，不让应用崩溃
        RxJavaPlugins.setErrorHandler(throwable -> Log.e(TAG, "undeliverable Rx error", throwable));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
                // Creation also marks the activity as current, so it is already set before its
                // first resume.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming makes an activity current again when the user returns to it.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The activity is removed before the stack is read, so the fallback is chosen from
                // the activities still recorded.
                AppManager.getAppManager().removeActivity(activity);
                if (currentActivity == activity) {
                    // When the current activity is destroyed, the one that peek returns from the
                    // stack takes over, or null if the stack is empty. Destroying any other
                    // activity leaves the current one unchanged.
                    currentActivity = AppManager.getAppManager().getActivityStack().isEmpty()
                            ? null : AppManager.getAppManager().getActivityStack().peek();
                }
            }
        });
    }

    public static App getMyApplication() {
        return myApplication;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 最近创建或回到前台、且未销毁的Activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 物业(PM)接口的AccountCode：当前租户的id，未登录时为""
     */
    public String getAccountCode() {
        TenantUserBean user = getCurrentTenantUser();
        // A logged-in user without a tenant, or a tenant without an id, also gives an empty
        // string.
        return user == null || user.getTenantId() == null ? "" : user.getTenantId();
    }

    /**
     * 物业(PM)接口的UserId：当前租户下的用户id，未登录时为""
     */
    public String getUserId_2() {
        TenantUserBean user = getCurrentTenantUser();
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    private TenantUserBean getCurrentTenantUser() {
        // Login is checked first so that getLoginInfoBean is only read while the user is logged
        // in.
        if (!UserInfoUtil.getInstance().hasLogin()) {
            return null;
        }
        return UserInfoUtil.getInstance().getLoginInfoBean().getCurrentTenantUser();
    }
}
