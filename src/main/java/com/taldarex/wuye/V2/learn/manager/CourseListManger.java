/*
 * Sends two paged POST requests to the staff-management service, one for courseware home data and
 * one for lecturers, and hands the results to java.util.Observable observers. Each request builds
 * a URL-encoded form from its string arguments and passes it to NetWorkCommand with the learn
 * header map. On success the response text is parsed with Gson into a bean whose type depends on
 * which request was made. Both requests share one Observable, so an observer may get a
 * CourseListOutBean, a CourseAuthorOutBean or whatever NetWorkCommand passes to onNotifyObservers,
 * and must tell these apart by runtime type.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.CourseAuthorOutBean;
import com.taldarex.wuye.V2.learn.bean.CourseListOutBean;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.Observable;

public class CourseListManger extends Observable {
	private static CourseListManger mManager;
	private String TAG = getClass().getSimpleName();

	private CourseListManger() {
	}

	synchronized public static CourseListManger getInstance() {
		mManager = new CourseListManger();
		return mManager;
	}

	/**
	 * Every argument is added as a form pair in the given order. None is checked for null or
	 * empty, unlike the optional fields in other managers of this package.
	 */
	public void request(String pageNum, String pageSize, String coursewareNum,
			String isCompany) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "courseware/queryCwHomeData";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		bodys.add(new NameValuePair("pageNum", pageNum));
		bodys.add(new NameValuePair("pageSize", pageSize));
		bodys.add(new NameValuePair("coursewareNum", coursewareNum));
		bodys.add(new NameValuePair("isCompany", isCompany));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						CourseListOutBean courseListOutBean = GsonUtils.getGsson().fromJson(
								response, CourseListOutBean.class);
						// setChanged must come first: Observable.notifyObservers does nothing
						// unless the changed flag is set, and it clears the flag after notifying.
						CourseListManger.this.setChanged();
						CourseListManger.this.notifyObservers(courseListOutBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						// Forwards whatever NetWorkCommand passes here without change, so
						// observers can receive objects other than the parsed bean.
						CourseListManger.this.setChanged();
						CourseListManger.this.notifyObservers(data);
					}
				});
	}

	/**
	 * Uses the same flow as request, but sends only page number and size, and observers receive a
	 * CourseAuthorOutBean.
	 */
	public void requestLecturer(String pageNum, String pageSize) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/lecturer/app/professionLecturer";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		bodys.add(new NameValuePair("pageNum", pageNum));
		bodys.add(new NameValuePair("pageSize", pageSize));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						CourseAuthorOutBean courseAuthorOutBean = GsonUtils.getGsson().fromJson(
								response, CourseAuthorOutBean.class);
						CourseListManger.this.setChanged();
						CourseListManger.this.notifyObservers(courseAuthorOutBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						CourseListManger.this.setChanged();
						CourseListManger.this.notifyObservers(data);
					}
				});
	}
}
