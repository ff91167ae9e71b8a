/*
 * Retrieves one page of plan detail records and hands the parsed MyplanBean, or an error String,
 * to observers of a shared singleton. getMyplan sends the user id, account code and seven caller
 * filters as a URL-encoded POST to queryPlanReportBill_d and returns before the reply. The
 * listener then sends one notification for each reply. Since this class holds its own instance,
 * observers added here hear only this class's queries, even though the request is the same as in
 * the other plan managers.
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
 * Describe : MySubordinatePlanManager
 */
public class MySubordinatePlanManager extends Observable {


    /**
     * Single shared instance, created on first use by getInstance.
     */
    private static MySubordinatePlanManager myPlanManager;

    private String TAG = this.getClass().getSimpleName();

    private MySubordinatePlanManager() {

    }

    /**
     * The method is synchronized so the lazy creation cannot race and produce two instances.
     */
    public synchronized static MySubordinatePlanManager getInstance() {
        if (myPlanManager == null) {
            myPlanManager = new MySubordinatePlanManager();
        }
        return myPlanManager;
    }

    /**
     * 获取我的下属周计划
     *
     * @param currentPage      当前的页码
     * @param Expirationdate  1-本周,2-下周,3-已过期,4-全部
     * @param Source_type  0：登录人产生；1：分解下来；不传则查全部
     * @param Finish 0：未完成；1：已完成；不传则查全部
     * @param Pk_planreport  报告id
     * @param IsSubordinate  0：我的；1：下属；不传则查自己
     * @param Type  验证：0是查私有计划，1是查公共计划，3是上级的私有计划，4是上级的公共计划
     */
    public void getMyplan(int currentPage, String Expirationdate, String Source_type, String Finish, String Pk_planreport,String IsSubordinate,String Type) {
        // No filter is checked or defaulted here; each String, null included, is handed to the
        // form as given. The page number is the only value converted, through String.valueOf, and
        // its key is currenpage.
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
        // setChanged and notifyObservers inside this anonymous class refer to the outer
        // MySubordinatePlanManager.
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: " + s);
                ResponseDataCode code = new ResponseDataCode(s);
                Log.i(TAG, "" + (code.mStateCode == 0));
                // Only state 0 yields data. State 4 relays the server's message, and any other
                // state relays a generic error, so each reply still produces exactly one
                // notification.
                if (code.mStateCode == 0) {
                    Log.i(TAG, "发送");
                    MyplanBean data = GsonUtils.getGsson().fromJson(code.result, MyplanBean.class);
                    // The changed flag must be set before each notifyObservers, because Observable
                    // sends nothing otherwise and resets the flag after sending.
                    setChanged();
                    notifyObservers(data);

                } else if (code.mStateCode == 4) {
                    setChanged();
                    // The server text is used only when TextUtils.isEmpty is false, which means
                    // neither null nor zero-length.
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
                // Failure arrives as a String, so observers need an instanceof MyplanBean check to
                // separate results from errors.
                notifyObservers("网络请求失败！");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


}
