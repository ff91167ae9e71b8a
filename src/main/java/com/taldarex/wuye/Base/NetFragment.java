/*
 * Base fragment for screens backed by a presenter, built on LazyFragment: once the view exists it
 * creates the loading dialog, then calls initPresenter and initData. Its BaseView loading calls
 * show the dialog only for the first request after view creation or after resetToFirstLoad, and
 * onDestroyView closes the dialog and releases the presenter.
 */
package com.taldarex.wuye.Base;

import android.os.Bundle;
import android.view.View;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LoadingCustomDialog;

/**
 * 网络请求的跟视图的基类
 */

public abstract class NetFragment<P extends BasePresenter> extends LazyFragment implements BaseView{
    public P mPresenter;
    protected LoadingCustomDialog mLoadingDialog;
    protected boolean isFirstNetLoad = true;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each view creation so the first request of a recreated view shows the dialog
        // again.
        isFirstNetLoad = true;
        mLoadingDialog = new LoadingCustomDialog(context,R.style.taldarex_loading_dialog);
        mLoadingDialog.setTipText("数据加载中...");
        // initPresenter runs before initData so data loading can use mPresenter.
        initPresenter();
        initData();
    }

    /**
     * 对mPresenter进行初始化,注入View
     */
    protected abstract void initPresenter();
    /**
     * 对数据进行初始化
     */
    protected void initData() {
    }
    @Override
    public void startLoading() {
        if (isFirstNetLoad) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }
    @Override
    public void stopLoading() {
        // The flag is cleared even when no dialog was shown, so later requests also start without
        // it.
        isFirstNetLoad = false;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void resetToFirstLoad(){
        isFirstNetLoad = true;
    }

    public void resetToFirstLoad(boolean flag){
        // Passing false turns the dialog off for the next request; true behaves like
        // resetToFirstLoad().
        isFirstNetLoad = flag;
    }

    @Override
    public void showMessage(String message) {
        CommonToast.getInstance(message).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
