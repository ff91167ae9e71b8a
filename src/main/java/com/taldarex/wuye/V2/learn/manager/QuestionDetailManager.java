/*
 * Sends the learning module's question-and-answer requests (question detail, reply lists and reply
 * detail, adding, deleting, accepting and liking replies, collecting a question, following a
 * lecturer) and broadcasts each outcome to the observers of one shared instance. Every method
 * builds a URL-encoded POST body of name/value pairs and sends it to a path under
 * ApiContant.getStaffmngAddress() with LearnHeaderMapUtil's headers. It hands NetWorkCommand a
 * callback that forwards whatever NetWorkCommand passes to onNotifyObservers. On success the
 * callback notifies with a parsed bean, a fixed message, the raw text or nothing. All requests
 * share the same Observable, so an observer receives every notification and must tell them apart
 * by the argument's type or value.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.QuestionsAndAnswersDetailBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentResult;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * Extends java.util.Observable, whose notifyObservers does nothing unless setChanged was called
 * first; this is why every callback calls setChanged immediately before notifying.
 */
public class QuestionDetailManager extends Observable {
    /**
     * Lazily created single instance; observers registered on it hear the results of every request
     * method below.
     */
    private static QuestionDetailManager newManager;
    /**
     * Log tag taken from the runtime class name, used by the onSuccess log lines.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the code
     * registering observers and the code issuing requests meet on one Observable.
     */
    public static QuestionDetailManager getInstance() {
        if (newManager == null) {
            newManager = new QuestionDetailManager();
        }
        return newManager;
    }

    /**
     * Fetches one question's detail by its id. A null id is sent as the text "null", because
     * String.valueOf(Object) turns null into that string.
     */
    public void request(String id) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/detail";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("id", String.valueOf(id)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    // Passes on, unchanged, whatever object NetWorkCommand hands over here; every
                    // method below repeats this forwarding.
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        // Gson returns null for an empty response body, so observers may receive a
                        // null argument here instead of a bean.
                        QuestionsAndAnswersDetailBean bean = GsonUtils.getGsson().fromJson(response, QuestionsAndAnswersDetailBean.class);
                        setChanged();
                        notifyObservers(bean);
                    }
                });
    }

    /**
     * Each key is added only when its value is neither null nor zero-length. For example,
     * deleteComment("5", null) posts just id=5, and deleteComment(null, null) posts an empty body.
     */
    public void deleteComment(String id, String parentId) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/delete";
        List<NameValuePair> pairs = new LinkedList<>();
        if (!TextUtils.isEmpty(id)) {
            pairs.add(new NameValuePair("id", id));
        }
        if (!TextUtils.isEmpty(parentId)) {
            pairs.add(new NameValuePair("parentId", String.valueOf(parentId)));
        }
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        setChanged();
                        // Observers get this fixed success text rather than the response body, so
                        // they recognise a finished deletion by comparing against this exact
                        // string.
                        notifyObservers("删除评论成功");
                    }
                });
    }

    /**
     * Pages through replies: issueId and parentId are optional, while both paging values are
     * always sent. For example, requestComment("12", null, 1, 20) posts issueId=12, pageNum=1,
     * pageSize=20.
     */
    public void requestComment(String problemId, String parentId, int pageNum, int pageSize) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/lictorList";
        List<NameValuePair> pairs = new LinkedList<>();
        if (!TextUtils.isEmpty(problemId)) {
            pairs.add(new NameValuePair("issueId", problemId));
        }
        if (!TextUtils.isEmpty(parentId)) {
            pairs.add(new NameValuePair("parentId", String.valueOf(parentId)));
        }
        pairs.add(new NameValuePair("pageNum", String.valueOf(pageNum)));
        pairs.add(new NameValuePair("pageSize", String.valueOf(pageSize)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        // The reply page is parsed as a QusetionCommentResult, which observers can
                        // tell apart from the detail bean by type.
                        QusetionCommentResult result = GsonUtils.getGsson().fromJson(response, QusetionCommentResult.class);
                        setChanged();
                        notifyObservers(result);
                    }
                });
    }

    /**
     * The boolean is sent as the text "true" or "false". On success notifyObservers() delivers a
     * null argument, the same as requestAccept and concernLecturer, so observers cannot tell these
     * three apart by argument alone.
     */
    public void requestCollection(String problemId, boolean collectionStatus) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/heat/rules/collection";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("issueId", String.valueOf(problemId)));
        pairs.add(new NameValuePair("collectionStatus", String.valueOf(collectionStatus)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        setChanged();
                        notifyObservers();
                    }
                });
    }

    /**
     * Unlike deleteComment and requestComment, all three fields are always sent: a null problemId
     * or parentId becomes the text "null", and content is passed to NameValuePair as given.
     */
    public void requestSendComment(String content, String problemId, String parentId) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/add";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("issueId", String.valueOf(problemId)));
        pairs.add(new NameValuePair("parentId", String.valueOf(parentId)));
        pairs.add(new NameValuePair("content", content));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        setChanged();
                        // An empty or null body is replaced by a fixed success text, so observers
                        // always receive a non-empty String. Otherwise the raw response text is
                        // forwarded.
                        if (TextUtils.isEmpty(response))
                            notifyObservers("添加评论成功");
                        else
                            notifyObservers(response);
                    }
                });
    }

    /**
     * Sends the like state of a question, "true" or "false". Success is only logged, so observers
     * hear from this request only through onNotifyObservers.
     */
    public void requestIssueClickLike(String problemId, boolean praise) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/heat/rules/praise";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("issueId", String.valueOf(problemId)));
        pairs.add(new NameValuePair("praise", String.valueOf(praise)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                    }
                });
    }

    /**
     * Same as requestIssueClickLike but keyed by replyId on the reply endpoint. Success is
     * likewise only logged.
     */
    public void requestReplyClickLike(String replyId, boolean praise) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/heat/rules/praise";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("replyId", String.valueOf(replyId)));
        pairs.add(new NameValuePair("praise", String.valueOf(praise)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                    }
                });
    }

    /**
     * Fetches a single reply. Observers receive it as a QusetionCommentBean, or null when the body
     * is empty.
     */
    public void requestCommentDetail(String replyId) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/details";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("replyId", String.valueOf(replyId)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        QusetionCommentBean bean = GsonUtils.getGsson().fromJson(response, QusetionCommentBean.class);
                        setChanged();
                        notifyObservers(bean);
                    }
                });
    }

    /**
     * Posts only the reply id. Success notifies with a null argument.
     */
    public void requestAccept(String replyId) {
        String url = ApiContant.getStaffmngAddress() + "learn/issue/reply/adopt";
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("replyId", String.valueOf(replyId)));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        setChanged();
                        notifyObservers();
                    }
                });
    }

    /**
     * lecturerId is left out when null or empty, which sends an empty body. Success notifies with
     * a null argument.
     */
    public void concernLecturer(String lecturerId) {
        String url = ApiContant.getStaffmngAddress() + "learn/lecturer/app/concernLecturer";
        List<NameValuePair> pairs = new LinkedList<>();
        if (!TextUtils.isEmpty(lecturerId)) {
            pairs.add(new NameValuePair("lecturerId", lecturerId));
        }
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i(TAG, "onSuccess: " + response);
                        setChanged();
                        notifyObservers();
                    }
                });
    }
}
