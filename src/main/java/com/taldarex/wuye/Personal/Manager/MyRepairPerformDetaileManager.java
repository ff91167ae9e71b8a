/*
 * Fetches repair performance detail for a time range and hands the outcome to registered
 * observers. The start and end times go into the URL query string of a POST, which LiteHttpManager
 * runs asynchronously. The JSON reply is parsed into MyRepairPerformDetaileInfo, and observers
 * receive one of two things. They get that object on success, or a String holding either the
 * server's failmessage or a fixed network-error text.
 */
package com.taldarex.wuye.Personal.Manager;

import android.util.Log;

import com.taldarex.wuye.Personal.Parameter.MyPerformDetaileParameter;
import com.taldarex.wuye.Personal.bean.MyRepairPerformDetaileInfo;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseData;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Observable;

public class MyRepairPerformDetaileManager extends Observable {

    public static MyRepairPerformDetaileManager mMyPerformDetaileManager = null;

    /**
     * The accessor is synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized MyRepairPerformDetaileManager getIntance() {
        if (mMyPerformDetaileManager == null) {
            mMyPerformDetaileManager = new MyRepairPerformDetaileManager();
        }
        return mMyPerformDetaileManager;
    }

    public void getMyPerformDetaileData(String starttime, String endtime) {
        Log.i("HSL", "beginTime == " + starttime);
        Log.i("HSL", "endTime == " + endtime);
        // MyPerformDetaileParameter turns the two times into the query string appended here; the
        // POST itself carries no body.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/lsServer/queryWorkBillKpiTwo"
                + new MyPerformDetaileParameter(starttime,endtime).getRequestString());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i("HSL", "repairPerformDetail sss == " + s);
                MyRepairPerformDetaileInfo info = GsonUtils.getGsson().fromJson(s, MyRepairPerformDetaileInfo.class);
                // A missing result field counts as success and the whole info object is sent. A
                // result equal to ResponseData.CODE_FAIL sends only the failmessage string. Any
                // other result also sends the info object.
                if (info.result != null) {
                    if (Utils.isStringEquals(info.result, ResponseData.CODE_FAIL)) {
                        setChanged();
                        notifyObservers(info.failmessage);
                    } else {
                        setChanged();
                        notifyObservers(info);
                    }
                } else {
                    setChanged();
                    notifyObservers(info);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Transport failures reach observers as a fixed string, the same type as a
                // server-side failmessage.
                setChanged();
                notifyObservers("网络请求失败！");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

}
