/*
 * Sends the learning module's HTTP requests through LiteHttpManager and turns each response's code
 * into a call on an HttpCallBack. A success code hands over the data payload, and error codes hand
 * over a message. An expired login opens a re-login dialog. A second expiry code starts a token
 * refresh that saves the new tokens and then replays the original request, with freshly built
 * headers, through the same callback. The shared App.isRefreshTokenSuccess flag links refresh
 * results to later requests.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.V2.login.activity.NewLoginActivity;
import com.taldarex.wuye.V2.login.bean.TokenBean;
import com.taldarex.wuye.V2.system.AppManager;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseV2Data;
import com.taldarex.wuye.widget.TwoButtonDialog;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 学习模块网络请求命令
 *
 */
public class NetWorkCommand {
    private static final String TAG = NetWorkCommand.class.getSimpleName();

    /**
     * onSuccess is called only with the data field of a success response; onNotifyObservers gets
     * null or a message string for every other outcome.
     */
    public interface HttpCallBack {
        void onSuccess(String serverAddress);

        void onNotifyObservers(Object obj);
    }

    /**
     * 请求方法
     *
     * @param body
     * @param map
     * @param httpMethods
     * @param callBack
     * @param requestCode
     */
    public static void request(String url, HttpBody body, final LinkedHashMap map, HttpMethods httpMethods, final
    HttpCallBack callBack, final int requestCode) {

        // The body is optional, so a null body leaves the request without one; headers and method
        // are always set.
        StringRequest req = new StringRequest(url);
        if (body != null) {
            req.setHttpBody(body);
        }
        req.setHeaders(map);
        req.setMethod(httpMethods);
        req.setHttpListener(new HttpListener<String>() {

            @Override
            public void onStart(AbstractRequest<String> request) {
                super.onStart(request);
                // Every request start clears the flag, including a replay after a refresh, so the
                // flag stays true only between a successful refresh and the next request start.
                App.isRefreshTokenSuccess = false;
            }

            @Override
            public void onSuccess(String data, Response<String> res) {
                super.onSuccess(data, res);
                Log.i(TAG, "onSuccess: " + data);
                ResponseV2Data responseData = new ResponseV2Data(data);

                // Branches on the code parsed by ResponseV2Data; any code that matches none of the
                // named constants falls to the last branch.
                if (responseData.mCode == ResponseV2Data.CODE_SUCCESS) {
                    callBack.onSuccess(responseData.mData);
                }
                //登录过期 重新登录
                else if (responseData.mCode == ResponseV2Data.CODE_LOGIN_OVERDUE) {
                    learnAgainLogin();
                    // Observers receive null, not a message, once the dialog has been shown.
                    callBack.onNotifyObservers(null);
                }
                //登录过期 刷新token
                else if (responseData.mCode == ResponseV2Data.CODE_LOGIN_OVERDUE_TWO) {
                    // The refresh runs asynchronously, so observers get null now. They may get a
                    // second notification later, when the replayed request finishes.
                    refreshTokenByPlatform(url, body, httpMethods, callBack);
                    callBack.onNotifyObservers(null);
                }
                //没有权限
                else if (responseData.mCode == ResponseV2Data.CODE_NO_PERMISSION) {
                    // An empty or null message is replaced by a default error text here and in the
                    // next two branches, but not for unknown codes.
                    callBack.onNotifyObservers(TextUtils.isEmpty(responseData.mMsg) ? "网络请求出错" : responseData.mMsg);
                }
                //没有选择项目
                else if (responseData.mCode == ResponseV2Data.CODE_NO_LOATION) {
                    callBack.onNotifyObservers(TextUtils.isEmpty(responseData.mMsg) ? "网络请求出错" : responseData.mMsg);
                }
                //出错
                else if (responseData.mCode == ResponseV2Data.CODE_ERROR) {
                    callBack.onNotifyObservers(TextUtils.isEmpty(responseData.mMsg) ? "网络请求出错" : responseData.mMsg);
                } else {
                    callBack.onNotifyObservers(responseData.mMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport failures never reach the code checks; observers get only a fixed
                // failure text.
                callBack.onNotifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(req);
    }

    public static void request(String url, HttpBody body, final LinkedHashMap map, HttpMethods httpMethods, final
    HttpCallBack callBack) {
        request(url, body, map, httpMethods, callBack, 0);

    }

    /**
     * 重新刷新token
     *
     * @param httpBody
     * @param httpMethods
     * @param callBack
     */
    private synchronized static void refreshTokenByPlatform(String oldUrl, HttpBody httpBody, HttpMethods
            httpMethods, HttpCallBack callBack) {

        // Reads the stored authorization and refresh token at call time, so the refresh uses
        // whatever tokens are saved when the expiry response arrives.
        String url = ApiContant.getStaffmngAddress() + "userauth/token/refresh";
        String authorization = UserInfoUtil.getInstance().getAuthorization();
        String refreshToken = UserInfoUtil.getInstance().getRefreshToken();

        refreshToken(oldUrl, httpBody, httpMethods, callBack, url, authorization, refreshToken);
    }

    /**
     * synchronized holds the class lock only while the refresh request is built and queued, not
     * until its response arrives. The two tokens are sent as form fields, and no header map is
     * set.
     */
    private synchronized static void refreshToken(final String oldUrl, final HttpBody httpBody, final HttpMethods
            httpMethods, final HttpCallBack callBack, String url, String authorization, String refreshToken) {
        StringRequest req = new StringRequest(url);
        LinkedList<NameValuePair> param = new LinkedList<>();
        param.add(new NameValuePair("authorization", authorization));
        param.add(new NameValuePair("refreshToken", refreshToken));
        req.setHttpBody(new UrlEncodedFormBody(param));
        req.setMethod(HttpMethods.Post);
        req.setHttpListener(new HttpListener<String>() {

            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseV2Data responseData = new ResponseV2Data(data);

                if (responseData.mCode == ResponseV2Data.CODE_SUCCESS) {
                    App.isRefreshTokenSuccess = true;
                    String respons = responseData.mData;
                    saveTokenByPlatform(GsonUtils.getGsson().fromJson(respons, TokenBean.class));
                    requestOldUrl(oldUrl, httpBody, httpMethods, callBack);
                } else {
                    // If this refresh fails but another refresh has succeeded since the last
                    // request start, the original call is still replayed; otherwise the user is
                    // asked to log in again.
                    if (App.isRefreshTokenSuccess) {
                        requestOldUrl(oldUrl, httpBody, httpMethods, callBack);
                    } else {
                        learnAgainLogin();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // When the refresh request itself fails on the network, the re-login dialog is
                // shown and the original request is not retried.
                learnAgainLogin();
            }
        });
        LiteHttpManager.getInstance().executeAsync(req);
    }

    /**
     * 保存token
     */
    private static void saveTokenByPlatform(TokenBean tokenBean) {
        UserInfoUtil.getInstance().resetToken(tokenBean);
    }

    /**
     * 重新请求
     *
     * @param httpBody
     * @param httpMethods
     * @param callBack
     */
    private static void requestOldUrl(String oldUrl, HttpBody httpBody, HttpMethods httpMethods, HttpCallBack
            callBack) {
        // Builds the header map anew instead of reusing the failed call's map, and keeps the
        // original URL, body, method and callback.
        request(oldUrl, httpBody, LearnHeaderMapUtil.getHeaderMap(), httpMethods, callBack);
    }

    /**
     * 重新登录
     */
    private static void learnAgainLogin() {
        // The dialog opens on the activity the App reports as current. Only the confirm button
        // acts: it logs out, starts the login screen from that activity, then finishes all tracked
        // activities.
        new TwoButtonDialog(App.getMyApplication().getCurrentActivity(), "请重新登录", true, new TwoButtonDialog
                .DialogClickListener() {
            @Override
            public void sureBtnClick() {
                UserInfoUtil.getInstance().logout();
                Intent intent = new Intent(App.mContext, NewLoginActivity.class);
                App.getMyApplication().getCurrentActivity().startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }
}
