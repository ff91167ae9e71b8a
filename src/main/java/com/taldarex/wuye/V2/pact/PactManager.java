/*
 * Fetches a contract page address from the server and broadcasts the outcome to java.util.Observer
 * listeners through a single shared instance. Each request posts UserId and AccountCode from the
 * App as a form body and runs asynchronously. The result is pushed to observers rather than
 * returned: the server's result on state code 0, otherwise an error text. Every outcome is a
 * String, so observers cannot tell an address from an error message by type. The two request
 * methods differ only in endpoint path.
 */
package com.taldarex.wuye.V2.pact;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.LinkedList;
import java.util.Observable;

/**
 * Des: 合同管理相关操作类
 */
public class PactManager extends Observable {

    /**
     * PactManager 静态类，延迟初始化
     */
    private static class PactManagerHolder {
        /**
         * The JVM initializes the holder class only on the first getInstance call, so the single
         * instance is created lazily, once, without explicit locking.
         */
        private static final PactManager mPactManager = new PactManager();
    }

    public static PactManager getInstance() {
        return PactManagerHolder.mPactManager;
    }

    /**
     * Returns at once; the answer arrives later through update() on every registered observer,
     * which includes any observer waiting on requestWYUrl.
     */
    public void requestUrl() {
        StringRequest mStringRequest = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/xingguang/contract/getContractUrl");
        String accountCode = App.getMyApplication().getAccountCode();
        String userId = App.getMyApplication().getUserId_2();

        LinkedList<NameValuePair> mParamList = new LinkedList<>();
        mParamList.add(new NameValuePair("UserId", userId));
        mParamList.add(new NameValuePair("AccountCode", accountCode));
        mStringRequest.setHttpBody(new UrlEncodedFormBody(mParamList));
        mStringRequest.setMethod(HttpMethods.Post);
        mStringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                // State code 0 forwards responseDataCode.result; any other code forwards the
                // server's error text, or a fixed literal when that text is empty.
                if (responseDataCode.mStateCode == 0) {
                    // Observable.notifyObservers does nothing unless the changed flag is set, and
                    // it clears the flag afterwards, so setChanged must come before each
                    // notification.
                    setChanged();
                    notifyObservers(responseDataCode.result);
                } else {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25!" : responseDataCode.mErrorMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // A transport failure also notifies as a String, taken from the taldarex_net_fail
                // string resource.
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(mStringRequest);
    }

    /**
     * Same flow as requestUrl with a different endpoint, so observers receive identical kinds of
     * notifications from either method.
     */
    public void requestWYUrl() {
        StringRequest mStringRequest = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/xingguang/wyContract/getContractUrl");
        String accountCode = App.getMyApplication().getAccountCode();
        String userId = App.getMyApplication().getUserId_2();

        LinkedList<NameValuePair> mParamList = new LinkedList<>();
        mParamList.add(new NameValuePair("UserId", userId));
        mParamList.add(new NameValuePair("AccountCode", accountCode));
        mStringRequest.setHttpBody(new UrlEncodedFormBody(mParamList));
        mStringRequest.setMethod(HttpMethods.Post);
        mStringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                if (responseDataCode.mStateCode == 0) {
                    setChanged();
                    notifyObservers(responseDataCode.result);
                } else {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25!" : responseDataCode.mErrorMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(mStringRequest);
    }
}
