/*
 * Holds a presenter's model, a weak reference to its view and an RxManager for subscriptions.
 * getView returns nothing until initPresenter has run, and onDestroy clears both the subscriptions
 * and the view reference.
 */
package com.taldarex.wuye.Base;

import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.RxApi.RxManager;

import java.lang.ref.WeakReference;

/**
 * MVP的P
 * 专门负责处理业务逻辑，与V层和M层都有接触
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    protected M model;
    private WeakReference<V> weakReference;

    public RxManager mRxManage = new RxManager();


    public void initPresenter( M model,V viewReference) {
        this.model = model;
        this.weakReference = new WeakReference<V>(viewReference);
    }

    public V getView() {
        // Returns null before initPresenter, after onDestroy, or once the view has been garbage
        // collected, so callers must check it.
        return this.weakReference ==null ? null:this.weakReference.get();
    }








    /**
     * 抛出异常
     */
    public <T> void throwsError(HttpResult<T> result)throws ErrorResponse {
        // Any code other than 200 throws; for example, 200 passes and 404 throws an ErrorResponse
        // wrapping the result.
        if (result.getCode() != 200) {
            throw new ErrorResponse(result);
        }
    }

    /**
     * 抛出异常
     */
    public void throwsError(String errorbody)throws ErrorResponse {
        // Always throws; it never returns normally.
        throw new ErrorResponse(errorbody);
    }


    public void onDestroy() {
        mRxManage.clear();
        if(weakReference!=null){
            weakReference.clear();
        }
    }
}
