/*
 * Uploads one maintenance record as a multipart POST and reports the outcome to observers of the
 * single shared instance. request puts the account code, the user id and the infos text into the
 * body. It compresses each comma-separated photo path and adds it as a "pic" part, then sends the
 * request asynchronously. On state code 0 the photo files named in photoPaths are deleted on a
 * background thread, and observers are notified with no argument. Every other outcome passes
 * observers a message string, so a null argument means success.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseDataCode;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.InputStreamPart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * 用于上传维修记录管理
 */
public class NewMaintainSubmitManager extends Observable {
    private String TAG=getClass().getSimpleName();
    private static NewMaintainSubmitManager newMaintainPoolManager;
    /**
     * Creates the instance lazily under the class lock, so every caller shares one observer list
     * and must register on this same object.
     */
    public static synchronized NewMaintainSubmitManager getInstance() {
        if (newMaintainPoolManager == null) {
            newMaintainPoolManager = new NewMaintainSubmitManager();
        }
        return newMaintainPoolManager;
    }

    private NewMaintainSubmitManager(){}

    /**
     * infos is sent unchanged as a string part. photoPaths is a comma-separated list of local
     * image paths; when it is null or empty, no picture parts are added and the request carries
     * text only.
     */
    public void request(String infos,String photoPaths){
        String url = ApiContant.getPmAddress() + "LsInterfaceServer/newmain/uploadmaintaskbill";
        StringRequest stringRequest=new StringRequest(url);
        MultipartBody body = new MultipartBody();
        body.addPart(new StringPart("AccountCode", App.getMyApplication().getAccountCode()));
        body.addPart(new StringPart("UserId", App.getMyApplication().getUserId_2()));
        body.addPart(new StringPart("infos", infos));
        if (!TextUtils.isEmpty(photoPaths)){
            String[] picPath = photoPaths.split(",");
            for (String path:picPath){
                // Each path is compressed first, and the compressed file, not the original, is
                // streamed into the body.
                File file=ImageCacheUtils.imageCompressor(App.mContext,path);
                InputStreamPart inputStreamPart= null;
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // 上传文件名的 jpeg 后缀替换为 jpg
                    String temp=file.getName().split("jpeg")[0]+"jpg";
                    inputStreamPart = new InputStreamPart("pic",fileInputStream,temp ,"image/jpg");

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    setChanged();
                    notifyObservers("网络请求失败!");
                    return;
                }
                body.addPart(inputStreamPart);
            }
        }


        stringRequest.setMethod(HttpMethods.Post).setHttpBody(body);
        stringRequest.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i(TAG, "onSuccess: "+s);
                ResponseDataCode data = new ResponseDataCode(s);
                // Only state code 0 counts as success; the photos are deleted only in this branch,
                // so after a failure the caller can send the same paths again.
                if (data.mStateCode==0){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Deletes the original paths from photoPaths rather than the
                            // compressed copies, and does the file work on its own thread instead
                            // of inside the listener callback.
                            if (TextUtils.isEmpty(photoPaths)) {
                                return;
                            }
                            List<String> strings = new ArrayList<>();
                            String []split = photoPaths.split(",");
                            List<String> strings1 = new ArrayList<>(Arrays.asList(split));
                            strings.addAll(strings1);
                            ImageCacheUtils.deleteFile(strings);
                        }
                    }).start();
                    // java.util.Observable ignores notifyObservers unless setChanged was called
                    // first, so each branch pairs the two calls.
                    setChanged();
                    notifyObservers();
                }  else if (data.mStateCode==4){
                    setChanged();
                    notifyObservers(TextUtils.isEmpty(data.mErrorMsg) ? "网络请求失败!" : data.mErrorMsg);
                } else{
                    setChanged();
                    notifyObservers("网络请求出错！");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                // Transport-level failures reach observers with the same fixed text as an empty
                // code-4 reply.
                super.onFailure(e, response);
                setChanged();
                notifyObservers("网络请求失败!");
            }
        });
        // Returns at once; the result arrives only through the observer notifications above.
        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }
}
