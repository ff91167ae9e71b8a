/*
 * Lets the user add a professional certificate by picking a photo, entering a name and an expiry
 * date, and uploading all three as one multipart POST. Tapping the image area asks for
 * external-storage permission, and only when it is granted does a dialog offer album or camera.
 * The chosen image path is kept in photoPath and previewed with Glide. The add button checks
 * photo, name and date in that order. addCerificate then compresses the image and sends the form,
 * closing the screen on success.
 */
package com.taldarex.wuye.Personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseData;
import com.taldarex.wuye.permission.IPermissionRequest;
import com.taldarex.wuye.permission.PermissionConstant;
import com.taldarex.wuye.permission.PermissionRequestImpl;
import com.taldarex.wuye.widget.CommonToast;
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

public class AddPersonalSkillActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int TAKE_PHOTO = 998;
    private static final int TAKE_PHOTO_ALUM = 999;

    private ImageView mImage;
    private EditText mNameText;
    private EditText mEndTimeText;

    /**
     * With the camera, this path is assigned when the camera returns a picture;
     * with the album it is set in onActivityResult.
     */
    private String photoPath; // 图片地址

    // Path the camera was asked to write to, kept until the camera returns.
    private String pendingPhotoPath;

    @Override
    public void initView() {
        // Ids here come from two R classes, com.taldarex.saas.R for the back button and
        // com.taldarex.wuye.R for the rest, and both must resolve to views in this layout.
        findViewById(R.id.taldarex_back).setOnClickListener(this);
        findViewById(com.taldarex.wuye.R.id.add_personal_skill_add).setOnClickListener(this);
        findViewById(com.taldarex.wuye.R.id.add_personal_skill_image_lp).setOnClickListener(this);

        mNameText = findViewById(com.taldarex.wuye.R.id.add_personal_skill_name);
        mEndTimeText = findViewById(com.taldarex.wuye.R.id.add_personal_skill_date);
        mImage = findViewById(com.taldarex.wuye.R.id.add_personal_skill_image);
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_add_personal_skill;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.taldarex_back) {
            onBackPressed();
        } else if (id == com.taldarex.wuye.R.id.add_personal_skill_add) {
            String name = mNameText.getText().toString();
            String endTime = mEndTimeText.getText().toString();

            // Validation stops at the first missing field, so each tap shows at most one toast.
            if (Utils.isStringEmpty(photoPath)) {
                CommonToast.getInstance("请选择照片").show();
                return;
            }
            if (Utils.isStringEmpty(name)) {
                CommonToast.getInstance("请输入证书名称").show();
                return;
            }
            if (Utils.isStringEmpty(endTime)) {
                CommonToast.getInstance("请输入到期时间").show();
                return;
            }
            addCerificate(name, endTime);
        } else if (id == com.taldarex.wuye.R.id.add_personal_skill_image_lp) {
            // Nothing happens if the base class holds no permission request object. Otherwise the
            // outcome arrives through onPermissionsAllow or onPermissionsRefused.
            if (mPermissionRequest != null) {
                mPermissionRequest.requestPermission(PermissionConstant.getEXTERNAL_STORAGE(), "照片");
            }
        }
    }

    @Override
    public IPermissionRequest initPermissionRequest() {
        return new PermissionRequestImpl(this);
    }

    @Override
    public void onPermissionsAllow(String permission) {
        addPhotoDialog();
    }

    @Override
    public void onPermissionsRefused(String permission) {
        CommonToast.getInstance("文件读写权限被拒绝").show();
    }

    private void addCerificate(String name, String time) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ApiContant.getPmAddress()).append(ApiContant.REQUEST_ADD_CERTIFICATE_URL);
        StringRequest request = new StringRequest(buffer.toString());

        request.setMethod(HttpMethods.Post);
        MultipartBody param = new MultipartBody();
        // Fixed form fields: account and user come from the application object, and the
        // certificate type is always the literal shown.
        param.addPart(new StringPart("accountcode", App.getMyApplication().getAccountCode()));
        param.addPart(new StringPart("userid", App.getMyApplication().getUserId_2()));
        param.addPart(new StringPart("certificatetype", "专业证书"));
        param.addPart(new StringPart("certificatename", name));
        param.addPart(new StringPart("maturitydate", time));


        try {
            File file = ImageCacheUtils.imageCompressor(this, photoPath);
            // Uploads a compressed copy rather than the original. The name keeps everything before
            // the first "jpeg" and adds "jpg", so "a.jpeg" becomes "a.jpg"; a name without "jpeg"
            // just gets "jpg" appended.
            String fileName = file.getName().split("jpeg")[0] + "jpg";
            param.addPart(new InputStreamPart("pic", new FileInputStream(file), fileName, "image/jpeg"));
        } catch (FileNotFoundException e) {
            // If the compressed file cannot be opened, the request is still sent without the pic
            // part.
            e.printStackTrace();
        }
        request.setHttpBody(param);

        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> r) {
                super.onSuccess(s, r);
                ResponseData response = new ResponseData(s);

                // Only an explicit CODE_FAIL result counts as failure; a null mResult is treated
                // as success and closes the screen.
                if (response.mResult != null && Utils.isStringEquals(response.mResult, ResponseData.CODE_FAIL)) {
                    CommonToast.getInstance("添加失败", Toast.LENGTH_SHORT).show();
                } else {
                    CommonToast.getInstance("添加成功", Toast.LENGTH_SHORT).show();
                    // Closes this screen without setting a result for the caller.
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> r) {
                super.onFailure(e, r);
                CommonToast.getInstance("添加失败", Toast.LENGTH_SHORT).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void addPhotoDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into the items array: 0 for album, 1 for camera.
                switch (which) {
                    case 0:
                        takePhotoFromAlbum();
                        break;
                    case 1:
                        takephoto();
                        break;
                    default:
                        break;
                }
            }
        }).create().show();
    }

    private void takePhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), TAKE_PHOTO_ALUM);

    }

    private void takephoto() {
        pendingPhotoPath = Utils.takePhoto(this, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPhotoPath", pendingPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingPhotoPath = savedInstanceState.getString("pendingPhotoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    photoPath = pendingPhotoPath;
                    Glide.with(this).load(photoPath).into(mImage);
                }
                break;
            case TAKE_PHOTO_ALUM:
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result with no data Intent is ignored, and photoPath keeps its
                    // previous value.
                    if (data == null) return;
                    Uri uri = data.getData();
                    String uriStr = uri.toString();
                    if (uriStr.startsWith("content://")) {
                        photoPath = ImageCacheUtils.getPath(this, uri);
                    } else photoPath = uriStr;

                    Glide.with(this).load(photoPath).into(mImage);
                }
                break;
            default:
                break;
        }
    }
}
