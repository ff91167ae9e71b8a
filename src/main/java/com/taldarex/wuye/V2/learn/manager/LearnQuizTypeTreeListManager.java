/*
 * Loads the full question-and-answer type tree from the staff-management service, building a
 * LiteHttp StringRequest directly instead of going through NetWorkCommand. The POST carries
 * queryType=ALL with the learn header map, and the listener reads the envelope code through
 * ResponseV2Data. A success code parses a QuestionsAndAnswersTypeTreeListInfo and notifies
 * observers. Error codes show a toast or nothing, and a transport failure notifies observers with
 * a fixed failure String.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.QuestionsAndAnswersTypeTreeListInfo;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseV2Data;
import com.taldarex.wuye.widget.CommonToast;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.LinkedList;
import java.util.Observable;

public class LearnQuizTypeTreeListManager extends Observable {
	private static LearnQuizTypeTreeListManager newMaintainPoolManager;
	private String TAG = getClass().getSimpleName();

	private LearnQuizTypeTreeListManager() {
	}

	synchronized public static LearnQuizTypeTreeListManager getInstance() {
		if (newMaintainPoolManager == null) {
			newMaintainPoolManager = new LearnQuizTypeTreeListManager();
		}
		return newMaintainPoolManager;
	}

	public void request() {
		StringRequest request = new StringRequest(ApiContant.getStaffmngAddress() + "learn/issue/type/treeList");
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		// queryType is fixed to ALL, so callers cannot narrow the tree.
		bodys.add(new NameValuePair("queryType", "ALL"));
		request.setHttpBody(new UrlEncodedFormBody(bodys));
		request.setHeaders(LearnHeaderMapUtil.getHeaderMap());
		request.setMethod(HttpMethods.Post);
		//设置监听
		request.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String data, Response<String> response) {
				super.onSuccess(data, response);

				Log.i(TAG, "onSuccess: " + data);
				// ResponseV2Data splits the raw text into code, message and data fields. The
				// branch below is chosen by mCode.
				ResponseV2Data responseData = new ResponseV2Data(data);
				int code = responseData.mCode;
				if (code == ResponseV2Data.CODE_SUCCESS) {
					// mData is only logged. The bean below is parsed from the whole response text
					// data, so its fields follow the full envelope.
					String result = responseData.mData;
					Log.i(TAG, "onSuccess: " + result);
					QuestionsAndAnswersTypeTreeListInfo questionsAndAnswersInfo
							= GsonUtils.getGsson().fromJson(data, QuestionsAndAnswersTypeTreeListInfo.class);
					LearnQuizTypeTreeListManager.this.setChanged();
					LearnQuizTypeTreeListManager.this.notifyObservers(questionsAndAnswersInfo);
				} else if (code == ResponseV2Data.CODE_ERROR) {
					// For the error code, the server message is shown, or a generic network-error
					// text when that message is empty. Observers are not notified in this branch
					// or in the two that follow.
					CommonToast.getInstance(TextUtils.isEmpty(responseData.mMsg) ? "网络请求出错" : responseData.mMsg).show();
				} else if (code == ResponseV2Data.CODE_LOGIN_OVERDUE){
					// 登录过期时不提示
				}else{
					// Any code other than success, error or login-overdue gets a generic failure
					// toast.
					CommonToast.getInstance("网络请求失败!").show();
				}

			}

			@Override
			public void onFailure(HttpException e, Response<String> response) {
				super.onFailure(e, response);

				// A transport failure, unlike the error codes above, reaches observers as a String
				// message, so they must handle a String as well as the bean.
				LearnQuizTypeTreeListManager.this.setChanged();
				LearnQuizTypeTreeListManager.this.notifyObservers("网络请求失败!");
			}
		});
		// The request runs asynchronously, so request() returns before any listener method is
		// called.
		LiteHttpManager.getInstance().executeAsync(request);
	}
}
