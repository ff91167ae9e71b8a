/*
 * Sends the user's credentials and any filters as form-encoded POST requests to the EHS endpoints,
 * then reports each outcome to registered observers through java.util.Observable. Each public
 * method builds its own request, starts it asynchronously, and returns at once. Its listener later
 * publishes either a parsed bean or a plain error String. Every request shares the same observer
 * list, so an observer must check the argument's type to tell a result from an error. A String
 * does not say which request failed.
 */
package com.taldarex.wuye.V2.ehs.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.bean.ContingencyPlanBean;
import com.taldarex.wuye.V2.ehs.bean.ContingencyPlanDetailBean;
import com.taldarex.wuye.V2.ehs.bean.ContingencyTypeResultBean;
import com.taldarex.wuye.V2.ehs.bean.EhsProjectBean;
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
 * Observers receive a ContingencyTypeResultBean, ContingencyPlanBean, ContingencyPlanDetailBean or
 * EhsProjectBean on success, and a String on any kind of failure.
 */
public class ContingencyPlanManager extends Observable {
    /**
     * Built from the runtime class, so a subclass instance logs under the subclass name.
     */
    private String TAG = this.getClass().getName();

    public ContingencyPlanManager() {

    }

    /**
     * Requests the contingency plan type data and publishes it as a ContingencyTypeResultBean.
     * Only the account code and the second user id from the application object are sent.
     */
    public void queryprojectinfo() {
        // The full URL is the configured base address plus the endpoint path, with no separator
        // added between them.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_CONTINGENCY_PLAN_TYPE);
        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId2 = myApplication.getUserId_2();

        // Every request in this class starts with the same UserId and AccountCode pair, in this
        // order.
        List<NameValuePair> list = new LinkedList<NameValuePair>();
        list.add(new NameValuePair("UserId", userId2));
        list.add(new NameValuePair("AccountCode", accountCode));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e(TAG, "onSuccess=" + data);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                // A state code of 0 means success, and the result field holds the JSON that is
                // turned into the bean.
                if (responseDataCode.mStateCode == 0) {
                    String result = responseDataCode.result;
                    ContingencyTypeResultBean parse = GsonUtils.getGsson().fromJson(result, ContingencyTypeResultBean.class);
                    // setChanged must come before each notifyObservers, because Observable skips
                    // notification while the changed flag is clear. Each notify resets the flag.
                    setChanged();
                    notifyObservers(parse);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" :
                            responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // Transport failures publish a localized string from resources rather than the
                // exception. The exception message is only logged.
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
                Log.i(TAG,"onFailure=" + e.getMessage());
            }
        });
        // Runs in the background, so the method returns before any observer is notified.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Fetches one page of contingency plans and publishes it as a ContingencyPlanBean. The three
     * pk_ arguments are optional filters, while page and pageSize are always sent.
     */
    public void queryContingencyPlan(String pk_project, String pk_onetype, String pk_accidenttype, String page, String pageSize) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_CONTINGENCY_PLAN);
        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId2 = myApplication.getUserId_2();

        List<NameValuePair> list = new LinkedList<NameValuePair>();
        list.add(new NameValuePair("UserId", userId2));
        list.add(new NameValuePair("AccountCode", accountCode));
        // A filter that is null or empty is left out of the form entirely rather than sent blank.
        // For example, ("P1", "", null, "1", "20") sends UserId, AccountCode, pk_project=P1,
        // page=1 and pageSize=20.
        if (!TextUtils.isEmpty(pk_project))
        list.add(new NameValuePair("pk_project", pk_project));
        if (!TextUtils.isEmpty(pk_onetype))
            list.add(new NameValuePair("pk_onetype", pk_onetype));
        if (!TextUtils.isEmpty(pk_accidenttype))
            list.add(new NameValuePair("pk_accidenttype", pk_accidenttype));
        // The page parameters go unchecked and are added after the filters, so the caller chooses
        // the numbering and the size.
        list.add(new NameValuePair("page", page));
        list.add(new NameValuePair("pageSize", pageSize));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e(TAG, "onSuccess=" + data);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                // The branching matches queryprojectinfo; only the target bean type differs.
                if (responseDataCode.mStateCode == 0) {
                    String result = responseDataCode.result;
                    ContingencyPlanBean parse = GsonUtils.getGsson().fromJson(result, ContingencyPlanBean.class);
                    setChanged();
                    notifyObservers(parse);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" :
                            responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
                Log.i(TAG,"onFailure=" + e.getMessage());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Loads a single plan's details by its key and publishes a ContingencyPlanDetailBean.
     */
    public void queryContingencyPlanDetailByPk(String pk_contingencyplan) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_CONTINGENCY_PLAN_DETAIL);
        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId2 = myApplication.getUserId_2();

        List<NameValuePair> list = new LinkedList<NameValuePair>();
        list.add(new NameValuePair("UserId", userId2));
        list.add(new NameValuePair("AccountCode", accountCode));
        // Unlike the list filters, this key is added without an empty check.
        list.add(new NameValuePair("pk_contingencyplan", pk_contingencyplan));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e(TAG, "onSuccess=" + data);
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                if (responseDataCode.mStateCode == 0) {
                    String result = responseDataCode.result;
                    // The detail JSON is parsed from the same result field that the list and type
                    // calls use.
                    ContingencyPlanDetailBean parse = GsonUtils.getGsson().fromJson(result, ContingencyPlanDetailBean.class);
                    setChanged();
                    notifyObservers(parse);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" :
                            responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
                Log.i(TAG,"onFailure=" + e.getMessage());
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Retrieves the EHS project list and publishes it as an EhsProjectBean. The project keys it
     * returns are presumably what callers pass as pk_project, though nothing here ties the two
     * together.
     */
    public void getEhsProjects() {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.EHS_PROJECTS);
        App myApplication = App.getMyApplication();
        String accountCode = myApplication.getAccountCode();
        String userId2 = myApplication.getUserId_2();

        List<NameValuePair> list = new LinkedList<NameValuePair>();
        list.add(new NameValuePair("UserId", userId2));
        list.add(new NameValuePair("AccountCode", accountCode));
        request.setHttpBody(new UrlEncodedFormBody(list));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                // This listener does not log the raw response body, unlike the other three.
                ResponseDataCode responseDataCode = new ResponseDataCode(data);
                if (responseDataCode.mStateCode == 0) {
                    String result = responseDataCode.result;
                    // Success is parsed as for the other calls, but into an EhsProjectBean.
                    EhsProjectBean parse = GsonUtils.getGsson().fromJson(result, EhsProjectBean.class);
                    setChanged();
                    notifyObservers(parse);
                } else if (responseDataCode.mStateCode == 4) {
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" :
                            responseDataCode.mErrorMsg);
                } else {
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Uses the same resource string as every other onFailure, so network errors look
                // identical across the calls.
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
                Log.i(TAG,"onFailure=" + e.getMessage());
            }
        });
        // As with the other calls, the result arrives only later through the observers.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
