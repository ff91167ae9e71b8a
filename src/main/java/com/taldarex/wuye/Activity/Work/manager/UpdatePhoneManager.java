package com.taldarex.wuye.Activity.Work.manager;

import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * 修改登录手机号：获取验证码、校验手机号是否已注册、绑定新手机号
 * 结果以字符串通知观察者；出错时通知服务端的提示
 */
public class UpdatePhoneManager extends Observable {

    //获取验证码
    public void getVerificationCode(String phone) {
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("phone", phone));
        pairs.add(new NameValuePair("authCodeType", "UPDATE_PHONE"));
        request(ApiContant.REGISTER_SMS, pairs, "获取验证码成功");
    }

    //手机号是否已注册，通知"true"或"false"
    public void phoneRegisted(String phone) {
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("phone", phone));
        request("userauth/user/phone/registered", pairs, null);
    }

    //绑定新手机号
    public void bindPhone(String code, String phone) {
        List<NameValuePair> pairs = new LinkedList<>();
        pairs.add(new NameValuePair("phone", phone));
        pairs.add(new NameValuePair("verificationCode", code));
        request("userauth/user/phone/bind", pairs, "登录手机号修改成功");
    }

    /**
     * successMessage为null时通知返回的data本身
     */
    private void request(String path, List<NameValuePair> pairs, final String successMessage) {
        String url = ApiContant.getStaffmngAddress() + path;
        NetWorkCommand.request(url, new UrlEncodedFormBody(pairs),
                LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        setChanged();
                        notifyObservers(successMessage == null ? result : successMessage);
                    }

                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }
                });
    }
}
