/*
 * Queries one page of plan detail records with caller-chosen filters and reports a MyplanBean or
 * an error String to observers of one process-wide instance. getMyplan builds the form, posts it
 * asynchronously through LiteHttpManager and returns. The listener then turns the reply's state
 * code into exactly one notification per reply. This instance has its own observer list, separate
 * from the other managers that send the same query.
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
 * Describe : MyPlanManager
 */
public class MyPlanManager extends Observable {


    /**
     * Lazily assigned by getInstance; no other code here writes it.
     */
    private static MyPlanManager myPlanManager;

    private String TAG = this.getClass().getSimpleName();

    private MyPlanManager() {

    }

    /**
     * Locking the whole method keeps concurrent first callers from ending up with different
     * instances and so different observers.
     */
    public synchronized static MyPlanManager getInstance() {
        if (myPlanManager == null) {
            myPlanManager = new MyPlanManager();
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
        // The user id and account code come from App at call time, followed by the seven caller
        // values in a fixed order. currentPage is an int and is converted with String.valueOf
        // before it is sent as currenpage.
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
        // Anonymous listener, so setChanged and notifyObservers act on the enclosing
        // MyPlanManager.
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: " + s);
                ResponseDataCode code = new ResponseDataCode(s);
                Log.i(TAG, "" + (code.mStateCode == 0));
                // State 0 parses result into MyplanBean. State 4 forwards the server's mErrorMsg,
                // or a fixed text when that message is null or empty. Every other code gets a
                // generic error text.
                if (code.mStateCode == 0) {
                    Log.i(TAG, "发送");
                    MyplanBean data = GsonUtils.getGsson().fromJson(code.result, MyplanBean.class);
                    // Observable.notifyObservers ignores the call unless setChanged ran first,
                    // which is why each branch repeats the pair.
                    setChanged();
                    notifyObservers(data);

                } else if (code.mStateCode == 4) {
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
                // Network errors send a String too, so observers must check the argument type
                // before casting to MyplanBean.
                notifyObservers("网络请求失败！");
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }


}
