/*
 * Static helpers used across the app: null-safe string checks, local-time date formatting,
 * dp-to-pixel conversion, network state, the dialer, the version name, camera and album intents,
 * and a drawn arrow bitmap. Several of them read App.mContext, so App.onCreate must have run
 * first. The camera helpers create the target file themselves and return its path, which the
 * caller keeps until the result arrives.
 */
package com.taldarex.wuye.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.config.Constants;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：字符串判断、日期格式、尺寸换算、网络状态、拨号、版本号
 */
public class Utils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * True for null as well as for an empty string; text made only of spaces does not count as
     * empty.
     */
    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Null-safe: two nulls are equal, while a null and a non-null value are not.
     */
    public static boolean isStringEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 毫秒 -> yyyy-MM-dd
     */
    public static String ymdLongParseString(long time) {
        // Creates a new SimpleDateFormat on each call because that class is not thread-safe; the
        // result is in the device time zone.
        return new SimpleDateFormat(YMD, Locale.CHINA).format(new Date(time));
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String getLongParseString(long time) {
        return new SimpleDateFormat(YMD_HMS, Locale.CHINA).format(new Date(time));
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return ymdLongParseString(System.currentTimeMillis());
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return getLongParseString(System.currentTimeMillis());
    }

    public static int dip2px(float dpValue) {
        float scale = App.mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 5 dp at density 1.5
        // gives 7.5 + 0.5 = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否有可用的网络
     */
    public static boolean isNetConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开拨号界面
     */
    public static void telephone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only puts the number into the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用的版本名
     */
    public static String getVersion() {
        try {
            return App.mContext.getPackageManager().getPackageInfo(App.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty name instead of an error.
            return "";
        }
    }

    /**
     * 打开相机拍照（请求码 Constants.CAMERA_TAKE_PHOTO），照片写入返回的路径
     */
    public static String takePhotoAndCompress(Activity activity, int quality) {
        File dir = activity.getExternalFilesDir("photo");
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so the photo
            // goes to internal storage instead.
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // Naming the file by the current milliseconds gives each shot its own file, unless two
        // start in the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Grants the camera app write access to the content Uri it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("phone_filepath", file.getAbsolutePath());
        activity.startActivityForResult(intent, Constants.CAMERA_TAKE_PHOTO);
        return file.getAbsolutePath();
    }

    /**
     * 蓝色定位箭头图标，边长 size dp，描边 stroke dp
     */
    public static Bitmap getBlueArrow(Context context, int size, int stroke) {
        int px = dip2px(size);
        Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF3385FF);
        Path path = new Path();
        // Draws a triangle with its tip at the top centre and a notch at the bottom centre, raised
        // by stroke. For example, size 24 and stroke 4 at density 2 give a 48 px square with the
        // notch at y = 40.
        path.moveTo(px / 2f, 0);
        path.lineTo(px, px);
        path.lineTo(px / 2f, px - dip2px(stroke));
        path.lineTo(0, px);
        path.close();
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * 打开相机拍照（请求码 Constants.CAMERA_TAKE_PHOTO），照片写入返回的路径
     */
    public static String takePhoto(Activity activity) {
        return takePhoto(activity, Constants.CAMERA_TAKE_PHOTO);
    }

    /**
     * 打开相机拍照；照片在上传时压缩（quality 不在拍照时使用）
     */
    public static String takePhoto(Activity activity, int requestCode, int quality) {
        return takePhoto(activity, requestCode);
    }

    /**
     * 打开相机拍照，结果以requestCode返回，照片写入返回的路径
     */
    public static String takePhoto(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir("photo");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes through the app's FileProvider (manifest), as a file:// Uri is refused
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("phone_filepath", file.getAbsolutePath());
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }

    /**
     * 从相册选择图片（请求码 Constants.TAKE_PHOTO_ALUM）
     */
    public static void takePhotoFromAlbum(Activity activity) {
        // The picked image comes back as the Uri in the data of the Intent passed to
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Constants.TAKE_PHOTO_ALUM);
    }
}
