/*
 * Fetches the three lists of the user's learning page: unfinished courses, finished course records
 * and replies. Each is a paged POST of pageNum and pageSize through NetWorkCommand. On a success
 * code the data payload is parsed into that list's own bean and handed to observers; failures
 * arrive as null or a message string. All three methods notify the same Observable, so an observer
 * receives every list and must check the argument's type.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.CourseMineListOutBean;
import com.taldarex.wuye.V2.learn.bean.CourseRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.bean.QuestionsMineListOutBean;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.Observable;

/**
 * 我的学习 页面数据请求
 *
 */
public class MineLearnManger extends Observable {

    private String TAG = getClass().getSimpleName();
    private static MineLearnManger mManager;

    private MineLearnManger() {
    }

    /**
     * Creates a new instance on each call and replaces mManager, so observers registered on an
     * earlier instance never see requests made on a later one.
     */
    public static synchronized MineLearnManger getInstance() {
        mManager = new MineLearnManger();
        return mManager;
    }

    /**
     * 课程未完成列表请求
     * @param pageNum 页数
     * @param pageSize 数量
     */
    public void requestMineCourse(String pageNum,String pageSize){
        String url = ApiContant.getStaffmngAddress()+"learn/course/app/MyCourseList";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));
        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {
                Log.i(TAG, "onSuccess: " + responseText);

                // Parsing runs only for a success code, and the text parsed is the data field of
                // the response, not the whole body.
                CourseMineListOutBean bean = GsonUtils.getGsson().fromJson(responseText, CourseMineListOutBean.class);

                // setChanged must come first, because Observable drops notifyObservers calls made
                // while its changed flag is clear.
                setChanged();
                notifyObservers(bean);
            }

            @Override
            public void onNotifyObservers(Object o) {
                setChanged();
                notifyObservers(o);
            }
        });
    }

    /**
     * 课程已完成列表请求
     * @param pageNum 页数
     * @param pageSize 数量
     */
    public void requestRecordCourse(String pageNum,String pageSize){
        String url = ApiContant.getStaffmngAddress()+"learn/course/learn/record/app/learnRecord";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));
        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {
                Log.i(TAG, "onSuccess: " + responseText);
                // Finished records come back as a generic PagingBean, so the anonymous TypeToken
                // subclass carries CourseRecordBean as the item type for Gson.
                Type typeAction = new TypeToken<PagingBean<CourseRecordBean>>() {}.getType();
                PagingBean<CourseRecordBean> bean = GsonUtils.getGsson().fromJson(responseText, typeAction);
                setChanged();
                notifyObservers(bean);
            }

            @Override
            public void onNotifyObservers(Object o) {
                // Receives null after a login-expiry code or while a token refresh retries the
                // call, and a message string otherwise. The retried call may later notify again
                // with the parsed bean.
                setChanged();
                notifyObservers(o);
            }
        });
    }

    /**
     * 回复列表请求
     * @param pageNum 页数
     * @param pageSize 数量
     */
    public void requestMineQuestions(String pageNum, String pageSize){
        String url = ApiContant.getStaffmngAddress()+"learn/issue/pageQueryReplyList";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));

        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {

                Log.i(TAG, "onSuccess: "+responseText);

                // Replies parse into QuestionsMineListOutBean, the same class the question
                // collection list uses. requestMineCourse uses CourseMineListOutBean and
                // requestRecordCourse uses a PagingBean.
                QuestionsMineListOutBean bean = GsonUtils.getGsson().fromJson(responseText, QuestionsMineListOutBean.class);
                setChanged();
                notifyObservers(bean);
            }

            @Override
            public void onNotifyObservers(Object o) {
                setChanged();
                notifyObservers(o);
            }
        });
    }
}
