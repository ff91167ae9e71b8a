/*
 * Sends a nickname change for the current user and reports the outcome to java.util.Observable
 * observers. request posts the user id and the new nickname as a URL-encoded form with the shared
 * header map. On success observers get "修改成功"; the other callback forwards whatever object
 * NetWorkCommand passes. Observers must be added to the getInstance object before request is
 * called.
 */
package com.taldarex.wuye.Personal.Manager;

import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.Observable;

/**
 * 修改昵称，结果以字符串通知观察者：成功为"修改成功"，否则为服务端的提示
 */
public class UpdateNikeNameManager extends Observable {

    private static UpdateNikeNameManager manager = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so an observer
     * added once hears about every later request.
     */
    public static UpdateNikeNameManager getInstance() {
        if (manager == null) {
            manager = new UpdateNikeNameManager();
        }
        return manager;
    }

    public void request(String nickname) {
        String url = ApiContant.getStaffmngAddress() + "userauth/user/info/updateNickname";
        LinkedList<NameValuePair> list = new LinkedList<>();
        list.add(new NameValuePair("id", UserInfoUtil.getInstance().getUserId()));
        list.add(new NameValuePair("nickname", nickname));
        NetWorkCommand.request(url, new UrlEncodedFormBody(list), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // java.util.Observable delivers nothing unless setChanged is called before
                        // notifyObservers.
                        setChanged();
                        notifyObservers("修改成功");
                    }

                    @Override
                    public void onNotifyObservers(Object object) {
                        setChanged();
                        notifyObservers(object);
                    }
                });
    }
}
