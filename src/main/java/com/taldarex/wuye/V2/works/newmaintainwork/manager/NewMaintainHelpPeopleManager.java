/*
 * Loads information about the people linked to one maintenance task bill from the queryraninfo
 * endpoint and broadcasts the outcome to Observable observers. An observer is registered on the
 * single shared instance before request is called. Later that observer receives either a
 * NewMaintainHelpPeopleBean built from the whole reply or a String describing a failure. No state
 * is kept between calls apart from the observer list, so each call's reply goes to every observer
 * currently registered.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.NewMaintainHelpPeopleBean;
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

public class NewMaintainHelpPeopleManager extends Observable {

    private static NewMaintainHelpPeopleManager newMaintainPoolManager = null;

    /**
     * Lazy, synchronized creation, so all callers share one object and one set of observers.
     */
    public static synchronized NewMaintainHelpPeopleManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainHelpPeopleManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();
    private NewMaintainHelpPeopleManager() {
    }

    /**
     * 请求人员信息
     */
    public void request(String pkMaintaskbill) {
        // Builds a POST whose form body carries user id and account code, both read from the
        // application object, plus the caller's task bill key. executeAsync at the end makes the
        // method return before any reply exists.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/queryraninfo");

        LinkedList<NameValuePair> params = new LinkedList<>();

        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("pk_maintaskbill", pkMaintaskbill));

        UrlEncodedFormBody body = new UrlEncodedFormBody(params);
        request.setHttpBody(body);

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                // The state code chooses the result. 0 gives a parsed bean, 4 gives the server's
                // error text, and anything else gives a fixed error String.
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    Gson gson = GsonUtils.getGsson();
                    NewMaintainHelpPeopleBean bean = gson.fromJson(responseBody, NewMaintainHelpPeopleBean.class);
                    // Without setChanged, the notifyObservers that follows would reach no
                    // observer.
                    setChanged();
                    notifyObservers(bean);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // If the server's message is empty or null, the fixed failure text is sent
                    // instead, so observers always get a non-empty String.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Network or HTTP failures send the same fixed text used for code 4 replies that
                // have no message.
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
