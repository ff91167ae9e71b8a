/*
 * Base RxJava observer for presenter requests: on subscribe it registers the Disposable with the
 * presenter's mRxManage and, if enabled, starts the view's loading dialog. onNext unwraps an
 * HttpResult, passing its data to _onNext on code 200 and sending other codes to processError; a
 * value that is not an HttpResult goes to _onNext as it is. onError and onComplete stop the
 * loading dialog, and onError turns the failure type into a message. Every view call goes through
 * getBaseView, so nothing is shown once the presenter or its view is gone.
 */
package com.taldarex.wuye.Base;

import com.taldarex.wuye.R;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.Utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 后台返回结果Json的封装类的订阅事件
 */
public abstract class ResultObserver<T> implements Observer<Object> {
    /**
     * May be null; then onSubscribe neither registers the disposable nor starts loading, and no
     * result or message reaches a view.
     */
    private BasePresenter basePresenter;
    //默认为true
    private boolean showLoadingDialog = true;

    public ResultObserver(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public ResultObserver(BasePresenter basePresenter, boolean showLoadingDialog) {
        this.basePresenter = basePresenter;
        this.showLoadingDialog = showLoadingDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (basePresenter == null)
            return;
        // Registering with mRxManage lets the presenter dispose this subscription along with the
        // others it holds.
        basePresenter.mRxManage.add(d);
        IBaseView view = basePresenter.getView();
        // Only views implementing BaseView have loading calls; a plain IBaseView only receives
        // messages.
        if (view instanceof BaseView && showLoadingDialog) {
            ((BaseView) view).startLoading();
        }
    }

    /**
     * 后台状态码的处理
     * @param result 因为是手动实现的解析，所以此处为Object的通用类型
     */
    @Override
    public void onNext(Object result) {
        // With no view attached, the result is dropped and _onNext is not called.
        if (getBaseView() == null)
            return;

        if (result instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) result;
            int code = httpResult.getCode();
            // Only 200 counts as success; for example code 406 with message "x" goes to
            // processError and shows "x".
            if (code == 200) {
                Object data = httpResult.getData();
                //判断是否自动解析(不用在自己手动解析)
                if (data == null) {
                    _onNext(null);
                } else {
                    // Because of type erasure this cast checks nothing, so data of another type
                    // fails with ClassCastException only where _onNext uses it as T.
                    _onNext((T) data);
                }
            } else {
                //根据不同的code做错误的统一处理
                String message = httpResult.getMessage();
                processError(code,message);
            }
        } else {//不是多层解析的情况,直接解析
            if (result == null)
                _onNext(null);
            else
                _onNext((T) result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first so every error path ends the loading state.
        stopLoading();
        if (e instanceof ConnectException) {
            showMessage(StringUtil.getStringId(R.string.taldarex_no_net));

        } else if (e instanceof SocketTimeoutException) {
            showMessage(StringUtil.getStringId(R.string.time_out_net_fail));
        } else if (e instanceof ErrorResponse) {
            ErrorResponse ex = (ErrorResponse) e;
            String errorMessage = ex.getMessage();
            int code = ex.getCode();
            processError(code,errorMessage);
        } else if (e instanceof NullPointerException) {//有一些数据null对象
            String message = e.getMessage();
            // A NullPointerException with exactly this message is treated as an empty result and
            // passed to _onNext as null; any other one shows the load-failed text.
            if("The item is null".equals(message)){
                _onNext(null);
            }else{
                showMessage(StringUtil.getStringId(R.string.load_data_fail));
            }
        } else {
            showMessage(StringUtil.getStringId(R.string.load_data_fail));
        }
    }

    @Override
    public void onComplete() {
        stopLoading();
    }

    /**
     * Receives the data of a code-200 result or an unwrapped value, possibly null.
     */
    public abstract void _onNext(T result);

    public void processError(int code,String errorMessage){
        // 4011 and 4012 share the re-login path, 406 shows the server's own text, the other listed
        // codes show fixed strings, and an unlisted code such as 403 shows the load-failed text.
        switch (code){
            case 4011://登录失效
            case 4012://登录失效
                LogoutUtil.newInstance().againLogin();
                break;
            case 401://无权限
                showMessage(StringUtil.getStringId(R.string.code_no_permission));
                break;
            case 404://不在服务范围
                showMessage(StringUtil.getStringId(R.string.code_no_loation));
                break;
            case 406://自定义的错误提示
                showMessage(errorMessage);
                break;
            case 500://服务器内部错误
                showMessage(StringUtil.getStringId(R.string.server_error));
                break;

            default:
                showMessage(StringUtil.getStringId(R.string.load_data_fail));
        }
    }

    public void showMessage(String message){
        IBaseView baseView = getBaseView();
        if (baseView != null) {
            baseView.showMessage(message);
        }
    }

    public void stopLoading() {
        IBaseView baseView = getBaseView();
        // Follows the same showLoadingDialog switch as onSubscribe, so an observer created with
        // false never touches the dialog.
        if (baseView instanceof BaseView && showLoadingDialog) {
            ((BaseView) baseView).stopLoading();
        }
    }

    private IBaseView getBaseView() {
        return basePresenter == null ? null : basePresenter.getView();
    }
}
