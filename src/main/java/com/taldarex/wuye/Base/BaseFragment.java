/*
 * Base for fragments that inflate a layout resource, bind it with ButterKnife and own an optional
 * presenter. onViewCreated creates the loading dialog and binds views, then calls initView, marks
 * isViewCreated, and calls initPresenter and initData. onDestroyView undoes this, so a recreated
 * view gets a fresh dialog and presenter. startLoading shows the dialog only while isFirstLoad is
 * true, and stopLoading clears that flag.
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

import butterknife.ButterKnife;

import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LoadingCustomDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {


    /**
     * Stored in onAttach and used to build the loading dialog, so it is set before onViewCreated
     * runs.
     */
    protected Context mContext;
    protected P mPresenter;

    protected LoadingCustomDialog mLoadingDialog;
    protected boolean isFirstLoad = true;
    protected boolean isViewCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        isFirstLoad = true;
        mLoadingDialog = new LoadingCustomDialog(mContext);
        mLoadingDialog.setTipText("数据加载中...");
        ButterKnife.bind(this, view);

        initView(view, savedInstanceState);
        // True only between onViewCreated and onDestroyView, so subclasses can check it before
        // touching views.
        isViewCreated = true;
        initPresenter();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;

        }
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // The dialog reference is dropped too, so startLoading after the view is gone does
            // nothing.
            mLoadingDialog = null;
        }
        isViewCreated = false;
    }




    protected void initPresenter() {

    }



    protected void initView(View view, Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    public void resetToFirstLoad(boolean isfirstload) {
        isFirstLoad = isfirstload;
    }

    public String getTitle() {
        return "";
    }

    protected abstract int getLayoutId();

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are ignored rather than shown as an empty toast.
        if(!TextUtils.isEmpty(msg))
            CommonToast.getInstance(msg).show();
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
    public static void setFitsSystemWindows(View fragmentView,boolean needWindows) {
        fragmentView.setFitsSystemWindows(needWindows);
        // Insets are requested again so the view receives them under the new fitsSystemWindows
        // setting.
        ViewCompat.requestApplyInsets(fragmentView);
    }

}
