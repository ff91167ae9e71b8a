/*
 * Sends account requests (verification code, phone and company registration, company approval,
 * password change, account switch and logout) to the staff management server as POST form bodies,
 * and reports results either as toasts or by notifying its Observable observers. One instance is
 * shared through getInstance. Each request method first calls setApiMap to empty the single shared
 * parameter map, then puts its fields, then builds the body from that map. The two registration
 * calls notify on every outcome, company approval notifies through its callbacks, password change
 * notifies only on success, and the other methods never notify. Notification arguments vary in
 * type: message Strings, an Integer string resource id, or the success code.
 */
package com.taldarex.wuye.V2.login.manager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.StringUtil;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.ApiParamMap;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseV2Data;
import com.taldarex.wuye.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;

/**
 * 账号管理类
 * 包括修改密码,注册等
 */
public class AccountManager extends Observable {
    private String TAG = getClass().getName();

    /**
     * API 参数列表
     */
    private LinkedHashMap mParamMap;

    /**
     * Returns the one instance built when LoginManagerHolder is first loaded; class initialization
     * makes that lazy and happen once, even across threads.
     */
    public static AccountManager getInstance() {
        return LoginManagerHolder.loginManager;
    }

    /**
     * test is the endpoint path placed after the staff management address. The result only shows a
     * toast; observers are not notified.
     */
    public void getValidateCode(String phone, String authCodeType, String test) {
        // Clearing first keeps fields of an earlier request, such as a password, out of this body.
        setApiMap();
        mParamMap.put("phone", new ApiParamMap.ParamData(phone));
        mParamMap.put("authCodeType", new ApiParamMap.ParamData(authCodeType));
        // Only a clientAppId header is sent here; the session header map used by logout and
        // company approval is not added.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("clientAppId", ApiContant.getClientAppId());
        // The body is built at this point, so every parameter must already be in the map.
        StringRequest request = getRequest(test);
        request.setMethod(HttpMethods.Post);
        request.setHeaders(map);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                // mCode selects the branch, and mMsg carries the server's text for the error
                // toast; codes other than error and success show nothing.
                ResponseV2Data data = new ResponseV2Data(result);
                if (data.mCode == ResponseV2Data.CODE_ERROR) {
                    CommonToast.getInstance(data.mMsg).show();
                } else if (data.mCode == ResponseV2Data.CODE_SUCCESS) {
                    CommonToast.getInstance("验证码发送成功").show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A network failure shows a toast with the localized net-fail text.
                CommonToast.getInstance(StringUtil.getStringId(R.string.taldarex_net_fail)).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Creates the map lazily as an ApiParamMap, which getFormBody relies on when it casts. Later
     * calls reuse and clear the same instance, so one call's parameters last only until the next
     * call.
     */
    private void setApiMap() {
        if (mParamMap == null) {
            mParamMap = new ApiParamMap();
        }
        mParamMap.clear();
    }

    /**
     * The body is fixed here from the map's current contents (a form, so that a password stays out
     * of the URL). Later changes to the map do not affect the built request.
     */
    private StringRequest getRequest(String test) {
        // The path is appended with no separator added, so any slash it needs must already be on
        // the address or on the path.
        StringRequest request = new StringRequest(ApiContant.getStaffmngAddress() + test);
        request.setHttpBody(getFormBody());
        return request;
    }

    /**
     * Gives the same URL that getRequest builds, but without a body, for a caller that sends the
     * body itself.
     */
    private String getCompanyApproveRequestUrl(String test) {

        return ApiContant.getStaffmngAddress() + test;
    }

    private UrlEncodedFormBody getFormBody() {
        LinkedList<NameValuePair> pairs = new LinkedList<>();
        // Each map entry becomes one form pair, named by its key and holding the ParamData value;
        // for logout the map is empty, so the body has no pairs.
        for (Map.Entry<String, ApiParamMap.ParamData> entry : ((ApiParamMap) mParamMap).entrySet()) {
            pairs.add(new NameValuePair(entry.getKey(), entry.getValue().value));
        }
        return new UrlEncodedFormBody(pairs);
    }

    /**
     * 注册
     *
     * @param phone
     * @param authCode
     * @param password
     */
    public void register(String phone, String authCode, String password) {
        setApiMap();
        // Key names are the server's: the authCode argument is sent as verificationCode.
        mParamMap.put("phone", new ApiParamMap.ParamData(phone));
        mParamMap.put("password", new ApiParamMap.ParamData(password));
        mParamMap.put("verificationCode", new ApiParamMap.ParamData(authCode));
        StringRequest request = getRequest(ApiContant.PHONE_REGISTER);
        setLoginInfo(request);
    }

    /**
     * 注册企业用户
     *
     * @param phone
     * @param name
     * @param code
     * @param phoneCode
     * @param password
     */
    public void registerCompanyUser(String phone, String name, String code, String phoneCode, String password) {
        setApiMap();
        // Key names here differ from register's, with phoneNumber and authCode in place of phone
        // and verificationCode.
        mParamMap.put("phoneNumber", new ApiParamMap.ParamData(phone));
        mParamMap.put("password", new ApiParamMap.ParamData(password));
        mParamMap.put("authCode", new ApiParamMap.ParamData(phoneCode));
        mParamMap.put("userName", new ApiParamMap.ParamData(code));
        mParamMap.put("tenantCode", new ApiParamMap.ParamData(name));
        StringRequest request = getRequest(ApiContant.REGISTER_COMPANY_USER);
        setLoginInfo(request);
    }

    /**
     * 设置登录信息
     *
     * @param request
     */
    private void setLoginInfo(StringRequest request) {
        // Both registration calls use this, and each response ends in exactly one observer
        // notification.
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                ResponseV2Data data = new ResponseV2Data(result);
                if (data.mCode == ResponseV2Data.CODE_ERROR) {
                    // setChanged must come before every notifyObservers, because Observable skips
                    // the notification when the changed flag is not set; notifyObservers then
                    // clears the flag again.
                    setChanged();
                    notifyObservers(data.mMsg);
                } else if (data.mCode == ResponseV2Data.CODE_SUCCESS) {
                    setChanged();
                    notifyObservers("注册成功!");
                } else {
                    // Any code other than error or success is reported with the same
                    // network-failure text, as a String.
                    setChanged();
                    notifyObservers(StringUtil.getStringId(R.string.taldarex_net_fail));
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Unlike the success path, this passes the resource id itself as an Integer, so
                // observers must check the argument's type.
                notifyObservers(R.string.taldarex_net_fail);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 企业认证
     *
     * @param code
     * @param name
     * @param password
     */
    public void getCompanyApprove(String code, String name, String password) {
        setApiMap();
        mParamMap.put("userName", new ApiParamMap.ParamData(name));
        mParamMap.put("password", new ApiParamMap.ParamData(password));
        mParamMap.put("tenantCode", new ApiParamMap.ParamData(code));
        // The body is built before the map is cleared again, so the parameters are already inside
        // it.
        String requestString = getCompanyApproveRequestUrl(ApiContant.COMPANY_USER_APPROVE);
        UrlEncodedFormBody body = getFormBody();
        // After this clear, the shared map no longer holds the password or the other fields of
        // this request.
        setApiMap();
        // Unlike the other methods, this goes through NetWorkCommand with the session header map.
        // Its callback either notifies a fixed success String or forwards whatever error object it
        // receives.
        NetWorkCommand.request(requestString, body, LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                AccountManager.this.setChanged();
                AccountManager.this.notifyObservers("企业认证成功");
            }

            @Override
            public void onNotifyObservers(Object error) {
                AccountManager.this.setChanged();
                AccountManager.this.notifyObservers(error);
            }
        }, 1);
    }

    public void changePassword(String identifier, String authCode, String password) {
        setApiMap();
        mParamMap.put("authCode", new ApiParamMap.ParamData(authCode));
        mParamMap.put("identifier", new ApiParamMap.ParamData(identifier));
        mParamMap.put("password", new ApiParamMap.ParamData(password));
        StringRequest request = getRequest(ApiContant.CHANGE_LOGIN_PASSWORD);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                ResponseV2Data data = new ResponseV2Data(result);
                if (data.mCode == ResponseV2Data.CODE_ERROR) {
                    CommonToast.getInstance(data.mMsg).show();
                } else if (data.mCode == ResponseV2Data.CODE_SUCCESS) {
                    setChanged();
                    notifyObservers(ResponseV2Data.CODE_SUCCESS);
                } else if (data.mCode == ResponseV2Data.SERVER_ERROR) {
                    CommonToast.hintFromServer();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance(StringUtil.getStringId(R.string.taldarex_net_fail)).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    //切换用户
    public void getChangeAccount(String tenantCode, String userCode, String password) {
        setApiMap();
        mParamMap.put("userCode", new ApiParamMap.ParamData(userCode));
        mParamMap.put("password", new ApiParamMap.ParamData(password));
        mParamMap.put("tenantCode", new ApiParamMap.ParamData(tenantCode));
        StringRequest request = getRequest(ApiContant.CHANGE_ACCOUNT);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                ResponseV2Data data = new ResponseV2Data(result);
                // A success response leads to no action here: no observer is notified and nothing
                // from the result is kept.
                if (data.mCode == ResponseV2Data.CODE_ERROR) {
                    CommonToast.getInstance(data.mMsg).show();
                } else if (data.mCode == ResponseV2Data.CODE_SUCCESS) {
                } else if (data.mCode == ResponseV2Data.SERVER_ERROR) {
                    CommonToast.hintFromServer();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance(StringUtil.getStringId(R.string.taldarex_net_fail)).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * 向服务器注销登陆。
     */
    public void logout() {
        // Clearing the map makes logout post an empty form; the request is identified only by the
        // header map.
        setApiMap();
        StringRequest request = getRequest(ApiContant.LOGOUT);
        request.setHeaders(LearnHeaderMapUtil.getHeaderMap());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String result, Response<String> response) {
                super.onSuccess(result, response);
                ResponseV2Data data = new ResponseV2Data(result);
                // Response codes are parsed, but no branch acts on them, so logout gives its
                // caller no result.
                if (data.mCode == ResponseV2Data.CODE_ERROR) {

                } else if (data.mCode == ResponseV2Data.CODE_SUCCESS) {

                } else if (data.mCode == ResponseV2Data.SERVER_ERROR) {

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * The holder class is loaded only on the first getInstance call, which is when the instance is
     * built.
     */
    private static class LoginManagerHolder {
        private final static AccountManager loginManager = new AccountManager();

    }
}
