/*
 * Fetches one page of the maintenance equipment pool and passes it to observers without storing
 * it. getPoolData appends the query built by QueryMaintainEquipParameter to the endpoint URL and
 * posts with no body. A successful response is parsed as a whole into MaintainEquipBean and sent
 * as the notification argument; server errors and network failures send a message string instead.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainEquipBean;
import com.taldarex.wuye.V2.works.newmaintainwork.parameter.QueryMaintainEquipParameter;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Observable;

public class NewMaintainEquipManager extends Observable {

    /**
     * Lazily created shared instance; every observer added to it receives the results of all pool
     * requests, whichever caller started them.
     */
    private static NewMaintainEquipManager newMaintainPoolManager;
    private String TAG = this.getClass().getSimpleName();

    private NewMaintainEquipManager() {

    }

    public static synchronized NewMaintainEquipManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainEquipManager();
        }
        return newMaintainPoolManager;
    }

    /**
     * Returns at once; the page arrives later through notifyObservers, and setChanged precedes
     * each notify because Observable ignores notifications otherwise.
     */
    public void getPoolData(String page, String limit, String agent_flag) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymaintaskbillequi" + new QueryMaintainEquipParameter(page, limit, agent_flag).getRequestString());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.i(TAG, "onSuccess: " + data);
                ResponseDataCode dataCode = new ResponseDataCode(data);
                if (dataCode.mStateCode == 0) {
                    // Unlike the list query, the whole body is parsed here rather than the result
                    // field.
                    MaintainEquipBean maintainEquipBean = GsonUtils.getGsson().fromJson(data,MaintainEquipBean.class);
                    setChanged();
                    notifyObservers(maintainEquipBean);
                } else if (dataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(dataCode.mErrorMsg) ? "网络请求失败!" : dataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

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
