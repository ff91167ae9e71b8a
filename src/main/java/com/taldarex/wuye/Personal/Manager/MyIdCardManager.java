/*
 * Sends profile updates and fetches staff details, and reports each result to registered
 * java.util.Observer instances instead of returning it. postIdCard builds a multipart POST with an
 * optional compressed photo, a JSON updateinfo part and the account fields, then runs it
 * asynchronously through LiteHttpManager. Observers then receive either "success" or a failure
 * text. getUserDetail posts the user id as a form through NetWorkCommand and notifies observers
 * with the parsed UserDetail. Callers add an observer to the shared instance before calling either
 * method, because nothing is returned.
 */
package com.taldarex.wuye.Personal.Manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taldarex.wuye.Personal.bean.PeopleInfo;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.V2.login.bean.UserDetail;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.system.SpUtils;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.content.multi.InputStreamPart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.Observable;

public class MyIdCardManager extends Observable {

    private static MyIdCardManager myIdCardManager = null;

    /**
     * Creates the shared instance on the first call. Observers added to it stay registered for
     * every later request.
     */
    public static MyIdCardManager getInstance() {
        if (myIdCardManager == null) {
            myIdCardManager = new MyIdCardManager();
        }
        return myIdCardManager;
    }

    /**
     * photo is a local file path, and an empty or null path leaves out the picture part. name, sex
     * and phone are serialized into one JSON string with a default Gson, which omits null fields.
     */
    public void postIdCard(String photo, String name, String sex, String phone) {
        Log.i("HSL", "path == " + photo);
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.REQUEST_CHANGE_PROFILE_URL);
        MultipartBody multiBody = new MultipartBody();
        try {
            if (!TextUtils.isEmpty(photo)) {
                // The file uploaded is the compressed copy returned by ImageCacheUtils, not the
                // file at the given path.
                File file = ImageCacheUtils.imageCompressor(App.mContext, photo);
                String afterName = file.getName();
                // Keeps the text before the first "jpeg" and appends "jpg", so a compressed file
                // named a.jpeg is sent as a.jpg.
                afterName = afterName.split("jpeg")[0] + "jpg";
                InputStreamPart part = new InputStreamPart("pic", new FileInputStream(file), afterName, "image/jpg");
                multiBody.addPart(part);
            }
        } catch (FileNotFoundException e) {
            // If the compressed file cannot be opened, the error is only logged and the request is
            // still sent without a pic part.
            Log.i("HSL", "eeee= " + e);
            e.printStackTrace();
        }

        PeopleInfo peopleInfo = new PeopleInfo();
        peopleInfo.setName(name);
        peopleInfo.setSex(sex);
        peopleInfo.setPhone(phone);
        Gson gson = new Gson();
        String updateinfo = gson.toJson(peopleInfo).toString();

        multiBody.addPart(new StringPart("updateinfo", updateinfo));//更新身份信息
        multiBody.addPart(new StringPart("accountcode", App.getMyApplication().getAccountCode()));//传参值为登陆时获取的accountcode
        multiBody.addPart(new StringPart("userid", App.getMyApplication().getUserId_2()));//传参值为登陆时获取的userid
        multiBody.addPart(new StringPart("os", "android"));//传参值为“android”，注意小写
        Log.d("MyIdCardManager", "postIdCard: " + multiBody.toString());
        request.setMethod(HttpMethods.Post).setHttpBody(multiBody);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i("HSL", "user_mobile===" + SpUtils.readStrConfig("user_mobile", App.mContext));
                // Observable ignores notifyObservers unless setChanged was called first, so every
                // notification in this class is paired with it.
                setChanged();
                // Success is signalled by the literal string "success"; the server text s is
                // neither parsed nor passed on.
                notifyObservers("success");
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Failure is also sent as a string, so observers must compare the string value to
                // tell the two outcomes apart.
                notifyObservers("请求失败");
                Log.i("HSL", "onFailure: " + e.toString());
            }
        });
        // Returns at once; the listener above runs when the request completes.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    public void getUserDetail() {
        String url = ApiContant.getStaffmngAddress() + "userauth/staff/detail";
        LinkedList<NameValuePair> list = new LinkedList<>();
        // The id comes from UserInfoUtil, whereas postIdCard takes its userid from App.
        list.add(new NameValuePair("id", UserInfoUtil.getInstance().getUserId()));
        UrlEncodedFormBody body = new UrlEncodedFormBody(list);
        NetWorkCommand.request(url, body, LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        //成功回调
                        UserDetail userDetail = GsonUtils.getGsson().fromJson(response, UserDetail.class);
                        // The payload here is a UserDetail object, not a string, so observers can
                        // tell this result from a postIdCard result by its type.
                        setChanged();
                        notifyObservers(userDetail);
                    }

                    // Left empty, so anything NetWorkCommand passes here is not forwarded to this
                    // manager's observers.
                    @Override
                    public void onNotifyObservers(Object object) {

                    }

                }, 1);
    }
}
