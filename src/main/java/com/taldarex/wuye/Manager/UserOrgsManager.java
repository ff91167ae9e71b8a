/*
 * Sends three kinds of POST request through the shared LiteHttpManager to paths under
 * ApiContant.getPmAddress() and handles the replies asynchronously. Organization results and
 * location-cycle errors reach callers through java.util.Observable. The notification argument is
 * either a message String or the parsed userOrgsBean, so observers must check its type. A
 * successful cycle query is written into the last stored UserInfoItem, while location uploads only
 * show a toast on error. The singleton is created lazily inside a synchronized getInstance.
 */
package com.taldarex.wuye.Manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.LogUtils;
import com.taldarex.wuye.Utils.N9ConfigUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.login.bean.UserInfoItem;
import com.taldarex.wuye.V2.works.warehouse.parameter.UserOrgsParameter;
import com.taldarex.wuye.V2.works.warehouse.response.UserOrgsResponse;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.Bean.UserOrgsStrBean;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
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

import org.litepal.LitePal;

@SuppressWarnings("deprecation")
public class UserOrgsManager extends Observable {

	private static UserOrgsManager mUserOrgsManager;

	public static synchronized UserOrgsManager getInstance() {
		if (mUserOrgsManager == null) {
			mUserOrgsManager = new UserOrgsManager();
		}
		return mUserOrgsManager;
	}

	@SuppressWarnings("unchecked")
	public void requesUserOrgsData(final String withDept) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(ApiContant.getPmAddress()).append("LsInterfaceServer/bd/userOrgs");
		// The parameter string built from withDept is appended directly to the URL; this request
		// sets no body.
		buffer.append(new UserOrgsParameter(withDept).getRequestString());
		StringRequest request = new StringRequest(buffer.toString());

		request.setMethod(HttpMethods.Post);
		request.setHttpListener(new HttpListener<String>() {

			@Override
			public void onSuccess(String s, Response<String> r) {
				super.onSuccess(s, r);

				UserOrgsResponse response = new UserOrgsResponse(s);
				Log.i("HSL", "s = "+s);
				// Takes the message path only when userOrgsBean and its ErrorMsg are both non-null
				// and ErrorMsg is not empty; every other reply hands the bean to observers.
				if(response.userOrgsBean != null && response.userOrgsBean.ErrorMsg != null && !TextUtils.isEmpty(response.userOrgsBean.ErrorMsg)) {
					Log.i("HSL", "userorgs faile");
					// setChanged must come before notifyObservers, otherwise Observable does not
					// deliver the notification.
					setChanged();
					notifyObservers("请求不到相应数据！");
				}else {
					
					// Only the withDept value "true" caches the raw JSON through saveData before
					// notifying; any other value, including null, skips the cache.
					if("true".equals(withDept)) {
						

						saveData(s);
						setChanged();
						notifyObservers(response.userOrgsBean);
					}else {
						

						setChanged();
						
						if (response.userOrgsBean != null && response.userOrgsBean.Result != null && !response.userOrgsBean.Result.isEmpty()) {
							Log.i("HSL", "userorgs name = "+response.userOrgsBean.Result.get(0).getData().getName());
						}
						notifyObservers(response.userOrgsBean);
					}
				}

			}

			@Override
			public void onFailure(HttpException e, Response<String> r) {
				super.onFailure(e, r);
				setChanged();
				String str = "网络请求失败，请稍后重试！";
				// Transport failures deliver a String, so observers can tell them apart from a
				// successful bean by type.
				notifyObservers(str);
			}
		});
		LiteHttpManager.getInstance().executeAsync(request);
	}
	/**
	 * 查询定位周期
	 */
	public void queryLocationCycle() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(ApiContant.getPmAddress()).append(ApiContant.GET_LOCATION_CYCLE);
		StringRequest request = new StringRequest(buffer.toString());
		// The body carries UserId and AccountCode from the application object as URL-encoded form
		// fields.
		String accountCode = App.getMyApplication().getAccountCode();
		String userId = App.getMyApplication().getUserId_2();
		LinkedList<NameValuePair> params = new LinkedList<>();
		params.add(new NameValuePair("UserId", userId));
		params.add(new NameValuePair("AccountCode", accountCode));
		UrlEncodedFormBody body = new UrlEncodedFormBody(params);
		request.setHttpBody(body);
		request.setMethod(HttpMethods.Post);
		request.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> r) {
				super.onSuccess(s, r);
				Log.e("周期","onSuccess="+s);
				ResponseDataCode mResponseData = new ResponseDataCode(s);
				// A state code of 0 means success. The result string is parsed as the cycle time,
				// with an empty result stored as 0, and saved onto the most recently stored
				// UserInfoItem if one exists. Observers are not notified on success.
				if (mResponseData.mStateCode == 0) {
					UserInfoItem infoItem = LitePal.findLast(UserInfoItem.class);
					if (infoItem != null) {
						infoItem.setCycleTime(TextUtils.isEmpty(mResponseData.result) ? 0:Integer.parseInt(mResponseData.result));
						infoItem.save();
					}
				} else {
					setChanged();
					// Falls back to a generic message when the server gives no error text.
					String nettips = TextUtils.isEmpty(mResponseData.mErrorMsg) ? "请求失败" : mResponseData.mErrorMsg;
					notifyObservers(nettips);
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> r) {
				super.onFailure(e, r);
				setChanged();
				notifyObservers(App.getMyApplication().getResources()
						.getString(R.string.taldarex_net_fail));
			}
		});
		LiteHttpManager.getInstance().executeAsync(request);
	}
	public void uploadLocalInfo(double longitude,double latitude) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(ApiContant.getPmAddress()).append(ApiContant.UPLOAD_LOCATION_INFO);
		StringRequest request = new StringRequest(buffer.toString());
		String accountCode = App.getMyApplication().getAccountCode();
		String userId = App.getMyApplication().getUserId_2();
		// The cycle time sent here is read from N9ConfigUtil, not from the UserInfoItem that
		// queryLocationCycle writes.
		String cycleTime = "" + N9ConfigUtil.getInstance().getCycleTime();
		LinkedList<NameValuePair> params = new LinkedList<>();
		params.add(new NameValuePair("UserId", userId));
		params.add(new NameValuePair("AccountCode", accountCode));
		params.add(new NameValuePair("UserId", userId));
		params.add(new NameValuePair("cycle", ""+cycleTime));
		params.add(new NameValuePair("longitude", ""+longitude));
		params.add(new NameValuePair("latitude", ""+latitude));
		UrlEncodedFormBody body = new UrlEncodedFormBody(params);
		request.setHttpBody(body);
		request.setMethod(HttpMethods.Post);
		request.setHttpListener(new HttpListener<String>() {
			@Override
			public void onSuccess(String s, Response<String> r) {
				super.onSuccess(s, r);
				LogUtils.e("上传定位坐标","onSuccess="+s);
				ResponseDataCode mResponseData = new ResponseDataCode(s);
				// Any non-zero state code shows the server's error text, or a generic one, as a
				// toast. Success is silent, and this method never notifies observers.
				if (mResponseData.mStateCode != 0) {
					String nettips = TextUtils.isEmpty(mResponseData.mErrorMsg) ? "请求失败" : mResponseData.mErrorMsg;
					CommonToast.getInstance(nettips).show();
				}
			}

			@Override
			public void onFailure(HttpException e, Response<String> r) {
				super.onFailure(e, r);
				CommonToast.getInstance(App.getMyApplication().getResources()
						.getString(R.string.taldarex_net_fail)).show();
			}
		});
		LiteHttpManager.getInstance().executeAsync(request);
	}

	private void saveData(String s) {
		// Deleting all rows first keeps at most one cached copy of the organization JSON in the
		// LitePal table.
		LitePal.deleteAll(UserOrgsStrBean.class);

		UserOrgsStrBean userOrgsStrBean = new UserOrgsStrBean();
		userOrgsStrBean.setUserOrgStr(s);
		userOrgsStrBean.save();

	}

}
