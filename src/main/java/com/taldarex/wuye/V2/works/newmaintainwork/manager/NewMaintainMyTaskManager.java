/*
 * Queries the current user's maintenance task bills from the querymainbillmybill endpoint and
 * reports them to Observable observers. Unlike the other managers, it takes account code and user
 * id from the caller instead of the application object. The reply reaches observers asynchronously
 * as a MaintainWorkBean parsed from the result field, or as a String on failure.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.newmaintainwork.bean.MaintainWorkBean;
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

public class NewMaintainMyTaskManager extends Observable {

    private static NewMaintainMyTaskManager newMaintainPoolManager = null;

    /**
     * Lazy synchronized singleton, so one observer list serves all callers.
     */
    public static synchronized NewMaintainMyTaskManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainMyTaskManager();
        }

        return newMaintainPoolManager;
    }

    private String TAG = getClass().getSimpleName();
    private NewMaintainMyTaskManager() {
    }

    /**
     * All seven values come from the caller and go to QueryMaintainParameter unchanged, including
     * the paging values, which stay Strings.
     */
    public void getTaskData(String AccountCode,String UserId,String queryDate,String jobstateArray, String orderbysql,String pageSize,String currenpage) {
        // The string from getRequestString() is appended directly to the endpoint path. The POST
        // carries no form body.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/newmain/querymainbillmybill"+(new QueryMaintainParameter(AccountCode,UserId,queryDate,jobstateArray,orderbysql,pageSize,currenpage)).getRequestString());

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String responseBody, Response<String> response) {
                super.onSuccess(responseBody, response);
                Log.i(TAG, "onSuccess: " + responseBody);
                ResponseDataCode responseDataCode = new ResponseDataCode(responseBody);
                if (responseDataCode.mStateCode == 0) {
                    // Only responseDataCode.result is parsed here, not the whole body, unlike the
                    // managers that read the full reply.
                    MaintainWorkBean bean = GsonUtils.getGsson().fromJson(responseDataCode.result, MaintainWorkBean.class);
                    setChanged();
                    notifyObservers(bean);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    // Code 4 forwards the server message, or the fixed failure text when that
                    // message is empty.
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport failures give observers the same String as an empty code 4 reply.
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
    }
}
