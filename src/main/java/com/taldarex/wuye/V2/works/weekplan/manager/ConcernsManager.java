/*
 * Sends four POST form requests about plan records to the address from ApiContant.getPmAddress: a
 * paged record query, an evaluation update, an attention request and an evaluation-result query.
 * Each method puts the logged-in user id and account code first, then its own fields, and hands
 * the request to LiteHttpManager to run asynchronously, so it returns before any reply. Outcomes
 * reach whoever observes the one shared instance through setChanged and notifyObservers, as a
 * decoded bean, a fixed success text or a fixed failure text.
 */
package com.taldarex.wuye.V2.works.weekplan.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.weekplan.bean.AppraiseResultOutBean;
import com.taldarex.wuye.V2.works.weekplan.bean.ConcernsBean;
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

public class ConcernsManager extends Observable {
    /**
     * Created lazily by getInstance and then shared, so every screen that adds an observer hears
     * the results of every request sent through this class.
     */
    private static ConcernsManager mManager;
    private String TAG=this.getClass().getSimpleName();
    private ConcernsManager() {

    }
    /**
     * synchronized makes the null check and the assignment one step, so two first calls at once
     * cannot build two instances with separate observer lists.
     */
    public synchronized static ConcernsManager getInstance() {
        if (mManager == null) {
            mManager = new ConcernsManager();
        }
        return mManager;
    }

    /**
     * Arguments are sent unchanged as strings, with currentPage under the key currenpage. On state
     * code 0 the result is parsed into ConcernsBean for observers; any other state code sends no
     * notification at all.
     */
    public void request(String currentPage, String pageSize, String type, String pk_planReport) {

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/queryplanrecord");
        List<NameValuePair> params = new LinkedList<>();
        // Identity values are read from the application object at call time, so a request made
        // after a user switch carries the new user's id.
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("currenpage",currentPage));
        params.add(new NameValuePair("type",type));
        params.add(new NameValuePair("pageSize", pageSize));
        params.add(new NameValuePair("pk_planreport_d",pk_planReport));

        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        // The listener is an anonymous inner class, so setChanged and notifyObservers below act on
        // the enclosing ConcernsManager.
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: "+s);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    Log.i(TAG,  "onSuccess: " + code.result);
                    ConcernsBean data = GsonUtils.getGsson().fromJson(code.result, ConcernsBean.class);
                    // setChanged must come first: Observable.notifyObservers does nothing while
                    // the changed flag is clear, and it clears the flag after notifying.
                    setChanged();
                    notifyObservers(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // A network failure delivers a String instead of a bean, so observers tell the two
                // outcomes apart with instanceof.
                notifyObservers("网络请求失败!");
            }
        });
        // Returns at once and the listener fires later, so callers need to add their observer
        // before calling.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * pk_planrecord is optional: when null its key is left out of the form, while the other three
     * fields are always sent. Success delivers a fixed String, so observers can tell it from the
     * failure text only by comparing contents, not by type.
     */
    public void requestAppraise(String evaluatesatisfaction,String evaluatememo,String pk_planrecord,String pk_planreport_d ){

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/updateplanrecord");
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        if(pk_planrecord!=null) {
            params.add(new NameValuePair("pk_planrecord", pk_planrecord));
        }
        params.add(new NameValuePair("evaluatememo",evaluatememo));
        params.add(new NameValuePair("evaluatesatisfaction", evaluatesatisfaction));
        params.add(new NameValuePair("pk_planreport_d",pk_planreport_d));

        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: "+s);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    setChanged();
                    notifyObservers("评价成功");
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

    /**
     * planreport_d_state is sent as type, and the second argument is sent under the key
     * pk_planreport_d, whatever its parameter name.
     */
    public void requestAttention(String planreport_d_state,String pk_planrecord) {

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/addplanattention");
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("type",planreport_d_state));
        params.add(new NameValuePair("pk_planreport_d", pk_planrecord));

        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: "+s);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    Log.i(TAG,  "onSuccess: " + code.result);

                    setChanged();
                    notifyObservers("关注成功");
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

    /**
     * Observers here are the same set as for request, so a listener waiting for ConcernsBean can
     * also receive the AppraiseResultOutBean parsed below.
     */
    public void requestAppraiseResult(String pk_planreport_d ){

        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/queryplanrecordbypj");
        List<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
        params.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
        params.add(new NameValuePair("pk_planreport_d",pk_planreport_d));

        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: "+s);
                ResponseDataCode code = new ResponseDataCode(s);
                if (code.mStateCode == 0) {
                    Log.i(TAG, "onSuccess: " + code.result);
                    AppraiseResultOutBean data = GsonUtils.getGsson().fromJson(code.result,AppraiseResultOutBean.class);
                    setChanged();
                    notifyObservers(data);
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
