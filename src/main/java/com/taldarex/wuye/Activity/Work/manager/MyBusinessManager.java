/*
 * Sends staff-service requests through NetWorkCommand and reports their outcome to registered
 * java.util.Observable observers. Each method builds its URL from ApiContant and posts a
 * URL-encoded form with the shared header map. The asynchronous callback then publishes either a
 * fixed message or a parsed list. Anything the callback hands to onNotifyObservers is re-published
 * unchanged, so observers tell outcomes apart by the type of the notified object.
 */
package com.taldarex.wuye.Activity.Work.manager;

import com.google.gson.reflect.TypeToken;
import com.taldarex.wuye.Activity.bean.MyBusinessBean;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

public class MyBusinessManager extends Observable {

    //解绑租户与用户的去关联
    public void delTenantUser(String TENANTID) {
        String url = ApiContant.getStaffmngAddress() + ApiContant.DEL_TENANT_USER;
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("tenantId", TENANTID));
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        // setChanged must come first because Observable.notifyObservers does
                        // nothing while the changed flag is clear. On success, observers receive
                        // this String, not the server payload.
                        setChanged();
                        notifyObservers("解绑成功");                    }

                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }
                });
    }

    //    获取我的业务
    public void myTenantUser() {
        String url = ApiContant.getStaffmngAddress() + ApiContant.MY_TENANT_USER;
        List<NameValuePair> pairs = new LinkedList<>();
        // The form body carries no fields, so the request is defined only by the URL and the
        // shared header map.
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        // The anonymous TypeToken subclass keeps the generic List<MyBusinessBean>
                        // type that erasure would otherwise lose, so Gson builds beans instead of
                        // maps.
                        Type listType = new TypeToken<List<MyBusinessBean>>() {
                        }.getType();
                        List<MyBusinessBean> beans = GsonUtils.getGsson().fromJson(result, listType);
                        setChanged();
                        notifyObservers(beans);
                    }

                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }
                });
    }
}
