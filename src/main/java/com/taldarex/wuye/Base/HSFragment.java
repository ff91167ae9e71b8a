/*
 * Base fragment that inflates getLayoutId, binds views, then calls initView, initPresenter and
 * initData in that order, followed by the visibility hooks. isFirstLoad separates the first
 * display from later ones: firstVisible runs when the view is created while shown or on the first
 * un-hide, and later starts while visible call onFragmentRestart. isFirstNetLoad lets startLoading
 * show the loading dialog only until stopLoading clears it or resetToFirstLoad sets it again.
 * onDestroyView closes the dialog and releases the presenter.
 */
package com.taldarex.wuye.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LoadingCustomDialog;

/**
 * HSFragment的基类
 *     1.统一初始化
 *     2.视图的和数据的初始化交给各个子Fragment实现
 */
public abstract class HSFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected boolean isFirstNetLoad = true;//流程-StartLoading,stopLoading使用
    protected boolean isFirstLoad = true;//流程-Hidden使用，生命周期
    protected LoadingCustomDialog mLoadingDialog;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateView builds the loading dialog from it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        // Resetting both flags on every inflation means a recreated view shows the loading dialog
        // and runs firstVisible again.
        isFirstNetLoad = true;
        isFirstLoad = true;
        mLoadingDialog = new LoadingCustomDialog(context);
        mLoadingDialog.setTipText("数据加载中...");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView so subclasses can use their bound fields there.
        ButterKnife.bind(this, view);
        initView();
        initPresenter();
        initData();
        //可见状态的切换
        if (!isHidden()) {
            firstVisible();
            fragmentVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //用来处理返回的时候
        if (!isFirstLoad && isVisible()) {
            onFragmentRestart();
        }
        // A hidden fragment keeps isFirstLoad true, so its first un-hide still gets firstVisible.
        if (!isHidden()) { isFirstLoad = false; }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//只有当显示和隐藏的时候才需要当做是否是当前Fragment处理
            fragmentInvisible();
        } else {

            if (isFirstLoad) {
                firstVisible();
                isFirstLoad = false;
            }
            fragmentVisible();
        }

    }

    @Override
    public void startLoading() {
        // After stopLoading has run once, later requests show no dialog, so refreshes do not pop
        // it up again.
        if (isFirstNetLoad) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void stopLoading() {
        isFirstNetLoad = false;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        CommonToast.getInstance(message).show();
    }

    abstract protected int getLayoutId();

    abstract protected void initView();

    protected void initPresenter() {

    }

    protected void initData() {

    }

    protected void firstVisible() {

    }

    protected void fragmentVisible() {

    }

    protected void fragmentInvisible() {
    }

    protected void onFragmentRestart() {

    }

    public String getTitle() {
        return "";
    }
    public void resetToFirstLoad(){
        isFirstNetLoad = true;
    }

    public void resetToFirstLoad(boolean flag){
        isFirstNetLoad = flag;
    }

    public static void setFitsSystemWindows(View view, boolean isFitsSystemWindows) {
        view.setFitsSystemWindows(isFitsSystemWindows);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mPresenter != null) {
            // Nulling the presenter after onDestroy keeps it from being destroyed twice; the next
            // onViewCreated calls initPresenter again.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
