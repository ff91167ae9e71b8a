/*
 * Fetches one page of the question-and-answer list, filtered by visibilityType. Observers receive
 * the parsed QuestionAndAnswerBean, or NetWorkCommand's null or error message.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.util.Log;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.QuestionAndAnswerBean;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.Observable;

/**
 * 管理问答列表数据
 *
 */
public class QuestionAndAnswersListManager extends Observable {

    private String TAG = getClass().getSimpleName();
    private static QuestionAndAnswersListManager newMaintainPoolManager;

    private QuestionAndAnswersListManager() {
    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards, so
     * observers added once keep receiving results from every later request.
     */
    public static synchronized QuestionAndAnswersListManager getInstance() {

        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new QuestionAndAnswersListManager();
        }
        return newMaintainPoolManager;
    }

    /**
     * 请求数据
     * @param pageNum 请求页数
     * @param pageSize 请求条数
     * @param visibilityType 请求分类
     */
    public void request(String pageNum, String pageSize, String visibilityType ){
        String url = ApiContant.getStaffmngAddress()+"learn/issue/list";
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum",pageNum));
        form.add(new NameValuePair("pageSize",pageSize));
        form.add(new NameValuePair("visibilityType",visibilityType));
        NetWorkCommand.request(url, new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String responseText) {
                Log.i(TAG, "onSuccess: "+responseText);

                // Only the data payload of a success response is parsed here.
                QuestionAndAnswerBean bean = GsonUtils.getGsson().fromJson(responseText, QuestionAndAnswerBean.class);
                // Without setChanged, Observable would ignore the notifyObservers call that
                // follows.
                setChanged();
                notifyObservers(bean);
            }

            @Override
            public void onNotifyObservers(Object o) {
                // Error outcomes go to the same observers, so they must handle a String or null as
                // well as the bean.
                setChanged();
                notifyObservers(o);
            }
        });
    }
}
