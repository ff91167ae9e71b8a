/*
 * Fetches learning courses from the staff-management service through three request overloads: the
 * course type list, recent courses paged by visibility, and a filtered search. The first two post
 * URL-encoded forms and the search posts a JSON body; all three go through NetWorkCommand with the
 * learn header map. Results are parsed with Gson and published through the one shared Observable.
 * Observers therefore get either a List<CourseTypeBean> or a CourseMoreResultBean, plus anything
 * NetWorkCommand forwards to onNotifyObservers. The recent-list and search overloads both deliver
 * CourseMoreResultBean, so the type alone does not tell observers which of the two produced a
 * result.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.CourseMoreResultBean;
import com.taldarex.wuye.V2.learn.bean.CourseTypeBean;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class CourseMoreManger extends Observable {
	private static CourseMoreManger mManager;
	private String TAG = getClass().getSimpleName();

	private CourseMoreManger() {
	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards. Because the
	 * method is synchronized, simultaneous first calls still build only one object, so all callers
	 * share one observer list.
	 */
	synchronized public static CourseMoreManger getInstance() {
		if (mManager == null) {
			mManager = new CourseMoreManger();
		}
		return mManager;
	}

	/**
	 * The three overloads differ only in how many strings they take. Passing one, three or five
	 * arguments selects a different endpoint and a different result type.
	 */
	public void request(String visibilityType) { // 获取课程分类列表

		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/course/type/app/courseTypeList";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		bodys.add(new NameValuePair("visibilityType", visibilityType));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						@SuppressWarnings("unchecked")
						Type type = new TypeToken<List<CourseTypeBean>>(){}.getType();
						List<CourseTypeBean> mCourseTypeBeans = GsonUtils.getGsson().fromJson(
								response, type);
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(mCourseTypeBeans);
					}

					@Override
					public void onNotifyObservers(Object data) {
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(data);
					}
				});
	}

	/**
	 * Pages through recent courses. All three values are sent unconditionally as form pairs.
	 */
	public void request(String pageNum, String pageSize, String visibilityType) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/course/app/recentCourseList";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		bodys.add(new NameValuePair("pageNum", pageNum));
		bodys.add(new NameValuePair("pageSize", pageSize));
		bodys.add(new NameValuePair("visibilityType", visibilityType));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						CourseMoreResultBean mCourseMoreResultBean = GsonUtils.getGsson().fromJson(
								response, CourseMoreResultBean.class);
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(mCourseMoreResultBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(data);
					}
				});
	}

	public void request(String pageNum, String pageSize,
			String visibilityType, String courseTypeId,
			String search) { // 根据条件搜索

		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/course/app/courseListByType";
		// LinkedHashMap keeps insertion order, so when all fields are present the JSON has
		// courseTypeId, search, pageNum, pageSize, visibilityType in that order.
		Map<String, String> bodyJsonMap = new LinkedHashMap<>();
		// The filters are optional because TextUtils.isEmpty is true for both null and "". For
		// example, courseTypeId null with search "pump" sends search plus the three paging fields
		// only.
		if(!TextUtils.isEmpty(courseTypeId)) {
			bodyJsonMap.put("courseTypeId", courseTypeId);
		}

		if(!TextUtils.isEmpty(search)) {
			bodyJsonMap.put("search", search);
		}

		// The paging and visibility fields are always written, even when their values are null or
		// empty.
		bodyJsonMap.put("pageNum", pageNum);
		bodyJsonMap.put("pageSize", pageSize);
		bodyJsonMap.put("visibilityType", visibilityType);

		NetWorkCommand.request(url, new JsonBody(bodyJsonMap),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						CourseMoreResultBean mCourseMoreResultBean = GsonUtils.getGsson().fromJson(
								response, CourseMoreResultBean.class);
						// The changed flag has to be set right before notifying, or observers are
						// skipped.
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(mCourseMoreResultBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						// Passes NetWorkCommand's data on without change, as the other two
						// overloads do.
						CourseMoreManger.this.setChanged();
						CourseMoreManger.this.notifyObservers(data);
					}
				});
	}
}
