/*
 * Requests the current user's paged course and question collection lists from the learning service
 * and passes the result to java.util.Observable observers. Each request method builds a form of
 * pageNum and pageSize and posts it through NetWorkCommand. On a success code the data payload is
 * parsed into a bean before observers are notified. Any other outcome reaches observers as null or
 * a message string, so observers tell outcomes apart by the argument's type.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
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
 * 我的收藏请求
 *
 */
public class MineCollectionManger  extends Observable {
    private String TAG = getClass().getSimpleName();
    private static MineCollectionManger mManager;

    private MineCollectionManger() {
    }

    /**
     * Every call creates a new instance and overwrites mManager, so observers must be added to the
     * same object whose request method is then called.
     */
    public static synchronized MineCollectionManger getInstance() {
        mManager = new MineCollectionManger();
        return mManager;
    }

    /**
     * 课程收藏列表请求
     * @param pageNum 页数
     * @param pageSize 数量
     */
    public void requestCourseCollection(String pageNum,String pageSize){
        String url = ApiContant.getStaffmngAddress()+"learn/course/app/MyCollectionCourse";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));
        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {
                Log.i(TAG, "onSuccess: " + responseText);
                // The anonymous subclass keeps the generic argument, so Gson builds a PagingBean
                // whose items are CourseMoreItemBean rather than untyped maps.
                Type typeAction = new TypeToken<PagingBean<CourseMoreItemBean>>() {
                }.getType();

                PagingBean<CourseMoreItemBean> bean = GsonUtils.getGsson().fromJson(responseText, typeAction);
                // Observable only delivers notifications after setChanged, so without this line no
                // observer would be notified.
                setChanged();
                notifyObservers(bean);
            }

            @Override
            public void onNotifyObservers(Object o) {
                // Receives null when the login has expired or a token refresh has started;
                // otherwise it receives an error message string from NetWorkCommand.
                setChanged();
                notifyObservers(o);
            }
        });
    }

    /**
     * 问答收藏列表请求
     * @param pageNum 页数
     * @param pageSize 数量
     */
    public void requestQuestionCollection(String pageNum,String pageSize){
        String url = ApiContant.getStaffmngAddress()+"learn/issue/record/pageQueryIssueCollectionList";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));
        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {
                Log.i(TAG, "onSuccess: " + responseText);
                // This response maps onto a plain class, unlike the course list, so no type token
                // is needed.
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
