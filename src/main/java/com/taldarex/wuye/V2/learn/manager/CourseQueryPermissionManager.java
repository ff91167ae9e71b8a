/*
 * Asks the staff-management service for the current tenant's paid status and gives the parsed
 * TenantPaidStatusBean to observers. The request carries no body, only the learn header map. Any
 * other data NetWorkCommand hands to onNotifyObservers is forwarded as it is.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.TenantPaidStatusBean;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.request.param.HttpMethods;

import java.util.Observable;

public class CourseQueryPermissionManager extends Observable {
	private static CourseQueryPermissionManager newManager;
	private String TAG = getClass().getSimpleName();

	private CourseQueryPermissionManager() {
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards, so every
	 * caller registers observers on one shared manager.
	 */
	public static CourseQueryPermissionManager getInstance() {
		if (newManager == null) {
			newManager = new CourseQueryPermissionManager();
		}
		return newManager;
	}

	public void request() {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "tenant/queryCurrentTenantPaidStatus";
		// No form fields are sent. Only the headers from LearnHeaderMapUtil go with the POST.
		NetWorkCommand.request(url, null,
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						TenantPaidStatusBean mCourseMoreResultBean = GsonUtils.getGsson().fromJson(
								response, TenantPaidStatusBean.class);
						// setChanged comes first, because Observable notifies only while its
						// changed flag is set.
						CourseQueryPermissionManager.this.setChanged();
						CourseQueryPermissionManager.this.notifyObservers(mCourseMoreResultBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						CourseQueryPermissionManager.this.setChanged();
						CourseQueryPermissionManager.this.notifyObservers(data);
					}
				});
	}
}
