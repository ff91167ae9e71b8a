package com.taldarex.wuye.Activity.Work.manager;

import com.taldarex.wuye.Activity.bean.UpdateVersionInfo;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.LinkedList;
import java.util.Observable;

/**
 * 版本检查（PM 服务）：成功时通知 UpdateVersionInfo，失败时通知提示文字
 */
public class UpdateAppVersionManager extends Observable {

    private static UpdateAppVersionManager mManager;

    public static synchronized UpdateAppVersionManager getInstance() {
        if (mManager == null) {
            mManager = new UpdateAppVersionManager();
        }
        return mManager;
    }

    public void postUpdateVersion(String osType, String osFlag, String lesoftname) {
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + "LsInterfaceServer/phoneServer/updateVersion");
        LinkedList<NameValuePair> params = new LinkedList<>();
        params.add(new NameValuePair("osType", osType));
        params.add(new NameValuePair("osFlag", osFlag));
        params.add(new NameValuePair("lesoftname", lesoftname));
        request.setHttpBody(new UrlEncodedFormBody(params));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> r) {
                super.onSuccess(s, r);
                ResponseDataCode mResponseData = new ResponseDataCode(s);
                setChanged();
                if (mResponseData.mStateCode == 0) {
                    notifyObservers(GsonUtils.getGsson().fromJson(mResponseData.result, UpdateVersionInfo.class));
                } else {
                    notifyObservers(mResponseData.mErrorMsg);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> r) {
                super.onFailure(e, r);
                setChanged();
                notifyObservers(App.getMyApplication().getResources().getString(R.string.taldarex_net_fail));
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
