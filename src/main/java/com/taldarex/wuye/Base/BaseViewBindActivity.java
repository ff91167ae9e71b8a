/*
 * Base for activities whose content comes from a ViewBinding instead of a layout id, with an
 * optional presenter. onCreate sets the status bar and window modes, installs the binding root as
 * content, hooks an optional title bar, and creates the loading dialog and permission helper. It
 * then calls initPresenter, initView and initData in that order. The isFirstLoad flag shared by
 * startLoading, stopLoading and resetToFirstLoad limits the loading dialog to the first load.
 * Touches outside a focused EditText hide the keyboard, and onDestroy dismisses the dialog and
 * releases the presenter.
 */
package com.taldarex.wuye.Base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.taldarex.wuye.Interface.TitleListener;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.StatusBarCompat;
import com.taldarex.wuye.permission.IPermissionRequest;
import com.taldarex.wuye.permission.PermissionRequestImpl;
import com.taldarex.wuye.permission.RequestPermissionsListener;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.LoadingCustomDialog;

public abstract class BaseViewBindActivity<V extends ViewBinding,P extends BasePresenter<? extends IBaseModel, ? extends IBaseView>>
        extends FragmentActivity
        implements BaseView, TitleListener, RequestPermissionsListener {
    /**
     * Created by getmViewBinding in onCreate; null before that.
     */
    public V mViewBinding;
    public P mPresenter;

    private static final String TAG = "";

    protected CustomTitle titleLayout;

    protected LoadingCustomDialog mloadingDialog;

    protected IPermissionRequest mPermissionRequest;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSatusBarColor(false);
        isFirstLoad = true;
        // Window orientation and soft input mode are set before the content view is attached.
        doBeforeSetcontentView();
        // getmViewBinding must return a non-null binding, since its root becomes the content view
        // immediately.
        mViewBinding = getmViewBinding();
        setContentView(mViewBinding.getRoot());
        View view = findViewById(R.id.mTitle_layout);
        // instanceof also rejects null, so a layout with no mTitle_layout view, or with a
        // different view type under that id, gets no title callbacks.
        if(view instanceof CustomTitle){
            titleLayout = (CustomTitle) view;
            titleLayout.setTitleListener(this);
        }
        mloadingDialog = new LoadingCustomDialog(this, R.style.taldarex_loading_dialog);
        mPermissionRequest = initPermissionRequest();
        // Unlike the layout-id base activity, the presenter exists before initView here, so
        // initView can already use mPresenter.
        initPresenter();
        initView(savedInstanceState);
        initData();
    }

    public IPermissionRequest initPermissionRequest() {
        return new PermissionRequestImpl(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionRequest != null) {
            // Permission results go to the helper from initPermissionRequest; an override
            // returning null skips this.
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionsAllow(String requestCode) {

    }

    @Override
    public void onPermissionsRefused(String requestCode) {
        // Every refusal shows the same toast whatever the requestCode; subclasses override this to
        // react per request.
        CommonToast.getInstance("权限被拒绝").show();
    }

    /**
     * 不要在这里面调用initview()
     * 1.竖屏  固定屏幕竖直显示禁止随感应方向变化  在setContentView之前
     * 2.软键盘弹出时平移布局 在setContentView之前
     */
    public void doBeforeSetcontentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    protected abstract V getmViewBinding();

    /**
     * 实例化需要的mPresenter；
     */
    public void initPresenter() {

    }

    /**
     * 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化 Data
     */
    public void initData() {

    }

    /*设置状态栏颜色*/
    protected void setSatusBarColor(boolean isWhite) {
        StatusBarCompat.setTranslucentStatus(this, isWhite);
    }


    /**
     * 点击空白区域隐藏键盘.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so a tap outside the field both hides the keyboard and
        // reaches the tapped view.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 焦点在输入框且点击位置在输入框之外时返回true
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // Right and bottom are window position plus size. A field at (20, 400) sized 200 by 60
            // covers x 20 to 220 and y 400 to 460, and the edges themselves count as outside.
            int right = left + v.getWidth();
            //保留点击ED栏的事件
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Only a focused EditText can trigger hiding; any other focused view returns false.
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * 隐藏软键
     */
    public void hideSoftInputWindow() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    public void setWindowBackgroundAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }


    @Override
    public void rightOnClick() {
    }

    public void back(View v) {
        this.finish();
    }

    private boolean isFirstLoad = true;


    @Override
    public void startLoading() {
        // After the first stopLoading this stays false, so later loads run without the dialog
        // unless resetToFirstLoad is called.
        if (isFirstLoad) {
            if (mloadingDialog != null) {

                if (!mloadingDialog.isShowing()) {
                    mloadingDialog.show();

                }
            }

        }


    }

    @Override
    public void stopLoading() {
        isFirstLoad = false;
        if (mloadingDialog != null) {
            if (mloadingDialog.isShowing()) {
                mloadingDialog.dismiss();
            }
        }
    }

    public void resetToFirstLoad() {
        isFirstLoad = true;
    }

    public void resetToFirstLoad(boolean isfirstload) {
        isFirstLoad = isfirstload;
    }

    @Override
    public void leftOnClick() {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        CommonToast.getInstance(msg).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing is dismissed so it does not outlive the activity window.
        if (mloadingDialog != null) {
            if (mloadingDialog.isShowing()) {
                mloadingDialog.dismiss();
            }
        }
        if (mPresenter != null) {
            // Clears the presenter's Rx subscriptions and view reference, and nulling the field
            // prevents later use.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
