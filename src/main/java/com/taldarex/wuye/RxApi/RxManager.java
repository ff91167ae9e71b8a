/*
 * Collects subscriptions in one CompositeDisposable so they can all be disposed together. clear
 * leaves the container usable for later add calls.
 */
package com.taldarex.wuye.RxApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理presenter的订阅，界面销毁时统一取消
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void clear() {
        mCompositeDisposable.clear();
    }
}
