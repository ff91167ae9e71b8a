/*
 * Shows the signed-in user's profile (name, nickname, sex, phone and head photo) and, for company
 * users, a section of work and education details fetched from the server. Each editable field is
 * changed in its own child activity launched for a result, and onActivityResult copies the
 * returned string into a field and a TextView. The submit button sends those fields through
 * MyIdCardManager. Both the submit outcome and the fetched UserDetail come back through the
 * Observer update callback, so the activity registers in initView and unregisters in onDestroy. A
 * head photo goes from the permission request to the choice dialog, then to the album or camera,
 * to onActivityResult, and finally to showImage, which displays it and passes the path to
 * UpdateHeaderPhotoManager.
 */
package com.taldarex.wuye.Personal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Personal.Manager.MyIdCardManager;
import com.taldarex.wuye.Personal.Manager.UpdateHeaderPhotoManager;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.LearnUtil;
import com.taldarex.wuye.Utils.NetWorkUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.login.bean.LearnBean;
import com.taldarex.wuye.V2.login.bean.UserDetail;
import com.taldarex.wuye.V2.login.bean.WorkHistory;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.permission.IPermissionRequest;
import com.taldarex.wuye.permission.PermissionConstant;
import com.taldarex.wuye.permission.PermissionRequestImpl;
import com.taldarex.wuye.sas.task.adpter.UserDetailAdapter;
import com.taldarex.wuye.sas.task.bean.UserDetailItem;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, Observer {
    private static final String TAG = "PersonalInfoActivity";
    //    可修改属性
    private final int CHAGE_NAME = 0x102;
    /**
     * This and the other CHAGE_ constants are request codes for startActivityForResult, and
     * onActivityResult matches on them to choose which extra to read. They must stay distinct from
     * each other, from TAKE_PHOTO_ALUM and from Constants.CAMERA_TAKE_PHOTO.
     */
    private final int CHAGE_SEX = 0x103;
    private final int CHAGE_MOBILE = 0x104;
    private final int CHAGE_NIKE_NAME = 0x105;
    public Context mContext = this;
    private String mUserName = "";
    private String mNikeName = "";
    /**
     * Null until ChangeSexActivity (or ChangePhoneActivity for the phone) returns a value; submit
     * then leaves the field out, so the stored value stays.
     */
    private String mUserSex;
    private String mUserMobile;
    /**
     * Passed to postIdCard as its first argument on submit; takephoto writes it when
     * updatePhotoType is 0.
     */
    private String path = "";
    /**
     * File path of the new head photo, either returned by the camera helper or resolved from the
     * album Uri, and handed to showImage.
     */
    private String learnPhotoPath = "";
    private TextView mNameText, mNikeNameTv;
    private TextView mSexText, mSubmit;
    private TextView mPhoneText;
    private ImageView mLearnPhoto;
    private MyIdCardManager mIdCardManager;
    public static final int TAKE_PHOTO = 998;
    /**
     * Request code for the album chooser, matched in onActivityResult.
     */
    public static final int TAKE_PHOTO_ALUM = 999;
    @BindView(R.id.tv_papers_type)
    TextView mTvPapersType;
    @BindView(R.id.tv_papers_num)
    TextView mTvPapersNum;
    @BindView(R.id.account_phone)
    TextView account_phone;
    @BindView(R.id.recycler_personal)
    RecyclerView mPersonalRecycler;

    @BindView(R.id.ll_sas_info_layout)
    LinearLayout mSasInfoLayout;
    @BindView(R.id.tv_now_live_place)
    TextView mTvLivePlace;
    @BindView(R.id.tv_first_degree)
    TextView mTvFirstDegree;
    @BindView(R.id.tv_highest_degree)
    TextView mTvHighestDegree;
    @BindView(R.id.tv_registered_permanent_residence)
    TextView mTvRegisteredPermanent;
    @BindView(R.id.tv_native_place)
    TextView mTvNativePlace;
    @BindView(R.id.personal_info_join_jobs_time)
    TextView mTvJoinTime;
    @BindView(R.id.personal_department_name)
    TextView mTvDepartmentName;
    @BindView(R.id.personal_jobs_name)
    TextView mTvJobsName;
    @BindView(R.id.personal_jobs_age)
    TextView mTvJobsAge;
    @BindView(R.id.pmailbox_name)
    TextView mTvEmalName;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.personal_nation)
    TextView mTvNation;
    @BindView(R.id.tv_politics_status)
    TextView mTvPoliticsStatue;
    @BindView(R.id.tv_contacts_one_name)
    TextView mTvOneName;
    @BindView(R.id.contacts_one_phone)
    TextView mTvOnePhone;
    @BindView(R.id.tv_contacts_two_name)
    TextView mTvTwoName;
    @BindView(R.id.tv_contacts_two_phone)
    TextView mTvTwoPhone;
    @BindView(R.id.personal_info_phone_lp)
    RelativeLayout      personal_info_phone_lp;
    /**
     * Flat list that backs the recycler: setSasInfo appends header rows and entry rows, and the
     * adapter draws them by their type.
     */
    private List<UserDetailItem> mDetailItems;
    private UserDetailAdapter    mDetailAdapter;
    /**
     * Chooses which field takephoto fills. onPermissionsAllow sets it to 1, so camera output goes
     * to learnPhotoPath.
     */
    private int updatePhotoType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        mDetailItems = new ArrayList<>();
        mIdCardManager = MyIdCardManager.getInstance();
        // Registers before any request is made, so update receives both the fetched detail and the
        // submit result.
        mIdCardManager.addObserver(this);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.personal_info_name_lp).setOnClickListener(this);
        findViewById(R.id.layout_nike_name).setOnClickListener(this);
        findViewById(R.id.personal_info_photo_layout).setOnClickListener(this);
        findViewById(R.id.personal_info_sex_lp).setOnClickListener(this);
        personal_info_phone_lp.setOnClickListener(this);
        mLearnPhoto = (ImageView) findViewById(R.id.personal_info_photo);
        mNameText = (TextView) findViewById(R.id.personal_info_name);
        mNikeNameTv = (TextView) findViewById(R.id.nike_name);
        mSexText = (TextView) findViewById(R.id.personal_info_sex);
        mPhoneText = (TextView) findViewById(R.id.personal_info_phone);
        mSubmit = (TextView) findViewById(com.taldarex.saas.R.id.taldarex_right_title);
        mSubmit.setText("提交");
        mSubmit.setOnClickListener(this);

        if (LearnUtil.isCompanyUser()) {
            mSasInfoLayout.setVisibility(View.VISIBLE);
            mDetailAdapter = new UserDetailAdapter(R.layout.item_user_detail, mDetailItems);
            mPersonalRecycler.setLayoutManager(new LinearLayoutManager(this));
            mPersonalRecycler.setAdapter(mDetailAdapter);
            if (NetWorkUtils.isNetConnected(this)) {
                // Dismissed in update once the manager notifies; without a network connection the
                // dialog is never shown.
                mloadingDialog.show();
                mIdCardManager.getUserDetail();
            } else {
                CommonToast.getInstance("请检查您的网络").show();
            }
        } else {
            mSasInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        String learnHeadPhoto = UserInfoUtil.getInstance().getProfilePhoto();
        mUserName = UserInfoUtil.getInstance().getName();
        if (!Utils.isStringEmpty(mUserName)) {
            mNameText.setText(mUserName);
        }
        if (!Utils.isStringEmpty(learnHeadPhoto))
            Glide.with(mContext).load(learnHeadPhoto).circleCrop().placeholder(R.mipmap.default_header).error
                    (R.mipmap.default_header)
                    .into(mLearnPhoto);
    }


    /**
     * A null detail hides the whole section. Otherwise the text fields are filled and rows are
     * appended: a type 2 header followed by one type 4 row per work entry, then a type 1 header
     * followed by one type 3 row per learning entry. A header is added only when its list is
     * non-empty; for example, 2 jobs and no schooling give the rows [2, 4, 4]. Rows are appended
     * to whatever the list already holds.
     */
    private void setSasInfo(UserDetail detail) {
        if (detail == null) {
            mSasInfoLayout.setVisibility(View.GONE);
        }else {
            mSasInfoLayout.setVisibility(View.VISIBLE);
            mTvJoinTime.setText(detail.getHiredate());
            // Organization and position are nested objects, so they are checked for null before
            // their names are read.
            if (detail.getOrganization() != null)
                mTvDepartmentName.setText(detail.getOrganization().getName());
            if (detail.getPosition() != null)
                mTvJobsName.setText(detail.getPosition().getName());
            mTvJobsAge.setText(detail.getDrivingAge());
            mTvEmalName.setText(detail.getEmail());
            mTvBirthday.setText(detail.getBirthday());
            mTvAge.setText(detail.getAge());
            mTvNation.setText(detail.getNation());
            mTvPapersType.setText(detail.getIdType());
            mTvPapersNum.setText(detail.getIdNumber());
            mTvPoliticsStatue.setText(detail.getPoliticalStatus());
            mTvNativePlace.setText(detail.getNativePlace());
            mTvLivePlace.setText(detail.getResidentialAddress());
            mTvRegisteredPermanent.setText(detail.getRegisteredAddress());
            mTvFirstDegree.setText(detail.getFirstEducation());
            mTvHighestDegree.setText(detail.getHighestEducation());
            mTvOneName.setText(detail.getContact1());
            mTvOnePhone.setText(detail.getContact1Number());
            mTvTwoName.setText(detail.getContact2());
            mTvTwoPhone.setText(detail.getContact2Number());

            List<LearnBean> learningHistory = detail.getLearningHistory();
            List<WorkHistory> workHistory = detail.getWorkHistory();
            if (workHistory!=null && workHistory.size()>0){
                UserDetailItem titleItem = new UserDetailItem();
                titleItem.setType(2);
                mDetailItems.add(titleItem);
                for (int i=0;i<workHistory.size();i++){
                    UserDetailItem item = new UserDetailItem();
                    item.setType(4);
                    WorkHistory detailItem = workHistory.get(i);
                    item.setWorkBean(detailItem);
                    mDetailItems.add(item);
                }
            }
            if (learningHistory!=null && learningHistory.size()>0){
                UserDetailItem titleItem = new UserDetailItem();
                titleItem.setType(1);
                mDetailItems.add(titleItem);
                for (int i=0;i<learningHistory.size();i++){
                    UserDetailItem item = new UserDetailItem();
                    item.setType(3);
                    LearnBean learnBean = learningHistory.get(i);
                    item.setLearnBean(learnBean);
                    mDetailItems.add(item);
                }
            }
            mDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();

        } else if (id == R.id.personal_info_name_lp) {
            Intent intent = new Intent(PersonalInfoActivity.this, ChangeNameActivity.class);
            startActivityForResult(intent, CHAGE_NAME);

        } else if (id == R.id.personal_info_sex_lp) {
            Intent intent = new Intent(PersonalInfoActivity.this, ChangeSexActivity.class);
            startActivityForResult(intent, CHAGE_SEX);

        } else if (id == com.taldarex.saas.R.id.taldarex_right_title) {
            // Sends the current field values, including any not edited in this session. The result
            // arrives later in update.
            if (NetWorkUtils.isNetConnected(this)) {
                mloadingDialog.show();
                mIdCardManager.postIdCard(path, mUserName, mUserSex, mUserMobile);
            } else {
                CommonToast.getInstance("请先检查您的网络").show();
            }

        } else if (id == R.id.layout_nike_name) {
            Intent intent = new Intent(PersonalInfoActivity.this, ChangeNikeNameActivity.class);
            startActivityForResult(intent, CHAGE_NIKE_NAME);
        } else if (id == R.id.personal_info_photo_layout) {
            // Tapping the photo only asks for storage permission; the choice dialog opens from
            // onPermissionsAllow. If no requester is set, the tap does nothing.
            if (mPermissionRequest != null){
                mPermissionRequest.requestPermission(PermissionConstant.getEXTERNAL_STORAGE(),"照片");
            }
        }else if (id == R.id.personal_info_phone_lp) {
            Intent intent = new Intent(PersonalInfoActivity.this, ChangePhoneActivity.class);
            startActivityForResult(intent, CHAGE_MOBILE);
        }
    }

    @Override
    public IPermissionRequest initPermissionRequest() {
        IPermissionRequest request = new PermissionRequestImpl(this);
        return request;

    }


    @Override
    public void onPermissionsAllow(String permission) {
        // Must be set before the dialog so that a camera choice writes learnPhotoPath, the field
        // that the camera branch of onActivityResult reads.
        updatePhotoType = 1;
        addPhotoDialog();
    }

    @Override
    public void onPermissionsRefused(String permission) {
        CommonToast.getInstance("文件读写权限被拒绝").show();
    }

    /**
     * 选择照片
     */
    private void addPhotoDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                //相册
                                takePhotoFromAlbum();
                                break;
                            case 1:
                                //拍照
                                takephoto();
                                break;
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * 从相册选取图片
     */
    private void takePhotoFromAlbum() {
        // Asks for any openable image through a system chooser. The result returns under
        // TAKE_PHOTO_ALUM with the picked Uri in data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), TAKE_PHOTO_ALUM);

    }

    /**
     * 拍照
     */
    private void takephoto() {
        // Utils.takePhoto returns the target file path. The Constants.CAMERA_TAKE_PHOTO branch of
        // onActivityResult displays learnPhotoPath, so the path must be stored here first.
        if (updatePhotoType == 0) {
            path = Utils.takePhoto(this);
        } else if (updatePhotoType == 1) {
            learnPhotoPath = Utils.takePhoto(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("learnPhotoPath", learnPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        learnPhotoPath = savedInstanceState.getString("learnPhotoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped and every field keeps its previous value.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CHAGE_SEX) {
            // The field takes the extra even when it is empty, but the label changes only for a
            // non-empty value. The same pattern holds for mobile, name and nickname below.
            mUserSex = data.getStringExtra("user_sex");
            if (!Utils.isStringEmpty(mUserSex)) {
                mSexText.setText(mUserSex);
            }
        } else if (requestCode == CHAGE_MOBILE) {
            mUserMobile = data.getStringExtra("user_mobile");
            if (!Utils.isStringEmpty(mUserMobile)) {
                mPhoneText.setText(mUserMobile);
            }
        } else if (requestCode == CHAGE_NAME) {
            mUserName = data.getStringExtra("user_name");
            if (!Utils.isStringEmpty(mUserName)) {
                mNameText.setText(mUserName);
            }
        } else if (requestCode == CHAGE_NIKE_NAME) {
            mNikeName = data.getStringExtra("user_nike_name");
            if (!Utils.isStringEmpty(mNikeName)) {
                mNikeNameTv.setText(mNikeName);
            }
        } else if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            showImage(learnPhotoPath);
        } else if (requestCode == TAKE_PHOTO_ALUM) {
            if (data != null) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // Converts the picked Uri to a file path. An empty path or a file that no longer
                // exists shows a toast and leaves the photo unchanged.
                learnPhotoPath = ImageCacheUtils.getPath(this, uri);
                if (!TextUtils.isEmpty(learnPhotoPath)) {
                    if (new File(learnPhotoPath).exists()) {
                        showImage(learnPhotoPath);
                    } else {
                        CommonToast.getInstance("图片已被删除").show();
                    }

                } else {
                    CommonToast.getInstance("图片已被删除").show();
                }
            }
        }
    }

    /**
     * Shows the image right away with the same circle crop and default header used in initData,
     * then passes the path to UpdateHeaderPhotoManager.
     */
    private void showImage(String path) {
        Glide.with(this).load(path).circleCrop().placeholder(R.mipmap.default_header).error(R.mipmap.default_header)
                .into(mLearnPhoto);
        UpdateHeaderPhotoManager.getInstance().request(path);
    }

    @Override
    public void update(Observable observable, Object data) {
        mloadingDialog.dismiss();
        if (data instanceof String){
            if ("success".equals(data.toString())) {
                finish();
                CommonToast.getInstance("修改成功！").show();
            } else {
                CommonToast.getInstance("修改失败！").show();
            }
        }else if (data instanceof UserDetail){
            setSasInfo((UserDetail) data);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from both singleton managers so they stop notifying it after it is
        // destroyed.
        super.onDestroy();
        UpdateHeaderPhotoManager.getInstance().deleteObserver(this);
        mIdCardManager.deleteObserver(this);
    }
}
