/*
 * Requests home page statistics for a given time value from the queryhomepagestatistics endpoint
 * and hands them to Observable observers. Callers register on the single shared instance and call
 * getData. The reply then arrives asynchronously as either the inner maintainMainData object or a
 * String error message. Observers distinguish the two by type, and every registered observer gets
 * every reply.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainMainDataBean;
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

public class NewMaintainMainManager extends Observable {

    private static NewMaintainMainManager newMaintainPoolManager = null;

    /**
     * Synchronized lazy creation of the one shared instance and its observer list.
     */
    public static synchronized NewMaintainMainManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainMainManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();
    private NewMaintainMainManager() {
    }

    /**
     * Posts user id, account code and time as a URL-encoded form. The time string is passed on
     * unchanged, and nothing here checks its format or emptiness.
     */
    public void getData(String time) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/queryhomepagestatistics");

        LinkedList<NameValuePair> params = new LinkedList<>();

        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("time", time));

        UrlEncodedFormBody body = new UrlEncodedFormBody(params);

        request.setHttpBody(body);

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                // State code 0 parses the body, 4 forwards the server's message, and other codes
                // send a fixed error text.
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    Gson gson = GsonUtils.getGsson();

                    MaintainMainDataBean bean = gson.fromJson(responseBody, MaintainMainDataBean.class);
                    setChanged();
                    // Observers receive the maintainMainData field, not the MaintainMainDataBean
                    // wrapper. If the JSON lacks that field, Gson leaves it null and observers get
                    // a null argument.
                    notifyObservers(bean.maintainMainData);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // An empty server message is replaced by the fixed failure text also used in
                    // onFailure.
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
                // setChanged precedes every notify, because Observable ignores notifyObservers
                // while the changed flag is clear.
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
