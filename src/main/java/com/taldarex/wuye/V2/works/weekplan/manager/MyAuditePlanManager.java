/*
 * Fetches one page of plan detail records that match the caller's filters, and delivers the parsed
 * MyplanBean or an error text to observers of a single shared instance. getMyplan posts a
 * URL-encoded form to queryPlanReportBill_d through LiteHttpManager and returns at once. The
 * listener later calls setChanged and notifyObservers with the outcome. Because this class keeps
 * its own singleton, its observers hear only queries made through it, not those sent by the other
 * managers that use the same endpoint.
 */
package com.taldarex.wuye.V2.works.weekplan.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.weekplan.bean.MyplanBean;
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

/**
 * Describe : MyAuditePlanManager
 */
public class MyAuditePlanManager extends Observable {


    /**
     * Built on the first getInstance call and reused by every caller after that.
     */
    private static MyAuditePlanManager myPlanManager;

    private String TAG = this.getClass().getSimpleName();

    private MyAuditePlanManager() {

    }

    /**
     * synchronized stops two concurrent first calls from creating two instances whose observers
     * would each miss the other's results.
     */
    public synchronized static MyAuditePlanManager getInstance() {
        if (myPlanManager == null) {
            myPlanManager = new MyAuditePlanManager();
        }
        return myPlanManager;
    }

    /**
     * @param currentPage      当前的页码
     * @param Expirationdate  1-本周,2-下周,3-已过期,4-全部
     * @param Source_type  0：登录人产生；1：分解下来；不传则查全部
     * @param Finish 0：未完成；1：已完成；不传则查全部
     * @param Pk_planreport  报告id
     * @param IsSubordinate  0：我的；1：下属；不传则查自己
     * @param Type  验证：3
     */
    public void getMyplan(int currentPage, String Expirationdate, String Source_type, String Finish, String Pk_planreport,String IsSubordinate,String Type) {
        // Filter strings pass through unchecked, and the int page is turned into text and sent
        // under the key currenpage. For example, a currentPage of 2 goes out as "2".
        Log.i(TAG, "getMyplan");

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/queryPlanReportBill_d");
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("currenpage",  String.valueOf(currentPage)));
        params.add(new NameValuePair("Expirationdate", Expirationdate));
        params.add(new NameValuePair("Source_type", Source_type));
        params.add(new NameValuePair("IsSubordinate", IsSubordinate));
        params.add(new NameValuePair("Finish", Finish));
        params.add(new NameValuePair("Pk_planreport", Pk_planreport));
        params.add(new NameValuePair("Type", Type));
        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: " + s);
                ResponseDataCode code = new ResponseDataCode(s);
                Log.i(TAG, "" + (code.mStateCode == 0));
                // Three outcomes reach observers: state 0 gives a MyplanBean, state 4 gives a
                // server message, and any other state gives a generic error text.
                if (code.mStateCode == 0) {
                    Log.i(TAG, "发送");
                    MyplanBean data = GsonUtils.getGsson().fromJson(code.result, MyplanBean.class);
                    setChanged();
                    notifyObservers(data);

                } else if (code.mStateCode == 4) {
                    setChanged();
                    // TextUtils.isEmpty treats both a null and a zero-length mErrorMsg as missing,
                    // so the fixed text replaces it in either case.
                    notifyObservers(TextUtils.isEmpty(code.mErrorMsg) ? "请求出错!" : code.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("请求出错！");
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                Log.i("TAG", "response = " + response);
                setChanged();
                // A transport failure is also a String, so observers tell data from errors only by
                // checking for MyplanBean.
                notifyObservers("网络请求失败！");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


}
