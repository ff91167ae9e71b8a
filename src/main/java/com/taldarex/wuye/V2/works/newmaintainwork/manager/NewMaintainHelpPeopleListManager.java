/*
 * Fetches the people linked to one maintenance task bill from the queryranstaff endpoint and
 * passes the result to java.util.Observable observers. Callers take the shared instance, add an
 * Observer, then call request. The reply arrives later through update() as either a parsed
 * MaintainPeopleBean or a String message, so observers must check the argument's type. Because one
 * instance is shared, every observer sees every reply, and replies to overlapping calls cannot be
 * told apart.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainPeopleBean;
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

public class NewMaintainHelpPeopleListManager extends Observable {

    private static NewMaintainHelpPeopleListManager newMaintainPoolManager = null;

    /**
     * Creates the instance lazily. It is synchronized so that threads racing on the first call
     * still get one object and one observer list.
     */
    public static synchronized NewMaintainHelpPeopleListManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainHelpPeopleListManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();

    private NewMaintainHelpPeopleListManager() {
    }


    /**
     * Sends account code, user id and the given task bill key as a URL-encoded form POST, then
     * returns at once. The outcome reaches callers only through notifyObservers.
     */
    public void request(String pkMaintaskbill) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/queryranstaff");

        LinkedList<NameValuePair> params = new LinkedList<>();

        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("pk_maintaskbill", pkMaintaskbill));

        UrlEncodedFormBody body = new UrlEncodedFormBody(params);

        request.setHttpBody(body);

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                // State code 0 parses the whole body, code 4 forwards the server's message, and
                // any other code sends a fixed error text.
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    Gson gson = GsonUtils.getGsson();
                    MaintainPeopleBean bean = gson.fromJson(responseBody, MaintainPeopleBean.class);
                    // setChanged must come first in every branch, because
                    // Observable.notifyObservers does nothing unless the changed flag is set, and
                    // it clears the flag afterwards.
                    setChanged();
                    notifyObservers(bean);

                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // An empty server message falls back to the same text that transport failures
                    // send.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A transport failure reaches observers as the same String as a code 4 reply
                // without a message, so they cannot tell the two apart.
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
