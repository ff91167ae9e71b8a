/*
 * Fetches the details of one equipment entry of a maintenance bill and passes them straight to
 * observers without storing anything. request posts the entry key with the current user id and
 * account code. On success the whole response is parsed and its equipItemBean is sent as the
 * notification argument, while errors send a message string. Observers run on whichever thread
 * delivers the HTTP callback.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipItemInfo;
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
import java.util.List;
import java.util.Observable;

public class NewMaintainEquipDetailManager extends Observable {
    /**
     * Single shared instance, created lazily under the synchronized accessor, so observers added
     * once receive every later result.
     */
    private static NewMaintainEquipDetailManager newMaintainPoolManager;
    private String TAG = this.getClass().getSimpleName();

    private NewMaintainEquipDetailManager() {

    }

    public static synchronized NewMaintainEquipDetailManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainEquipDetailManager();
        }
        return newMaintainPoolManager;
    }

    public void request(String pkMaintaskbillequi) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymaintaskbillequidetails");
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        pairs.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        pairs.add(new NameValuePair("pk_maintaskbillequi", pkMaintaskbillequi));
        request.setHttpBody(new UrlEncodedFormBody(pairs));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i(TAG, "onSuccess: " + data);
                ResponseDataCode dataCode = new ResponseDataCode(data);
                if (dataCode.mStateCode == 0) {
                    // The whole body is parsed, not the result field; if the JSON has no
                    // equipItemBean, Gson leaves it null and observers receive null.
                    MaintainEquipItemInfo equipItemInfo = GsonUtils.getGsson().fromJson(data,MaintainEquipItemInfo.class);
                    setChanged();
                    notifyObservers(equipItemInfo.equipItemBean);
                } else if (dataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(dataCode.mErrorMsg) ? "网络请求失败!" : dataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            // Transport failures send the same fixed text used as the fallback for state code 4,
            // so observers cannot tell the two apart by message.
            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
