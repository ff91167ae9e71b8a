/*
 * Sends the visitor list queries to the server and reports the results to observers through
 * java.util.Observable. Both methods build a form-encoded POST with the account code and user id
 * from App plus query and paging fields, and run it asynchronously. The reply is parsed with
 * ResponseDataCode: state 0 yields a VisitorListOutInfo, state 4 yields the server message or a
 * default text, any other state yields a fixed error text, and a transport failure yields the
 * exception text. Observers tell these outcomes apart only by type.
 */
package com.taldarex.wuye.V2.visitor;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.visitor.bean.VisitorListOutInfo;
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
import java.util.Observable;

public class MyVisitorListManger extends Observable {
  private static MyVisitorListManger mManager;
  private String TAG = getClass().getSimpleName();

  private MyVisitorListManger() {
  }

  /**
   * synchronized makes the lazy creation produce one shared instance even when called from several
   * threads. Results of both query methods go to the same observer set, so an observer added for
   * one request also receives the other's results.
   */
  public static synchronized MyVisitorListManger getInstance() {
    if (mManager == null) {
      mManager = new MyVisitorListManger();
    }
    return mManager;
  }

  /**
   * Queries visitors by a statistics filter. type, statisticsType and date are sent exactly as
   * given, while the int paging values are sent as decimal strings, e.g. currenpage 2 becomes "2".
   */
  public void checkVisitorListData(String type, String statisticsType, String date, int currenpage, int pageSize) {
    StringRequest stringRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.QUERY_Visitor_List_BY_Statistics);
    LinkedList<NameValuePair> data = new LinkedList<>();
    data.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
    data.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
    data.add(new NameValuePair("statisticsType", statisticsType));
    data.add(new NameValuePair("type", type));
    data.add(new NameValuePair("date", date));
    data.add(new NameValuePair("currenpage", currenpage + ""));
    data.add(new NameValuePair("pageSize", pageSize + ""));
    UrlEncodedFormBody bodyEntity = new UrlEncodedFormBody(data);
    stringRequest.setHttpBody(bodyEntity);
    stringRequest.setMethod(HttpMethods.Post);
    stringRequest.setHttpListener(new HttpListener<String>() {
      @Override
      public void onSuccess(String s, Response<String> response) {
        super.onSuccess(s, response);
        ResponseDataCode responseDataCode = new ResponseDataCode(s);
        if (responseDataCode.mStateCode == 0) {
          VisitorListOutInfo info = GsonUtils.getGsson().fromJson(responseDataCode.result, VisitorListOutInfo.class);
          // setChanged must come before each notifyObservers, otherwise Observable skips the
          // notification.
          setChanged();
          notifyObservers(info);
        } else if (responseDataCode.mStateCode == 4) {
          setChanged();
          notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
        } else {
          setChanged();
          notifyObservers("网络请求出错！");
        }
      }

      @Override
      public void onFailure(HttpException e, Response<String> response) {
        super.onFailure(e, response);
        // A transport failure reaches observers as the exception's toString. That is also a
        // String, so observers handle it the same way as a server error.
        setChanged();
        notifyObservers(e.toString());
      }
    });
    // executeAsync returns at once, and observers are notified later from the listener when the
    // reply or failure arrives.
    LiteHttpManager.getInstance().executeAsync(stringRequest);
  }

  /**
   * Requests one page of the current user's own visitors. The paging values arrive as strings and
   * are sent unchanged, and the reply handling is the same as in checkVisitorListData.
   */
  public void requestList(String currenpage, String pageSize) {
    StringRequest stringRequest = new StringRequest(ApiContant.getPmAddress() + ApiContant.MY_VISITOR_LIST_URL);
    LinkedList<NameValuePair> data = new LinkedList<>();
    data.add(new NameValuePair("AccountCode", App.getMyApplication().getAccountCode()));
    data.add(new NameValuePair("UserId", App.getMyApplication().getUserId_2()));
    data.add(new NameValuePair("currenpage", currenpage));
    data.add(new NameValuePair("pageSize", pageSize));
    UrlEncodedFormBody bodyEntity = new UrlEncodedFormBody(data);
    stringRequest.setHttpBody(bodyEntity);
    stringRequest.setMethod(HttpMethods.Post);
    stringRequest.setHttpListener(new HttpListener<String>() {
      @Override
      public void onSuccess(String s, Response<String> response) {
        super.onSuccess(s, response);
        ResponseDataCode responseDataCode = new ResponseDataCode(s);
        if (responseDataCode.mStateCode == 0) {
          Log.i(TAG, "onSuccess: " + responseDataCode.result);
          VisitorListOutInfo info = GsonUtils.getGsson().fromJson(responseDataCode.result, VisitorListOutInfo.class);
          setChanged();
          notifyObservers(info);
        } else if (responseDataCode.mStateCode == 4) {
          setChanged();
          notifyObservers(TextUtils.isEmpty(responseDataCode.mErrorMsg) ? "网络请求失败!" : responseDataCode.mErrorMsg);
        } else {
          setChanged();
          notifyObservers("网络请求出错！");
        }
      }

      @Override
      public void onFailure(HttpException e, Response<String> response) {
        super.onFailure(e, response);
        setChanged();
        notifyObservers(e.toString());
      }
    });
    LiteHttpManager.getInstance().executeAsync(stringRequest);

  }
}
