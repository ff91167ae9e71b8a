/*
 * Uploads a new profile photo for the current user as a multipart POST sent through NetWorkCommand
 * with the shared header map. The body holds the user id and, when a path is given, the compressed
 * image under "img". On success the server's reply text is saved to SpUtils under
 * "learn_user_photo" and an EventBus string event is posted. Observers of this manager are not
 * told of success this way. They see only what NetWorkCommand passes to onNotifyObservers.
 */
package com.taldarex.wuye.Personal.Manager;

import android.text.TextUtils;
import android.util.Log;

import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.system.SpUtils;
import com.litesuits.http.request.content.multi.InputStreamPart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class UpdateHeaderPhotoManager extends Observable {

    private static final String TAG = "UpdateHeaderPhotoManage";
    private static UpdateHeaderPhotoManager manager = null;

    /**
     * Creates the shared instance on the first call and reuses it afterwards.
     */
    public static UpdateHeaderPhotoManager getInstance() {
        if (manager == null) {
            manager = new UpdateHeaderPhotoManager();
        }
        return manager;
    }

    /**
     * 更换头像
     *
     * @param photoPath 头像图片路径
     */
    public void request(String photoPath) {
        String url = ApiContant.getStaffmngAddress() + "userauth/user/info/upLoadProfilePhoto";
        String userId = UserInfoUtil.getInstance().getUserId();
        MultipartBody multiBody = new MultipartBody();
        InputStreamPart part;
        // The id part is always added, so a null or empty path still sends a request carrying only
        // the user id.
        multiBody.addPart(new StringPart("id", userId));
        try {
            if (!TextUtils.isEmpty(photoPath)) {
                File file = ImageCacheUtils.imageCompressor(App.mContext, photoPath);
                String afterName = file.getName();
                // Renames a compressed file such as a.jpeg to a.jpg by cutting at the first
                // "jpeg".
                afterName = afterName.split("jpeg")[0] + "jpg";
                FileInputStream in = new FileInputStream(file);
                part = new InputStreamPart("img", in, afterName, "image/jpg");
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The image part actually added is built from the compressed File under field img
                // with content type image/jpeg.
                multiBody.addPart("img", file, "image/jpeg");
            }
        } catch (FileNotFoundException e) {
            // When the file cannot be opened, the error is logged and the request goes out with
            // only the id part.
            Log.i("HSL", "eeee= " + e);
            e.printStackTrace();
        }
        NetWorkCommand.request(url, multiBody, LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        //成功回调
                        SpUtils.writeStrConfig("learn_user_photo", response, App.mContext);
                        // Screens listening on EventBus for this exact string react to the photo
                        // change; the event carries no data.
                        EventBus.getDefault().post("更换头像");
                    }

                    @Override
                    public void onNotifyObservers(Object object) {
                        // Forwards whatever NetWorkCommand reports here to this manager's
                        // observers, with setChanged so the notification is not skipped.
                        setChanged();
                        notifyObservers(object);

                    }

                });
    }
}
