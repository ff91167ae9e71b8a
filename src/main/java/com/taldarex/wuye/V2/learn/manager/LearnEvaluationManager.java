/*
 * Covers the evaluation and exam flow against the staff-management service: listing evaluations,
 * loading one evaluation's detail, fetching an exam paper from the record/begin endpoint, and
 * completing a record with a score. Every call posts a URL-encoded form through NetWorkCommand and
 * notifies the one shared Observable. Observers therefore receive a LearnEvaluationInfo,
 * ExamDetailBean, ExamPaperData or String, depending on which call finished, and must switch on
 * the runtime type. requestSubmitExam sends an examRecordId to record/complete, the counterpart of
 * the record/begin endpoint used by requestExamContent.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.ExamDetailBean;
import com.taldarex.wuye.V2.learn.bean.ExamPaperData;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationInfo;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.Observable;

public class LearnEvaluationManager extends Observable {
	private static LearnEvaluationManager mManager;
	private String TAG = getClass().getSimpleName();

	private LearnEvaluationManager() {
	}

	synchronized public static LearnEvaluationManager getInstance() {
		if (mManager == null) {
			mManager = new LearnEvaluationManager();
		}
		return mManager;
	}

	public void request(String pageNum, String pageSize, String visibilityType) {
		//获取考试评估答题列表
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/evaluation/app/evaluation";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		bodys.add(new NameValuePair("pageNum", pageNum));
		bodys.add(new NameValuePair("pageSize", pageSize));
		// All three paging and visibility values are sent with no empty check.
		bodys.add(new NameValuePair("visibilityType", visibilityType));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						LearnEvaluationInfo learnEvaluationInfo = GsonUtils.getGsson().fromJson(
								response, LearnEvaluationInfo.class);
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(learnEvaluationInfo);
					}

					@Override
					public void onNotifyObservers(Object data) {
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(data);
					}
				});
	}

	/**
	 * 获取考试或评估详情
	 *
	 * @param id
	 */
	public void requestExamDetail(String id, String epPurposeType, String sourceType) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/evaluation/app/detail";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		// Each pair is added only when its argument is non-empty, so a null or "" drops the field
		// instead of sending a blank value. With all three empty, the form is posted with no
		// fields. The id argument goes out under the name evaluationId.
		if (!TextUtils.isEmpty(id)) {
			bodys.add(new NameValuePair("evaluationId", id));
		}
		if (!TextUtils.isEmpty(epPurposeType)) {
			bodys.add(new NameValuePair("epPurposeType", epPurposeType));
		}
		if (!TextUtils.isEmpty(sourceType)) {
			bodys.add(new NameValuePair("sourceType", sourceType));
		}
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i(TAG, "onSuccess: " + response);
						ExamDetailBean examDetailBean = GsonUtils.getGsson().fromJson(
								response, ExamDetailBean.class);
						LearnEvaluationManager.this.setChanged();
						// Observers receive an ExamDetailBean from this call. It shares the
						// observer list with the list, paper and submit results.
						LearnEvaluationManager.this.notifyObservers(examDetailBean);
					}

					@Override
					public void onNotifyObservers(Object data) {
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(data);
					}
				});
	}

	/**
	 * 获取试卷
	 *
	 * @param purposeId
	 * @param purposeType
	 */
	public void requestExamContent(String purposeId, String purposeType, String sourceType) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/exam/record/begin";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		// Uses the same optional-field rule as requestExamDetail: purposeId, purposeType and
		// sourceType are sent only when non-empty.
		if (!TextUtils.isEmpty(purposeId)) {
			bodys.add(new NameValuePair("purposeId", purposeId));
		}
		if (!TextUtils.isEmpty(purposeType)) {
			bodys.add(new NameValuePair("purposeType", purposeType));
		}
		if (!TextUtils.isEmpty(sourceType)) {
			bodys.add(new NameValuePair("sourceType", sourceType));
		}

		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						// Unlike the other callbacks this one logs nothing, and it parses the
						// response straight into ExamPaperData.
						ExamPaperData examPaperData = GsonUtils.getGsson().fromJson(
								response, ExamPaperData.class);
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(examPaperData);
					}

					@Override
					public void onNotifyObservers(Object data) {
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(data);
					}
				});
	}

	/**
	 * 提交试卷
	 */
	public void requestSubmitExam(String id, int score) {
		String staffMngUrl = ApiContant.getStaffmngAddress();
		String url = staffMngUrl + "learn/exam/record/complete";
		LinkedList<NameValuePair> bodys = new LinkedList<>();
		// examRecordId is always added, even when id is null or empty, unlike the optional fields
		// in the methods above.
		bodys.add(new NameValuePair("examRecordId", id));
		// The int score is turned into text by concatenation, so 85 is sent as "85".
		bodys.add(new NameValuePair("score", score + ""));
		NetWorkCommand.request(url, new UrlEncodedFormBody(bodys),
				LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
				new NetWorkCommand.HttpCallBack() {
					@Override
					public void onSuccess(String response) {
						// The changed flag is set once, before either branch, so whichever
						// notification follows is delivered.
						LearnEvaluationManager.this.setChanged();
						// A null or empty response is replaced by a fixed success text, so
						// observers always get a non-empty String. Otherwise the raw response text
						// is passed on without parsing.
						if (TextUtils.isEmpty(response)) {
							LearnEvaluationManager.this.notifyObservers("提交成功");
						} else {
							LearnEvaluationManager.this.notifyObservers(response);
						}

					}

					@Override
					public void onNotifyObservers(Object data) {
						LearnEvaluationManager.this.setChanged();
						LearnEvaluationManager.this.notifyObservers(data);
					}
				});
	}
}
