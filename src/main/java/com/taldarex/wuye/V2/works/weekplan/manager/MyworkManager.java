/*
 * Loads one page of plan detail records matching the supplied filters and notifies observers of
 * the shared instance with a MyplanBean or an error String. getMyplan posts a URL-encoded form to
 * queryPlanReportBill_d through LiteHttpManager and returns immediately. The listener later maps
 * the reply's state code to a single notification. Observers registered on this class are kept
 * apart from those of the other managers that call the same endpoint.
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
 * Describe : MyworkManager
 */
public class MyworkManager extends Observable {


    /**
     * Holds the instance handed out by getInstance, which creates it on the first call.
     */
    private static MyworkManager myPlanManager;

    private String TAG = this.getClass().getSimpleName();

    /**
     * synchronized guards the check-then-create, so concurrent first callers share one instance
     * and one observer list.
     */
    public synchronized static MyworkManager getInstance() {
        if (myPlanManager == null) {
            myPlanManager = new MyworkManager();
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
        // The form always carries the user id and account code from App, then the caller's values
        // in a fixed order. The int page becomes text under the key currenpage, so a currentPage
        // of 1 is sent as "1".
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
        // The anonymous listener's setChanged and notifyObservers calls act on the enclosing
        // MyworkManager instance.
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: " + s);
                ResponseDataCode code = new ResponseDataCode(s);
                Log.i(TAG, "" + (code.mStateCode == 0));
                // Three branches, one notification each: MyplanBean for state 0, the server
                // message or a fixed text for state 4, and a generic error text for any other
                // state.
                if (code.mStateCode == 0) {
                    Log.i(TAG, "发送");
                    MyplanBean data = GsonUtils.getGsson().fromJson(code.result, MyplanBean.class);
                    setChanged();
                    notifyObservers(data);

                } else if (code.mStateCode == 4) {
                    // Observable only delivers after setChanged, so that call comes before every
                    // notifyObservers here.
                    setChanged();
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
                // Transport failures also reach observers as a String, so they must test for
                // MyplanBean before using the argument as data.
                notifyObservers("网络请求失败！");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


}
