/*
 * A singleton Observable that posts the attachment query for one record and broadcasts the
 * outcome. Observers get an EnclosureBean parsed from the reply's result when its state code is 0,
 * and a message text otherwise. Callers register as observers, call checkDate with the record key
 * and tell the replies apart by type. The request runs asynchronously through LiteHttpManager, so
 * the result arrives after checkDate returns.
 */
package com.taldarex.wuye.V2.system.enclosure;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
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
 * 查询单据的附件列表，结果以EnclosureBean通知观察者，出错时通知提示文字
 */
public class EnclosureManager extends Observable {

    public static EnclosureManager getInstance() {
        return EnclosureManagerHolder.manager;
    }

    public void checkDate(String pkStd) {
        // The form carries the user id, the account code and the record key, and is posted
        // url-encoded.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/queryBillDoc");
        LinkedList<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("pk_std", pkStd));
        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                // setChanged must come first, since notifyObservers does nothing unless the
                // Observable is marked changed.
                setChanged();
                if (responseDataCode.mStateCode == 0) {
                    notifyObservers(GsonUtils.getGsson().fromJson(responseDataCode.result, EnclosureBean.class));
                } else {
                    // An empty or null server message falls back to a generic failure text, so
                    // this branch never sends an empty message.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * The holder class creates the single instance on the first call to getInstance, and JVM class
     * initialisation keeps it to one.
     */
    private static class EnclosureManagerHolder {
        private final static EnclosureManager manager = new EnclosureManager();
    }
}
