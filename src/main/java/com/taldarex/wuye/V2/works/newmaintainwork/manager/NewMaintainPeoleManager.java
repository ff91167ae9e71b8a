/*
 * Requests the executors of one maintenance task bill from the querymainexecutor endpoint and
 * passes the result to Observable observers. Callers register an Observer on the shared instance,
 * then call getPoolData. The observer later receives either a NewInspectionPeopleInfo parsed from
 * the whole reply or a String error. That bean type comes from the newInspection package, so
 * changes to it affect this reply as well.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newInspection.bean.NewInspectionPeopleInfo;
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

public class NewMaintainPeoleManager extends Observable {

    private static NewMaintainPeoleManager newMaintainPoolManager = null;

    /**
     * Creates the single instance on first use. Synchronization keeps concurrent first calls from
     * making two.
     */
    public static synchronized NewMaintainPeoleManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainPeoleManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();
    private NewMaintainPeoleManager() {
    }

    /**
     * Sends user id, account code and the given key as a URL-encoded POST form. The method returns
     * before the reply, which arrives only through observers.
     */
    public void getPoolData(String pkFrequence) {
        Log.i(TAG, "getPoolData: " + pkFrequence);

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymainexecutor");

        LinkedList<NameValuePair> params = new LinkedList<>();

        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        // The value passed in as pkFrequence is sent under the key pk_maintaskbill, so callers
        // must supply a task bill key here.
        params.add(new NameValuePair("pk_maintaskbill", pkFrequence));

        UrlEncodedFormBody body = new UrlEncodedFormBody(params);


        request.setHttpBody(body);

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                // State code 0 parses the full body, 4 forwards the server message, and any other
                // code sends a fixed error String.
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    Gson gson = GsonUtils.getGsson();
                    // The entire response text is parsed into NewInspectionPeopleInfo, not only a
                    // result field.
                    NewInspectionPeopleInfo bean = gson.fromJson(responseBody, NewInspectionPeopleInfo.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // A null or empty server message falls back to the text used for transport
                    // failures.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // setChanged is required before each notify, or Observable would skip the
                // observers.
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
