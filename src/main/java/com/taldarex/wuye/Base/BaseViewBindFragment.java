/*
 * Base for fragments whose view comes from a ViewBinding, with an optional presenter. onCreateView
 * creates the binding, and onViewCreated builds the loading dialog, then calls initView, marks
 * isViewCreated, and calls initPresenter and initData. onDestroyView dismisses the dialog and
 * destroys the presenter. startLoading shows the dialog only while isFirstLoad is true;
 * onViewCreated sets that flag and stopLoading clears it.
 */
package com.taldarex.wuye.Base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LoadingCustomDialog;

public abstract class BaseViewBindFragment<V extends ViewBinding,P extends BasePresenter<? extends IBaseModel,? extends IBaseView>>
        extends Fragment
        implements BaseView {
    public P mPresenter;

    /**
     * Set in onAttach and used to build the loading dialog in onViewCreated.
     */
    protected Context mContext;

    protected LoadingCustomDialog mLoadingDialog;
    protected boolean isFirstLoad = true;
    protected boolean isViewCreated = false;
    protected V mViewBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // getViewBinding has to inflate without attaching to container, because the fragment
        // manager adds the returned root to it, and a view that already has a parent cannot be
        // added again.
        mViewBinding = getViewBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Setting the flag here means every recreated view shows the dialog again on its first
        // load.
        isFirstLoad = true;
        mLoadingDialog = new LoadingCustomDialog(mContext);
        mLoadingDialog.setTipText("数据加载中...");
        // initView runs before initPresenter, so view setup cannot rely on mPresenter.
        initView(savedInstanceState);
        isViewCreated = true;
        initPresenter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // The presenter is released together with the view; the next onViewCreated calls
            // initPresenter again, where a subclass can create a new one.
            mPresenter = null;

        }
        isViewCreated = false;
    }
    protected  abstract V getViewBinding(final LayoutInflater inflater, final ViewGroup container);

    protected void initPresenter() {

    }



    protected void initView(Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    public void resetToFirstLoad(boolean isfirstload) {
        isFirstLoad = isfirstload;
    }

    public String getTitle() {
        return "";
    }


    @Override
    public void showMessage(String msg) {
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(msg)) CommonToast.getInstance(msg).show();
    }

    @Override
    public void startLoading() {
        if (isFirstLoad) {
            if (mLoadingDialog != null) {
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        }
    }

    @Override
    public void stopLoading() {
        isFirstLoad = false;
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }



    public static void setFitsSystemWindows(View fragmentView, boolean needWindows) {
        fragmentView.setFitsSystemWindows(needWindows);
        // Insets are requested again so the view is laid out under the new fitsSystemWindows
        // setting.
        ViewCompat.requestApplyInsets(fragmentView);
    }

}
