/*
 * Serves two maintenance work lists from one Observable: the task pool from querymainbillpool and
 * supplier bills from QueryGYSbill. Both methods deliver a MaintainWorkBean parsed from the
 * reply's result field, or a String message. Because they share the same observer list, an
 * observer cannot tell which method produced a given bean. Callers that issue both requests must
 * track order themselves.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainWorkBean;
import com.taldarex.wuye.V2.works.newmaintainwork.parameter.QueryMaintainPoolParameter;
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

public class NewMaintainPoolManager extends Observable {

    private static NewMaintainPoolManager newMaintainPoolManager = null;

    /**
     * Lazy synchronized creation, so both request kinds share one instance and one observer list.
     */
    public static synchronized NewMaintainPoolManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainPoolManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();

    private NewMaintainPoolManager() {
    }

    /**
     * @param showgdFlag    是否显示进站模式中要显示的工单(1是,其它否)
     */
    public void getPoolData(String AccountCode, String UserId, String queryDate, String jobstateArray, String showgdFlag) {
        // The pool request appends QueryMaintainPoolParameter's string directly to the path and
        // sends no body. Account code and user id come from the caller here.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymainbillpool" + (new QueryMaintainPoolParameter(AccountCode, UserId, queryDate, jobstateArray, showgdFlag)).getRequestString());

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    // Parses only the result field of the reply into MaintainWorkBean.
                    MaintainWorkBean bean = GsonUtils.getGsson().fromJson(responseDataCode.result, MaintainWorkBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (responseDataCode.mStateCode == 4) {
                    // Code 4 passes on the server's message, falling back to the fixed failure
                    // text when it is empty. Any other non-zero code sends a separate fixed error
                    // text.
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // setChanged comes before notifyObservers, because Observable drops notifications
                // while the changed flag is clear.
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Fetches one page of supplier bills. page is sent as currenpage and frequenceId as
     * pk_frequence, while account code and user id are read from the application object rather
     * than passed in.
     */
    public void getPoolSupplierData(String page, String pageSize, String frequenceId) {
        String url = ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/QueryGYSbill";
        StringRequest request = new StringRequest(url);
        // Setting the method before the body is harmless, since nothing is sent until
        // executeAsync.
        request.setMethod(HttpMethods.Post);
        LinkedList<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("pageSize", pageSize));
        params.add(new NameValuePair("currenpage", page));
        params.add(new NameValuePair("pk_frequence", frequenceId));
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));

        UrlEncodedFormBody body = new UrlEncodedFormBody(params);
        // Unlike getPoolData, this request carries its parameters in a URL-encoded form body
        // instead of the URL.
        request.setHttpBody(body);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    // The reply is parsed into the same MaintainWorkBean type as the pool list, so
                    // observers receive identical types from both methods.
                    MaintainWorkBean bean = GsonUtils.getGsson().fromJson(responseDataCode.result, MaintainWorkBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // Same fallback as above: an empty server message becomes the fixed failure
                    // text.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Transport failures yield the same String as a code 4 reply without a message.
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
