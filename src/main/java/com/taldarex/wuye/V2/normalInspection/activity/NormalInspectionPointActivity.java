/*
 * Shows one inspection point of a daily inspection bill, and in the "扫码" state lets the inspector
 * fill in task items, attach photos or video and complete the point. initView reads the point,
 * bill status and list position from the Intent. It picks which panels to show from the bill
 * status and the point's own saved state, then reloads the task contents from the Intent's
 * standard or from LitePal and merges the stored abnormal results before handing them to the
 * adapter. In the "扫码" state, finishPoint checks the inputs and the GPS distance, then savePoint
 * writes the files, contents and point on a ThreadPool thread, closes the bill once every point
 * has a finish date, posts an EventBus event and returns the position. From the "进行中" state the
 * "更多" menu can scan the point's code, and bindCode checks the code and the required scan order
 * before reopening this activity in "扫码" mode.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.utils.DistanceUtil;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener;
import com.taldarex.wuye.Utils.MainThreadPostUtils;
import com.taldarex.wuye.Utils.ThreadPool;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.fileConfig.FileConfig;
import com.taldarex.wuye.V2.fileConfig.FileListViewConfig;
import com.taldarex.wuye.V2.fileConfig.FileSelectEnum;
import com.taldarex.wuye.V2.normalInspection.adpter.PointStandardContentAdapter;
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalResult;
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandard;
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionStandardTaskContent;
import com.taldarex.wuye.V2.normalInspection.bean.UploadFileDocs;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.V2.normalInspection.util.InspectionSettingUtil;
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils;
import com.taldarex.wuye.V2.normalInspection.util.ScanWayNFC;
import com.taldarex.wuye.V2.works.work_order.activity.InspectionRecordOrderActivity;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo;
import com.taldarex.wuye.permission.PermissionConstant;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.DropDownMenuPopupWindow;
import com.taldarex.wuye.widget.TwoButtonDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 日常巡查
 */
public class NormalInspectionPointActivity extends BaseActivity {

    @BindView(R.id.ll_point_input)
    LinearLayout mLlPointInput;
    @BindView(R.id.ll_point_finish)
    LinearLayout mLlPointFinish;
    @BindView(R.id.recycler_inspection_point_content)
    RecyclerView mRecyclerContent;
    @BindView(R.id.point_picture)
    RecyclerView mPointAddPicture;
    @BindView(R.id.point_input_description)
    EditText mEditText;
    @BindView(R.id.recycler_inspection_point_finish)
    RecyclerView mRecyclerFinish;
    @BindView(R.id.tv_point_commit)
    TextView mTvPointCommit;
    @BindView(R.id.tv_finish_description)
    TextView mTvFinishDescription;

    @BindView(com.taldarex.wuye.R.id.ll_point_error)
    LinearLayout mLlPointError;
    @BindView(R.id.ll_choice_error)
    LinearLayout mLlChoiceError;
    @BindView(com.taldarex.wuye.R.id.tv_error_type)
    TextView mTvErrorType;
    @BindView(com.taldarex.wuye.R.id.tv_error_description)
    TextView mTvErrorDescription;
    @BindView(com.taldarex.wuye.R.id.normal_inspection_point_name)
    TextView mNormalInspectionPointName;
    @BindView(com.taldarex.wuye.R.id.need_photo_text)
    TextView need_photo_text;

    /**
     * Filter checkbox for showing only abnormal items; its listener is attached only by
     * filterAbnormalResult.
     */
    @BindView(R.id.check_box_error)
    CheckBox mCheckBox;
    @BindView(com.taldarex.wuye.R.id.ll_point_title)
    LinearLayout mLlPointTitle;
    @BindView(R.id.point_submit_layout)
    LinearLayout point_submit_layout;

    private PointStandardContentAdapter mContentAdapter;
    private NormalInspectionPoint mPoint;
    /**
     * Task items shown by the adapter; resetDBData replaces it and the filter checkbox swaps it,
     * and finishPoint and savePoint iterate whatever list is current at that moment.
     */
    private List<NormalInspectionStandardTaskContent> mContents = new ArrayList<>();
    /**
     * Taken from the "billStatus" extra and used in a String switch, so the extra must be present
     * or initView throws.
     */
    private String mBillStatus;
    /**
     * True only in the "扫码" state and passed to the adapter as its editable flag.
     */
    private boolean mIsChange;
    private DropDownMenuPopupWindow dropDownMenuPopupWindow;
    /**
     * Holds the popup menu labels; menu clicks look up the label by position in this same list, so
     * the popup data and this list must stay in step after initPopupView removes entries.
     */
    private List<String> menuList = new ArrayList<>();
    private NormalInspectionStandard mStandard;
    /**
     * Empty until the first location callback arrives; finishPoint treats empty values as a failed
     * fix.
     */
    private String mLatitude = "", mLongitude = "";
    private ScanWayNFC scanWayNFC;
    /**
     * Position of this point in the caller's list, echoed back in the result of savePoint and
     * passed on to the abnormal-event page.
     */
    private int mChoicePosition;
    private FileListViewConfig fileListViewConfig;
    /**
     * Point-level attachments; transferUrl appends saved rows, finishPoint checks the count when a
     * photo is required, and savePoint persists each entry.
     */
    protected List<FileBean> mPhotoPaths;//点位上传的附件
    /**
     * Loaded only by the menu's "扫码" branch; bindCode reads it, so that branch must run before a
     * scan result reaches bindCode.
     */
    NormalInspectionDetail mCurrentDetail;

    /**
     * Builds the file config and mPhotoPaths first, because both setFinishPointStatus and
     * initFileListView inside the switch use them.
     */
    @Override
    public void initView() {
        fileListViewConfig = new FileListViewConfig(this);
        fileListViewConfig.setPermissionRequest(mPermissionRequest);
        mPhotoPaths = new ArrayList<>();


        // Full menu; initPopupView later removes the entries that do not apply to the point's
        // state.
        menuList.add("扫码");
        menuList.add("异常事件");
        menuList.add("文档查看");
        menuList.add("下单");
        dropDownMenuPopupWindow = new DropDownMenuPopupWindow(this);

        // The "pointBean" extra is required; putLocalData may later replace mPoint with the
        // database copy.
        mPoint = (NormalInspectionPoint) getIntent().getSerializableExtra("pointBean");
        mStandard = mPoint.getStandard();
        mChoicePosition = getIntent().getIntExtra("choicePointPosition", 0);
        // Captured from the Intent's copy before resetDBData can swap mPoint, so the panel choices
        // below follow the state the caller passed.
        String savedStatus = mPoint.getBillstate();

        mBillStatus = getIntent().getStringExtra("billStatus");

        // Default item list from the Intent; only the branches that call resetDBData replace it.
        if (mStandard != null) {
            mContents = mStandard.getTaskList();
        }
        // Joins name and location with "/", e.g. "Pump"/"B1" gives "Pump/B1", while an empty name
        // gives just the location and both empty give "".
        String pointName;
        if (TextUtils.isEmpty(mPoint.getObjName())) {
            pointName = value(mPoint.getObjLocaltion());
        } else if (TextUtils.isEmpty(mPoint.getObjLocaltion())) {
            pointName = value(mPoint.getObjName());
        } else {
            pointName = mPoint.getObjName() + "/" + mPoint.getObjLocaltion();
        }
        mNormalInspectionPointName.setText(pointName);
        // Every optional panel starts hidden and the switch reveals only the ones its state needs.
        mLlPointFinish.setVisibility(View.GONE);
        mLlPointInput.setVisibility(View.GONE);
        point_submit_layout.setVisibility(View.GONE);
        mLlPointError.setVisibility(View.GONE);
        mLlChoiceError.setVisibility(View.GONE);
        switch (mBillStatus) {
            // Not yet accepted or started: only the documents are viewable and the contents are
            // not reloaded from the database.
            case "未接单":
            case "未开始":
                titleLayout.setRightTitle("文档查看");
                break;
            // Editable mode, reached when bindCode reopens this activity after a matching scan.
            case "扫码":
                titleLayout.setRightTitle("更多");
                mLlPointInput.setVisibility(View.VISIBLE);
                point_submit_layout.setVisibility(View.VISIBLE);
                int isVis = mPoint.isNeedPhotograph() ? View.VISIBLE : View.GONE;
                need_photo_text.setVisibility(isVis);
                if (TextUtils.equals(savedStatus, "已完成")) {
                    mEditText.setText(mPoint.getMemo());
                }
                // Reload runs before setViewsByPointStatus so that transferUrl reads the database
                // copy of the point.
                resetDBData(mBillStatus);
                setViewsByPointStatus(savedStatus);
                // Bound after transferUrl has appended any saved photos, so a completed point
                // reopens with its attachments listed.
                initFileListView(mPointAddPicture);
                mIsChange = true;//可选择
                // With false the menu keeps only "文档查看" and "下单".
                initPopupView(false);
                // Starts the permission and location chain so that coordinates are ready by the
                // time the commit button is tapped.
                startLocation();
                break;
            // A completed bill is read-only and shows the finish panel.
            case "已完成":
                setFinishPointStatus(savedStatus);
                break;
            case "进行中":
                // Points already completed or abnormal inside a running bill are shown read-only,
                // like a completed bill.
                if (TextUtils.equals(savedStatus, "已完成") || TextUtils.equals(savedStatus, "异常")) {
                    setFinishPointStatus(savedStatus);
                } else {
                    titleLayout.setRightTitle("更多");
                    resetDBData(mBillStatus);
                    // Only a saved point gets the "更多" menu with scanning; otherwise the right
                    // title falls back to documents only.
                    if (mPoint.isSaved()) {
                        initPopupView(true);
                    } else {
                        titleLayout.setRightTitle("文档查看");
                    }
                }

                break;
        }
        // Missed and abnormal points hide the title section and rely on the error panel instead.
        if (TextUtils.equals(savedStatus, "漏检") || TextUtils.equals(savedStatus, "异常")) {
            mLlPointTitle.setVisibility(View.GONE);
        }

        //展示巡检项目
        mRecyclerContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created after the switch so that it receives the final mIsChange flag and
        // the reloaded mContents.
        mContentAdapter = new PointStandardContentAdapter(com.taldarex.wuye.R.layout.item_inspection_point_standard_content);
        mContentAdapter.setFileListViewConfig(fileListViewConfig);
        mRecyclerContent.setAdapter(mContentAdapter);
        mContentAdapter.setIsChange(mIsChange);
        mContentAdapter.setIsFinishStatue(TextUtils.equals(savedStatus, "已完成"));
        // Loads per-item photos before the list is shown.
        setData();
    }

    /**
     * 文件上传的控件初始化
     *
     * @param recyclerView 文件展示的控件
     */
    private void initFileListView(RecyclerView recyclerView) {
        //获取现在所有附件类型的
        String fileType = InspectionSettingUtil.taskIsPhotoOrVideo();
        //是否能从相册
        boolean isFromPhotoBook = InspectionSettingUtil.taskIsSelectAlbum();
        List<FileSelectEnum> enums = new ArrayList<>();
        FileConfig fileConfig = new FileConfig();
        if (fileType.equals("1")) {
            enums.add(FileSelectEnum.TAKE_PHOTO);
            if (isFromPhotoBook) {
                enums.add(FileSelectEnum.TAKE_PHOTO_FROM_ALBUM);
            }
            //如果是拍照就是9张
            fileConfig.setMaxNum(9);
        } else if ((fileType.equals("2"))) {
            enums.add(FileSelectEnum.TAKE_RECORD);
            if (isFromPhotoBook) {
                enums.add(FileSelectEnum.TAKE_VIDEO_FROM_ALBUM);
            }
            //录像是1个
            fileConfig.setMaxNum(1);
        }
        fileConfig.setFileRecyclerView(recyclerView);
        // Passes the point-level list so that picked files and saved ones are shown together.
        fileConfig.setFileBeans(mPhotoPaths);
        fileConfig.setEnums(enums);
        fileConfig.setDeleteEnable(true);
        fileListViewConfig.initFileListView(fileConfig);
    }

    /**
     * 完成状态点位初始化
     * @param savedStatus
     */
    private void setFinishPointStatus(String savedStatus) {
        titleLayout.setRightTitle("文档查看");
        mLlPointFinish.setVisibility(View.VISIBLE);
        mTvFinishDescription.setText(mPoint.getMemo());
        resetDBData(mBillStatus);
        setViewsByPointStatus(savedStatus);
        fileListViewConfig.initFileListView(mRecyclerFinish,mPhotoPaths,false);
    }

    /**
     * Called by initView and on every filter-checkbox toggle, so photo lookup and rebinding repeat
     * with each toggle.
     */
    private void setData() {
        //从数据库里边获取图片
        putPicDataToContentTask();
        mContentAdapter.setNewData(mContents);
    }

    /**
     * 从数据库里边取得巡检项里边的图片
     */
    private void putPicDataToContentTask() {
        if (mBillStatus.equals("进行中") || mBillStatus.equals("扫码") || mBillStatus.equals("已完成")) {
            if (mContents != null && mContents.size() > 0 && mPoint != null) {
                //然后控点位判断里边是否能查到对应的给他做出来
                for (NormalInspectionStandardTaskContent content : mContents) {
                    String pointBeanId = mPoint.getBeanId();//点位id
                    String contentBeanId = String.valueOf(content.getId());//任务内容id
                    if (!TextUtils.isEmpty(pointBeanId) && !TextUtils.isEmpty(contentBeanId)) {
                        //说明查询条件都不是空,然后就是去查里边是否能查到对应的
                        List<UploadFileDocs> allPhotos = NormalInspectionDbHelper.getInstance().getAllPhotosByContentId(pointBeanId, contentBeanId);
                        if (allPhotos != null && allPhotos.size() > 0) {
                            List<FileBean> saveFiles = new ArrayList<>(allPhotos);
                            content.setFileBeans(saveFiles);
                        }
                    }
                }
            }
        }
    }

    /**
     * A point with an empty bean id has never been stored locally, so its data comes from the
     * Intent; otherwise it is reloaded from LitePal.
     */
    private void resetDBData(String status) {
        if (TextUtils.isEmpty(mPoint.getBeanId())) {//本地必有id
            putNetData(status);
        } else {
            putLocalData(status);
        }
    }

    /**
     * Clears each item's check-view flag, merges abnormal results keyed by row id, then writes the
     * list back into the standard so the filter listener can restore it.
     */
    private void putNetData(String status) {
        mStandard = mPoint.getStandard();
        if (mStandard != null) {
            List<NormalInspectionStandardTaskContent> contentList = new ArrayList<>();
            List<NormalInspectionStandardTaskContent> taskList = mStandard.getTaskList();
            for (NormalInspectionStandardTaskContent content : taskList) {
                content.setCheckView(false);
                contentList.add(content);
            }
            setAbnormalResultData(contentList, false);
            filterAbnormalResult(status, contentList);
            mContents = contentList;
            mStandard.setTaskList(mContents);
        }
    }

    /**
     * Uses eager finds (the true argument) for the point, the standard and each item so that their
     * associated rows are loaded; if the point row is missing, nothing is changed.
     */
    private void putLocalData(String status) {
        //从数据库拿数据
        NormalInspectionPoint pointBean = LitePal.find(NormalInspectionPoint.class, mPoint.getId(), true);
        if (pointBean != null) {
            // Later code reads mPoint, so from here on it sees the stored copy, not the Intent's.
            mPoint = pointBean;
            mStandard = pointBean.getStandard();
            if (mStandard != null) {
                //再次查库
                long standardId = mStandard.getId();
                mStandard = LitePal.find(NormalInspectionStandard.class, standardId, true);
                List<NormalInspectionStandardTaskContent> contentBeans = mStandard.getTaskList();
                List<NormalInspectionStandardTaskContent> taskContents = new ArrayList<>();
                for (NormalInspectionStandardTaskContent content : contentBeans) {
                    NormalInspectionStandardTaskContent taskBean = LitePal.find(NormalInspectionStandardTaskContent.class, content.getId(), true);
                    taskBean.setCheckView(false);
                    taskContents.add(taskBean);
                }
                setAbnormalResultData(taskContents, true);
                filterAbnormalResult(status, taskContents);
                mContents = taskContents;
                mStandard.setTaskList(mContents);
            }
        }
    }

    /**
     * Matches each item against each stored result: local items match on their bean id and network
     * items on their row id as text, e.g. network item id 12 matches result taskId "12"; on a
     * match it copies the abnormal flag and, for "选择" items, the option id or, for "手输" items, the
     * typed value. If several results match one item, the last one wins.
     */
    private void setAbnormalResultData(List<NormalInspectionStandardTaskContent> taskContents, boolean isLocal) {
        List<AbnormalResult> results = mPoint.getResult();
        if (results != null && results.size() > 0) {
            for (NormalInspectionStandardTaskContent content : taskContents) {
                for (AbnormalResult result : results) {
                    String bId = isLocal ? content.getBeanId() : String.valueOf(content.getId());
                    String rId = result.getTaskId();

                    if (TextUtils.equals(rId, bId)) {
                        content.setChoiceAbnormal(result.isAbnormal());
                        String type = content.getCheckResult();
                        if (TextUtils.equals(type, "选择")) {
                            content.setChoiceCheckOptionId(result.getTaskOptionId());
                        } else if (TextUtils.equals(type, "手输")) {
                            content.setInputValue(result.getTestResults());
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers the abnormal-only filter only for a completed status with more than five items, e.g.
     * 6 items with 2 abnormal lets the list switch between 6 and 2 rows.
     */
    private void filterAbnormalResult(String status, List<NormalInspectionStandardTaskContent> contentBeans) {
        //已完成状态并且任务项目大于五个的才显示过滤功能
        if (TextUtils.equals(status, "已完成") && contentBeans.size() > 5) {
            mLlChoiceError.setVisibility(View.VISIBLE);
            // Abnormal items are collected once here, so later flag changes do not update the
            // filtered list.
            List<NormalInspectionStandardTaskContent> errorContents = new ArrayList<>();
            for (NormalInspectionStandardTaskContent content : contentBeans) {
                if (content.isChoiceAbnormal()) {
                    errorContents.add(content);
                }
            }

            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        mContents = errorContents;
                    } else {
                        // Read at click time, after put*Data has stored the full list in the
                        // standard, so unchecking brings back every item.
                        mContents = mStandard.getTaskList();
                    }
                    setData();
                }
            });
        }
    }

    /**
     * "异常" and "漏检" open the error panel with their label, and "已完成" loads the point's
     * attachments; any other status changes nothing.
     */
    private void setViewsByPointStatus(String status) {
        if (TextUtils.equals(status, "异常")) {
            setErrorStatusView("点位异常");
        } else if (TextUtils.equals(status, "已完成")) {
            if (mPoint != null) {
                transferUrl(mPoint);
            }
        } else if (TextUtils.equals(status, "漏检")) {
            setErrorStatusView("点位漏检");
        }
    }

    /**
     * Unsaved points use the photos carried on the object, while saved ones query the database by
     * point bean id; results are appended, not replacing what mPhotoPaths already holds.
     */
    private void transferUrl(NormalInspectionPoint mPoint) {
        List<UploadFileDocs> photos;
        String pointBeanId = mPoint.getBeanId();
        if (TextUtils.isEmpty(pointBeanId)) {
            photos = mPoint.getPhotos();
        } else {
            photos = NormalInspectionDbHelper.getInstance().getPhotosByPointId(pointBeanId);
        }
        if (photos != null && photos.size() > 0) {
            List<FileBean> saveFiles = new ArrayList<>(photos);
            mPhotoPaths.addAll(saveFiles);
        }
    }

    /**
     * The memo takes precedence; the abnormal name is shown only when the memo is empty.
     */
    private void setErrorStatusView(String error) {
        mLlPointError.setVisibility(View.VISIBLE);
        mTvErrorType.setText(error);
        if (mPoint != null) {
            if (TextUtils.isEmpty(mPoint.getMemo())) {
                mTvErrorDescription.setText(mPoint.getAbnormalName());
            } else {
                mTvErrorDescription.setText(mPoint.getMemo());
            }
        }
    }

    @OnClick({
            R.id.tv_point_commit
    })
    public void choiceView(View view) {
        switch (view.getId()) {

            case R.id.tv_point_commit:
                finishPoint();// 完成已选的巡查点
                break;
            default:
                break;
        }
    }

    /**
     * With "更多" the popup's right edge is aligned with the title text, e.g. a 120px anchor and a
     * 300px popup give an x offset of -180; any other title opens the documents.
     */
    @Override
    public void rightOnClick() {
        TextView right_tv = titleLayout.getRight_tv();
        if (titleLayout.getRightTitle().equals("更多")) {
            dropDownMenuPopupWindow.showAsDropDown(right_tv, right_tv.getWidth() - dropDownMenuPopupWindow.getContentViewWidth(), 0);
        } else {
            showDocument();
        }
    }

    /**
     * Checks run in this order and the first failure stops with a toast: a required point photo,
     * then per item a non-empty manual value, a description when the item is abnormal, files for
     * photo or video items, then the location.
     */
    private void finishPoint() {
        if (mPoint == null) {
            return;
        }
        if (mPoint.isNeedPhotograph()) {
            if (mPhotoPaths.size() == 0) {
                CommonToast.getInstance("请添加照片").show();
                return;
            }
        }
        boolean isAbnormalTask = false;//巡查点是否有异常项
        boolean isRepairable = false;//巡查点是否可报修
        for (NormalInspectionStandardTaskContent content : mContents) {
            String type = content.getCheckResult();
            if (TextUtils.equals(content.getCheckResult(), "手输")
                    && TextUtils.isEmpty(content.getInputValue())) {
                CommonToast.getInstance("输入框选项不能为空值").show();
                return;
            }
            if (content.isChoiceAbnormal()) {
                isAbnormalTask = true;
                // A single point-level description covers all abnormal items, so one text
                // satisfies every abnormal item.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    CommonToast.getInstance("请描述异常选项的原因").show();
                    return;
                }
            }
            if (TextUtils.equals(type, "照片") || TextUtils.equals(type, "视频")) {
                List<FileBean> picBeans = content.getFileBeans();
                if (picBeans == null || picBeans.size() == 0) {
                    CommonToast.getInstance("巡检内容照片或视频不能为空!").show();
                    return;
                }
            }
            if (content.isRepairs()) {
                isRepairable = true;
            }
        }

        // "直接打点" points skip the distance check even when real location is required.
        boolean isLineWay = TextUtils.equals(mPoint.getInspectionWay(), "直接打点");
        // 是否打卡 && 不是线路打卡 需要做距离的校验
        if (mPoint.isRealLocation() && !isLineWay) {
            if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude)
                    || TextUtils.equals("4.9E-324", mLongitude)) {
                reloadLocation("当前定位失败，无法获取经纬度坐标，可尝试开启GPS后重新定位");
                return;
            }
            //  计算点与点的距离
            double pointDistance = DistanceUtil.getDistance(
                    ScanUtils.getLatLng(mPoint.getSetLatitude(), mPoint.getSetLongitude()),
                    ScanUtils.getLatLng(mLatitude, mLongitude));
            if (pointDistance > 20) {
                reloadLocation("当前位置距该巡检点距离超过20m，可以尝试开启GPS，或调整位置后重新定位！");
                return;
            }
        }

        // The repair toast is shown only when an abnormal item and a repairable item both exist;
        // saving waits 500 ms so the toast is seen before the page closes.
        if (isAbnormalTask && isRepairable) {//有异常才需要判断是不是需要去报修
            CommonToast.getInstance("巡检点有异常需要报修").show();
            MainThreadPostUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    savePoint();
                }
            }, 500);
        } else {
            savePoint();
        }
    }

    /**
     * Retrying restarts the permission-then-location chain; the fix arrives asynchronously, so the
     * user must tap commit again afterwards.
     */
    private void reloadLocation(String content) {
        new TwoButtonDialog(this, content,
                "重新定位", "取消", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                startLocation();
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

    /**
     * An empty taskContentId leaves the content id unset, marking the row as a point-level
     * attachment; the size comes from File.length, which is 0 for a missing file.
     */
    private void saveFile(FileBean fileBean,String taskContentId){
        UploadFileDocs filesBean = new UploadFileDocs();
        filesBean.setPath(fileBean.getFilePath());
        filesBean.setPointId(mPoint.getBeanId());
        if(!TextUtils.isEmpty(taskContentId)){
            filesBean.setTaskContentId(taskContentId);
        }
        filesBean.setTaskBillId(mPoint.getTaskbillId());
        // Every row is typed "图片", including files attached to video items.
        filesBean.setFileType("图片");
        filesBean.setDeleteEnable(fileBean.isDeleteEnable());
        File file  = new File(fileBean.getFilePath());
        filesBean.setFileSize(file.length());
        filesBean.setName(file.getName());
        filesBean.save();
    }

    /**
     * Runs its database work on a pool thread between startLoading and stopLoading, and returns to
     * the main thread to report and close.
     */
    private void savePoint() {
        startLoading();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                //先去删除,然后捡着保存
                //保存点位的文件
                List<UploadFileDocs> pointBeans = NormalInspectionDbHelper.getInstance().getAllPhotosByPointId(mPoint.getBeanId());
                if (pointBeans != null && pointBeans.size() > 0) {
                    for (UploadFileDocs pointBean : pointBeans) {
                        pointBean.delete();
                    }
                }
                for (FileBean fileBean : mPhotoPaths) {
                    saveFile(fileBean,"");
                }
                for (NormalInspectionStandardTaskContent content : mContents) {
                    List<FileBean> fileBeans = content.getFileBeans();
                    if(fileBeans != null && fileBeans.size() > 0){
                        for(FileBean fileBean : fileBeans){
                            saveFile(fileBean,String.valueOf(content.getId()));
                        }
                    }
                    // Persists the item's values (abnormal flag, option or input) by its row id.
                    content.update(content.getId());
                }
                //点位完成
                String finishDate = Utils.getCurrentTime();
                mPoint.setFinishDate(finishDate);
                // 设置上巡检人
                UserInfoUtil userInfoUtil = UserInfoUtil.getInstance();
                if (userInfoUtil != null)
                    mPoint.setExecutorName(userInfoUtil.getName());
                // Marking the point "已完成" with a finish date is what the bill-completion check
                // below counts.
                mPoint.setBillstate("已完成");
                mPoint.setMemo(mEditText.getText().toString());
                mPoint.setLatitude(mLatitude);
                mPoint.setLongitude(mLongitude);
                mPoint.update(mPoint.getId());

                // The bill counts as finished only if its detail exists and every point has a
                // finish date, e.g. 3 points with 2 dated leave it open.
                NormalInspectionDetail detail = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(mPoint.getTaskbillId());
                boolean isFinish = detail != null;
                List<NormalInspectionPoint> pointBeans1 = isFinish ? detail.getTaskbillObj() : new ArrayList<NormalInspectionPoint>();
                for (NormalInspectionPoint point : pointBeans1) {
                    if (TextUtils.isEmpty(point.getFinishDate())) {
                        isFinish = false;
                        break;
                    }
                }
                if (isFinish) {
                    detail.setEndtime(finishDate);
                    detail.setBillstatus("已完成");
                    detail.update(detail.getId());
                }
                final boolean finalIsFinish = isFinish;
                MainThreadPostUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        String info = finalIsFinish ? "巡检单完成" : "巡检点完成";
                        EventBus.getDefault().post(new InspectionOperationInfo(info));
                        stopLoading();
                        // Returns the list position so the caller can refresh that row.
                        setResult(RESULT_OK, new Intent().putExtra("choicePointPosition", mChoicePosition));
                        finish();
                    }
                });
            }
        });

    }

    /**
     * Asks for location permission; a grant reaches onPermissionsAllow, which starts the fix.
     */
    private void startLocation() {
        mPermissionRequest.requestPermission(PermissionConstant.getLOCATION(), this);
    }

    @Override
    public void onPermissionsAllow(String permission) {
        requestLocation();
    }

    @Override
    public void onPermissionsRefused(String permission) {
        CommonToast.getInstance("定位权限被拒绝").show();
    }

    /**
     * Takes a single fix and stops the client as soon as the first location arrives.
     */
    public void requestLocation() {
        final LocationClientManager instance = LocationClientManager.getInstance();
        instance.startLocation(new AbstractLocationListener() {
            @Override
            public void onReceiveLocation(LocationInfo locationInfo) {
                mLatitude = locationInfo.getLatitude();
                mLongitude = locationInfo.getLongitude();
                instance.stopLocation();
            }
        });
    }

    /**
     * true keeps "扫码", "异常事件" and "文档查看"; false keeps "文档查看" and "下单".
     */
    private void initPopupView(boolean isSaved) {

        if (isSaved) {//有状态，未完成
            menuList.remove("下单");
        } else {
            menuList.remove("扫码");
            menuList.remove("异常事件");
        }
        dropDownMenuPopupWindow.setMenuData(menuList);
        dropDownMenuPopupWindow.setMenuItemListener(new DropDownMenuPopupWindow.MenuItemListener() {
            @Override
            public void onClickMenu(int positoin) {
                String itemName = menuList.get(positoin);
                switch (itemName) {
                    case "扫码":
                        // Reloads the bill detail into the field that bindCode reads, then refuses
                        // missed, uploaded, unmatched or locked points in that order.
                        mCurrentDetail = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(mPoint.getTaskbillId());
                        if (TextUtils.equals(mPoint.getBillstate(), "漏检")) {
                            CommonToast.getInstance("漏检状态的巡检点不能修改").show();
                            return;
                        }
                        if (mPoint.isUploadFinish()) {//动态判断有无必要
                            CommonToast.getInstance("已上传的巡检点不能再修改").show();
                            return;
                        }
                        if (mCurrentDetail == null) {
                            CommonToast.getInstance("未匹配到巡检单详情").show();
                            return;
                        }
                        if (mCurrentDetail.isLock()) {
                            CommonToast.getInstance("锁单的巡检点不能修改").show();
                            return;
                        }
                        showChoiceDialog();
                        break;
                    case "文档查看":
                        showDocument();
                        break;
                    case "异常事件":
                        startActivity(new Intent(NormalInspectionPointActivity.this, NormalInspectionAbnormalPointActivity.class)
                                .putExtra("mChoicePosition", mChoicePosition)
                                .putExtra("pointBean", mPoint));
                        break;
                    case "下单":
                        // This local detail shadows the field, so mCurrentDetail is not updated by
                        // this branch.
                        NormalInspectionDetail mCurrentDetail = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(mPoint.getTaskbillId());
                        if (mCurrentDetail == null) {
                            CommonToast.getInstance("未匹配到巡检单详情").show();
                            return;
                        }
                        String mProjectId = mCurrentDetail.getProjectId();
                        String mProjectName = mCurrentDetail.getProjectName();
                        //跳转到报修页面
                        Intent intent = new Intent(NormalInspectionPointActivity.this, InspectionRecordOrderActivity.class);
                        RecordOrderInfo recordOrderInfo = new RecordOrderInfo();
                        recordOrderInfo.setProjectId(mProjectId);
                        recordOrderInfo.setProjectName(mProjectName);
                        recordOrderInfo.setName(UserInfoUtil.getInstance().getName());
                        recordOrderInfo.setPhone(UserInfoUtil.getInstance().getPhone());
                        recordOrderInfo.setCustomerId(UserInfoUtil.getInstance().getUserId());
                        intent.putExtra("pointBean", mPoint);
                        intent.putExtra("RecordOrderInfo", recordOrderInfo);
                        startActivityForResult(intent, 1122);
                        break;
                }
            }
        });
    }

    /**
     * After the user confirms, ScanUtils.touchScan receives true for any inspection way other than
     * "二维码"; a returned non-empty bind code goes through the same check as a scan result.
     */
    private void showChoiceDialog() {
        new TwoButtonDialog(this, "请确认待扫的二维码(或NFC）是该巡检点的二维码(或NFC)标识，否则请点击最外层的【巡检】按钮",
                "继续", "取消", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                //提示去扫码
                ScanUtils.touchScan(!TextUtils.equals(mPoint.getInspectionWay(), "二维码"),
                        NormalInspectionPointActivity.this, true, new ScanUtils.ScanResult() {
                            @Override
                            public void scanResult(Object data) {
                                scanWayNFC = (ScanWayNFC) data;
                                if (!TextUtils.isEmpty(scanWayNFC.getBindCode())) {
                                    bindCode(scanWayNFC.getBindCode());
                                }
                            }

                        });
            }

            @Override
            public void negativeClick() {

            }
        }).showDialog();
    }

    /**
     * Requires mStandard to be set; a null or empty document list stops with a toast.
     */
    private void showDocument() {
        if (mStandard.getFiledocs() == null || mStandard.getFiledocs().size() <= 0) {
            CommonToast.getInstance("文档为空，请在后台添加").show();
            return;
        }
        startActivity(new Intent(this, DocumentViewActivity.class)
                .putExtra("files", (Serializable) mStandard.getFiledocs()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File-picker results are forwarded before the RESULT_OK check, so the file config also
        // sees cancelled requests.
        if (fileListViewConfig != null)
            fileListViewConfig.addItemResult(requestCode,resultCode,data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A scan under 1015 passes its sweepJson code to bindCode; a returned 1122 order marks the
        // point as repaired and persists it.
        if (requestCode == 1015) {//扫码返回
            bindCode(data.getStringExtra("sweepJson"));
        }else if (requestCode == 1122){//提交报修回来
            mPoint.setIfRepairs(true);
            mPoint.update(mPoint.getId());
        }
    }

    private String value(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Accepts the point's code or its object id. For ordered bills, any earlier point without a
     * finish date blocks the scan, e.g. scanning index 2 while index 1 is unfinished; a point not
     * found in the list keeps index 0 and is never blocked.
     */
    private void bindCode(String code) {
        if (TextUtils.equals(code, mPoint.getObjCode()) || TextUtils.equals(code, mPoint.getObjId())) {

            //           判断是否为指定顺序巡检
            boolean allowScan = true;
            if (mCurrentDetail.isIfOrder()) {
                List<NormalInspectionPoint> taskbillObj = mCurrentDetail.getTaskbillObj();
                int currentIndex = 0;
                for (NormalInspectionPoint point : taskbillObj) {
                    if (mPoint.getBeanId().equals(point.getBeanId())) {
                        currentIndex = taskbillObj.indexOf(point);
                        break;
                    }
                }
                for (int i = 0; i < taskbillObj.size(); i++) {//把当前的点位前的所有点位都检测一下
                    if (TextUtils.isEmpty(taskbillObj.get(i).getFinishDate()) && i < currentIndex) {
                        allowScan = false;
                        CommonToast.getInstance("请按顺序进行依次扫码").show();
                        break;
                    }
                }
            }

            if (allowScan) {
                NormalInspectionStandard taskStandard = NormalInspectionDbHelper.getInstance().getNormalInspectionStandard(mPoint.getStandardId());
                // Opens a new instance of this page in "扫码" mode for the matched point; the
                // current page stays on the back stack.
                startActivity(new Intent(NormalInspectionPointActivity.this, NormalInspectionPointActivity.class)
                        .putExtra("billStatus", "扫码").putExtra("standardBean", taskStandard)
                        .putExtra("pointBean", mPoint));
            }
        } else {
            CommonToast.getInstance("巡检码与当前巡检点不符").show();
        }
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_normal_inspection_point;
    }
}
