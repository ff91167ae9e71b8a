/*
 * Starts the push, map and optional upgrade SDKs with the application context. After push
 * initialization, it schedules push registration for the logged-in user. initSDK builds one
 * Observable per SDK and merges them. Only the push one runs on a new thread, with its onNext
 * delivered on the main thread. The map and upgrade ones run synchronously on the thread that
 * calls initSDK, during subscription. App.mContext must be set before any of these methods run.
 */
package com.taldarex.wuye.Utils

import android.os.Handler
import android.os.Looper
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.baidu.mapapi.SDKInitializer
import com.taldarex.upgrade.UpgradeAppManager
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.login.util.JpushUtil
import com.taldarex.wuye.config.UpgradeConfig
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object SDKInitUtil {
    private const val TAG = "SDKInitUtil"

    @JvmStatic
    fun initJPush() {
        JCollectionAuth.setAuth(App.mContext, true)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(App.mContext)
    }

    @JvmStatic
    fun initBaiDuSdk() {
        // 同意隐私协议
        SDKInitializer.setAgreePrivacy(App.mContext, true)
        SDKInitializer.initialize(App.mContext)
    }

    @JvmStatic
    fun initPgyerSDK() {
        UpgradeAppManager.initUpgradeSDK(App.mContext)
    }

    @JvmStatic
    fun initSDK() {
        val initJpushObservable = Observable.create { it: ObservableEmitter<String> ->
            initJPush()
            it.onNext("极光SDK初始化完成")
            it.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Because this sits after observeOn, the delayed registration is posted only once push
        // init has finished, from the main thread.
        val registerJpushObservable = initJpushObservable.doOnNext { registerJPushDelay() }
        val initBaiduSdkObservable = Observable.create { it: ObservableEmitter<String> ->
            initBaiDuSdk()
            it.onNext("百度SDK初始化完成")
            it.onComplete()
        }
        val initPgySDKObservable = Observable.create { it: ObservableEmitter<String> ->
            initPgyerSDK()
            it.onNext("蒲公英初始化完成")
            it.onComplete()
        }
        // merge subscribes to the sources in list order, so the synchronous map and upgrade inits
        // run after the push init has been handed off to its thread.
        val list: MutableList<Observable<String>> =
            arrayListOf(registerJpushObservable, initBaiduSdkObservable)
        // The upgrade SDK is initialized only when upgrade checks are enabled in config.
        if (UpgradeConfig.isUpgradeCheckEnable()) {
            list.add(initPgySDKObservable)
        }
        // Emitted messages and errors are discarded; subscribing only drives the init side
        // effects.
        Observable.merge(list).subscribe(object :Observer<String>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * 延迟8秒后注册JPush
     */
    fun registerJPushDelay() {
        // Posting to the main looper makes the registration run on the main thread, 8000 ms later,
        // whatever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed({ registerJPush() }, 8000)
    }

    private fun registerJPush() {
        // Login is checked when the delay ends, not when it is scheduled; a user who is not logged
        // in by then is not registered here.
        if (UserInfoUtil.getInstance().hasLogin()) {
            LogUtils.d("Jpush", "RegistrationID:" + JPushInterface.getRegistrationID(App.mContext))
            JpushUtil.register(UserInfoUtil.getInstance().userId, null)
        }
    }
}
