/*
 * Queries the equipment maintenance list for a page and date range and passes the parsed list to
 * observers. getEquipData builds a query string with QueryMaintainParameter, appends it to the
 * endpoint URL and sends a POST with no form body. On success the result field becomes a
 * MaintainEquipListBean notification argument; errors send a message string, so observers branch
 * on the argument's type.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipListBean;
import com.taldarex.wuye.V2.works.newmaintainwork.parameter.QueryMaintainParameter;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Observable;

public class NewMaintainEquipListManager extends Observable {
    private static NewMaintainEquipListManager newMaintainPoolManager;
    private String TAG = this.getClass().getSimpleName();

    private NewMaintainEquipListManager() {

    }

    public static synchronized NewMaintainEquipListManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainEquipListManager();
        }
        return newMaintainPoolManager;
    }

    /**
     * Every argument is a string handed unchanged to QueryMaintainParameter, which alone decides
     * how they appear in the URL.
     */
    public void getEquipData(String page, String limit, String startDate, String endDate, String agent_flag,String executor) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymainbillmyequi" + new QueryMaintainParameter(page, limit, startDate, endDate, agent_flag,executor).getRequestString());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i(TAG, "onSuccess: " + data);
                ResponseDataCode dataCode = new ResponseDataCode(data);
                // Only state code 0 parses result; code 4 forwards the server message or a fixed
                // fallback, and other codes send a generic error text.
                if (dataCode.mStateCode == 0) {
                    MaintainEquipListBean listBean = GsonUtils.getGsson().fromJson(dataCode.result, MaintainEquipListBean.class);
                    setChanged();
                    notifyObservers(listBean);
                } else if (dataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(dataCode.mErrorMsg) ? "网络请求失败!" : dataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            // Network or HTTP failures notify with the fixed failure text on the callback's
            // thread.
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
