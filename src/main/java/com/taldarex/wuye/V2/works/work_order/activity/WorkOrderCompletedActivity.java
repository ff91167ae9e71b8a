/*
 * Drives the screen where a work order is marked as completed. initData reads the order from the
 * intent and shows or hides sections: acceptance for orders whose parent type name contains "建议",
 * signature and ratings, costs for paid orders, and a start-time picker when the order's detail
 * has no begin time. The presenter fills the reason list and project settings through callbacks,
 * and the cost fields are either defaulted from the order or replaced by AddCostActivity's result.
 * Save first asks for location; whether it is granted or refused, submitWorkBillData checks each
 * section, builds a map and passes it with the photos and signature to the presenter. On success
 * the local files are deleted and RESULT_OK is returned.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.ArithUtils;
import com.taldarex.wuye.Utils.FileUtil;
import com.taldarex.wuye.Utils.MoneyUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.Utils.XunFeiUtils;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter;
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder;
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter;
import com.taldarex.wuye.V2.works.work_order.view.CompleteBillView;
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView;
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.permission.PermissionConstant;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TextDeleteView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 工单办结详情页
 */
public class WorkOrderCompletedActivity extends BaseActivity<WorkOrderOperationPresenter> implements CompleteBillView, DictionaryListView, AddDeleteItemAdapter.AddItemListener, RadioGroup.OnCheckedChangeListener, TextDeleteView.TextClickListener {
    /**
     * submitWorkBillData sends "accept" only while this layout is visible, so its visibility
     * decides whether the field is uploaded.
     */
    @BindView(R.id.accept_or_not_layout)
    LinearLayout accept_or_not_layout;
    @BindView(R.id.completeInfo_tv)
    EditText completeInfo_tv;
    @BindView(com.taldarex.saas.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.taldarex.saas.R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.reason_tv)
    TextDeleteView reason_tv;
    @BindView(R.id.evaluate_sign_layout)
    LinearLayout evaluate_sign_layout;
    @BindView(R.id.service_rating)
    RatingBar service_rating;
    @BindView(R.id.timeliness_rating)
    RatingBar timeliness_rating;
    @BindView(R.id.professional_rating)
    RatingBar professional_rating;
    @BindView(R.id.attitude_rating)
    RatingBar attitude_rating;
    @BindView(R.id.sign_image)
    ImageView sign_image;
    @BindView(R.id.add_cost_layout)
    LinearLayout add_cost_layout;
    @BindView(R.id.btn_add_cost)
    LinearLayout btn_add_cost;
    @BindView(R.id.btn_update_cost)
    TextView btn_update_cost;
    @BindView(R.id.cost_tv)
    TextView cost_tv;
    @BindView(R.id.delete_cost_btn)
    ImageView delete_cost_btn;
    /**
     * Shown only when getBeginTime finds no begin time; submitWorkBillData uses its visibility to
     * decide whether a start time is required.
     */
    @BindView(R.id.begin_time_layout)
    LinearLayout begin_time_layout;
    @BindView(R.id.begin_time_tv)
    TextDeleteView begin_time_tv;
    /**
     * Read from the intent in initData and used unchecked everywhere, so the screen must be
     * started with this extra.
     */
    private WorkOrderDetailBean workOrderDetailBean;
    /**
     * The adapter is built on this same list, so photos added in onActivityResult appear after
     * notifyDataSetChanged; completeBill deletes these files after a successful submit.
     */
    private List<FileBean> picList;
    private PhotographAdapter photographAdapter;
    /**
     * Defaults to true, so if the radio group is never touched the order counts as accepted.
     */
    private boolean accept = true;
    /**
     * Set when the camera is launched and read when the camera result returns, which links the two
     * calls.
     */
    private String picturePath;
    /**
     * Empty means no signature; when the evaluation section is visible, submitting with it empty
     * is rejected.
     */
    private String signPath = "";
    /**
     * Raw material cost from the order, passed unrounded to AddCostActivity, unlike the rounded
     * materialCost string.
     */
    private double currentMaterialCost;
    /**
     * Cost strings shared by initCosts, showCostResult, the AddCostActivity extras and the submit
     * map.
     */
    private String laborCost, materialCost, otherCost, total_cost, chargeObject;
    private OptionsPickerView optionsPickerView;
    private List<DictionaryTypeBean> dictionaryBeans;
    /**
     * The selected reason; it stays null until the picker is used, and reason fields are sent only
     * when it is set.
     */
    private DictionaryTypeBean dictionaryBean;
    /**
     * Null until the presenter's callback arrives, and null on unpaid orders, which never request
     * it; null means material cost cannot be changed.
     */
    private ProjectOtherSetBean projectOtherSetBean;
    /**
     * One format parses the picked start time and formats the end time, so the picker's output
     * always parses at submit.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_completed;
    }

    @Override
    public void initView() {
        picList = new ArrayList<>();
        // Eight photos at most; adding goes through the addItem callback below, and maximize
        // receives the limit.
        photographAdapter = new AddDeleteItemBuilder(this)
                .setItemlayoutResId(R.layout.item_photograph_layout).setAddlayoutResId(R.layout.new_photograph_layout)
                .setAddId(R.id.add_new_picture).setDeleteId(R.id.btn_delete)
                .setMaxNum(8)
                .setAddOnClickListener(this).setData(picList)
                .create(PhotographAdapter.class);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(photographAdapter);
        radioGroup.setOnCheckedChangeListener(this);
        reason_tv.setTextClickListener(this);
        dictionaryBeans = new ArrayList<>();
        // The picker must exist before getDictionaryList arrives, because that callback calls
        // setPicker on it.
        initDialog();
    }

    @Override
    public void initPresenter() {
        mPresenter = new WorkOrderOperationPresenter();
        mPresenter.initPresenter(new WorkOrderOperationModel(), this);
    }

    @Override
    public void initData() {
        workOrderDetailBean = (WorkOrderDetailBean) getIntent().getSerializableExtra("workOrderDetailBean");
        String workTypeParentName = workOrderDetailBean.getWorkTypeParentName();
        boolean paid = workOrderDetailBean.isPaid();
        boolean reWork = workOrderDetailBean.isRework();
        boolean siteEvaluationSign = workOrderDetailBean.isSiteEvaluationSign();
        //判断是建议性工单还是故障工单,是否显示报修人是否接受
        if (workTypeParentName.contains("建议")) {
            accept_or_not_layout.setVisibility(View.VISIBLE);
        } else {
            accept_or_not_layout.setVisibility(View.GONE);
        }
        //判断是否需要签字评价
        if (siteEvaluationSign) {
            evaluate_sign_layout.setVisibility(View.VISIBLE);
        } else {
            evaluate_sign_layout.setVisibility(View.GONE);
        }
        //判断需不需要添加费用
        if (paid) {
            add_cost_layout.setVisibility(View.VISIBLE);
            // Stored before initCosts rounds the cost fields, so AddCostActivity gets the exact
            // value.
            currentMaterialCost = workOrderDetailBean.getMaterialCost();
            initCosts();
            // On a rework order the update button replaces the add button from the start.
            if (reWork) {
                btn_add_cost.setVisibility(View.GONE);
                btn_update_cost.setVisibility(View.VISIBLE);
            } else {
                btn_add_cost.setVisibility(View.VISIBLE);
                btn_update_cost.setVisibility(View.GONE);
            }
            // Paid orders also load the project settings that decide whether material cost is
            // editable; unpaid orders load only the reason list.
            mPresenter.getDictionaryAndProjectOtherSet("工单原因分析", workOrderDetailBean.getProjectId());
        } else {
            add_cost_layout.setVisibility(View.GONE);
            mPresenter.getDictionaryList("工单原因分析");
        }
        //判断是不是电脑端派单
        String beginTime = getBeginTime(workOrderDetailBean);
        if(TextUtils.isEmpty(beginTime)){
            begin_time_layout.setVisibility(View.VISIBLE);
            begin_time_tv.setTextClickListener(this);
        }else {
            begin_time_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the begin time of the first detail whose id equals the order's billDetailId, or ""
     * when the list is null or empty or nothing matches; the value itself may also be null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String getBeginTime(WorkOrderDetailBean workOrderDetailBean) {
        String billDetailId = workOrderDetailBean.getBillDetailId();
        List<WorkOrderDetailBean.DetailsBean> details = workOrderDetailBean.getDetails();
        if(details != null && details.size() > 0){
            for (WorkOrderDetailBean.DetailsBean bean : details){
                if(bean.getId().equals(billDetailId)){
                    return bean.getBeginTime();
                }
            }
        }
        return "";
    }

    /**
     * Resets the cost fields to the order's values. The total is summed from the already rounded
     * strings; for example "10", "5.5" and "0" give 15.5 before MoneyUtil.round.
     */
    private void initCosts() {
        laborCost = MoneyUtil.round(workOrderDetailBean.getLaborCost());
        materialCost = MoneyUtil.round(workOrderDetailBean.getMaterialCost());
        otherCost = MoneyUtil.round(workOrderDetailBean.getOtherCost());
        total_cost = getTotalCostResult();
        chargeObject = workOrderDetailBean.getChargeObject();
        String informantType = workOrderDetailBean.getInformantType();
        // An empty charge object defaults to the informant type, but only when that type is one of
        // the two values listed.
        if (TextUtils.isEmpty(chargeObject) && (informantType.equals("业主") || informantType.equals("租户"))) {
            chargeObject = informantType;
        }
    }

    /**
     * A single handler for every clickable view, chosen by view id; the method name does not limit
     * it to the update button.
     */
    @OnClick({R.id.btn_cancel,com.taldarex.saas.R.id.btn_save, R.id.sign_image, R.id.sound_recording_complete, R.id.btn_add_cost, R.id.btn_update_cost, R.id.delete_cost_btn})
    public void btn_update_cost(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_add_cost:
            case R.id.btn_update_cost:
                // Stays false unless project settings have loaded and enable the change, so
                // AddCostActivity gets the default whenever the settings are missing.
                boolean materialCostCanBeChange = false;
                if (projectOtherSetBean != null && projectOtherSetBean.isMaterialCostCanBeChange()) {// 项目启用了-现场完成工单时材料费用工单可修改,则需要更新该字段,否则与使用默认值
                    materialCostCanBeChange = true;
                }
                //转至添加费用界面
                intent = new Intent(this, AddCostActivity.class);
                intent.putExtra("laborCost", laborCost);
                intent.putExtra("materialCost", materialCost);
                intent.putExtra("otherCost", otherCost);
                intent.putExtra("totalCost", total_cost);
                intent.putExtra("chargeObject", chargeObject);
                intent.putExtra("materialCostCanBeChange", materialCostCanBeChange);
                intent.putExtra("currentMaterialCost", currentMaterialCost);
                // Request code 1099 is matched in onActivityResult, which passes the result to
                // showCostResult.
                startActivityForResult(intent, 1099);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case com.taldarex.saas.R.id.btn_save:
                // Save does not submit directly: granting location leads to a location fix and
                // then submission, and refusing it submits without coordinates.
                mPermissionRequest.requestPermission(PermissionConstant.getLOCATION(), "定位");
                break;
            case R.id.sound_recording_complete:
                mPermissionRequest.requestPermission(PermissionConstant.getRECORD_AUDIO(), "录音");
                break;
            case R.id.sign_image:
                // Request code 1017 returns the signature image path in onActivityResult.
                startActivityForResult(new Intent(this, SquareUserSignActivity.class), 1017);
                break;
            // Clearing cost_tv makes a paid order fail validation until costs are added again;
            // initCosts restores the order's original values.
            case R.id.delete_cost_btn:
                btn_add_cost.setVisibility(View.VISIBLE);
                btn_update_cost.setVisibility(View.GONE);
                delete_cost_btn.setVisibility(View.GONE);
                cost_tv.setText("");
                initCosts();
                break;
        }
    }

    /**
     * 提交工单办结信息到服务器
     */
    public void submitWorkBillData() {
        // Checks run in order, and each failure shows a toast and returns before anything reaches
        // the presenter, so a partly built map is simply discarded.
        Map<String, Object> map = new HashMap<>();
        //工单照片
        if (workOrderDetailBean.isForcePhoto() && (picList == null || picList.size() == 0)) {
            CommonToast.getInstance("请拍摄完成时照片").show();
            return;
        }
        //是否接受
        if (accept_or_not_layout.getVisibility() == View.VISIBLE) {
            map.put("accept", accept);
        }
        //设置进行中状态
        if(begin_time_layout.getVisibility() == View.VISIBLE){
            String textStr = begin_time_tv.getTextStr();
            if(TextUtils.isEmpty(textStr)){
                CommonToast.getInstance("电脑端派单时设为进行中状态的工单需要设置开始时间").show();
                return;
            }
            try {
                Date begin = sf.parse(textStr);
                Date now = new Date();
                // The start must be strictly before now; a time equal to now is rejected. The same
                // now becomes endTime, for example a start of 09:00:00 and a submit at 10:30:00
                // send those two times.
                if(begin.compareTo(now) >= 0){
                    CommonToast.getInstance("选择的工单开始时间应小于当前完成时间").show();
                    return;
                }
                String endTime = sf.format(now);
                map.put("beginTime",textStr);
                map.put("endTime", endTime);
            } catch (ParseException e) {
                CommonToast.getInstance("工单开始时间选择错误").show();
                return;
            }
        }
        //完成情况
        String completeInfo = completeInfo_tv.getText().toString();
        if (!TextUtils.isEmpty(completeInfo)) {
            map.put("completeInfo", completeInfo);
        }
        //原因分析
        String reason = reason_tv.getTextStr();
        // Both a selected bean and non-empty text are needed, so an entry cleared through the
        // view's delete control sends no reason.
        if (dictionaryBean != null && !TextUtils.isEmpty(reason)) {
            map.put("reasonAnalysisId", dictionaryBean.getId());
            map.put("reasonAnalysisName", dictionaryBean.getDictValue());
        }
        //服务评价与签字
        if (evaluate_sign_layout.getVisibility() == View.VISIBLE) {
            //缺少签字
            if (TextUtils.isEmpty(signPath)) {
                CommonToast.getInstance("缺少签名!").show();
                return;
            }
            //服务评价
            map.put("service", service_rating.getRating());
            map.put("timeliness", timeliness_rating.getRating());
            map.put("professional", professional_rating.getRating());
            map.put("attitude", attitude_rating.getRating());
        }
        //费用
        if (workOrderDetailBean.isPaid()) {
            // cost_tv is filled only by showCostResult, so paid orders must go through
            // AddCostActivity even though initCosts already set defaults.
            if (TextUtils.isEmpty(cost_tv.getText().toString().trim())) {
                CommonToast.getInstance("请填写费用信息").show();
                return;
            }
            map.put("laborCost", laborCost);
            map.put("materialCost", materialCost);
            map.put("otherCost", otherCost);
            map.put("chargeObject", chargeObject);
        }

        //工单ID
        map.put("billDetailId", workOrderDetailBean.getBillDetailId());
        map.put("billId", workOrderDetailBean.getId());

        //传递gps定位信息
        LocationInfo locationInfo = LocationClientManager.getInstance().getCurrentLocation();
        if (locationInfo != null) {
            map.put("latitude", locationInfo.getLatitude());
            map.put("longitude", locationInfo.getLongitude());
        }

        resetToFirstLoad();
        // A null signature tells the presenter there is no signature file to upload.
        FileDocBean userSign = !TextUtils.isEmpty(signPath) ? new FileDocBean(signPath) : null;
        mPresenter.completeBill(picList, userSign, map);
    }

    @Override
    public void onPermissionsAllow(String permission) {
        switch (permission) {
            case "录音":
                // Only the final recognition result is used, and it is appended to the existing
                // text, so repeated dictation accumulates.
                XunFeiUtils.getInstance().getXunFeiResult(this, new XunFeiUtils.XunFeiCallBack() {
                    @Override
                    public void printResult(String result, boolean isLast) {
                        if (isLast){
                            String sound = completeInfo_tv.getText().toString() + result;
                            completeInfo_tv.setText(sound);
                        }
                    }
                });
                break;
            case "照片":
                checkTakePhoto();
                break;
            case "定位":
                //开始定位
                final LocationClientManager instance = LocationClientManager.getInstance();
                instance.startLocation(new AbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(LocationInfo locationInfo) {
                        instance.stopLocation();
                        submitWorkBillData();
                    }
                });
                break;
        }
    }

    @Override
    public void onPermissionsRefused(String permission) {
        // Only a refused location permission leads to submission; refused recording or storage
        // permission does nothing here.
        if (permission.equals("定位")) {//拒绝定位则同意自动提交
            submitWorkBillData();
        }
    }

    @Override
    public void addItem(AddDeleteItemAdapter adapter) {
        // The "照片" label is matched in onPermissionsAllow, which opens the camera through
        // checkTakePhoto.
        if (mPermissionRequest != null) {
            mPermissionRequest.requestPermission(PermissionConstant.getEXTERNAL_STORAGE(), "照片");
        }
    }

    @Override
    public void maximize(int maxNum) {
        CommonToast.getInstance("最多拍" + maxNum + "照片").show();
    }

    private void checkAddPhotoDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照"}
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                checkTakePhoto();
                            }
                        })
                .create().show();
    }

    private void checkTakePhoto() {
        picturePath = Utils.takePhoto(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picturePath", picturePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picturePath = savedInstanceState.getString("picturePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the signature, cost and photo state stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1017 && data != null) {
                signPath = data.getStringExtra("user_sign_bitmap_url");
                Glide.with(this).load(signPath).into(sign_image);
            } else if (requestCode == 1099 && data != null) {
                showCostResult(data);
            } else if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
                // The new photo is added only when FileUtil.checkPaths accepts picturePath against
                // the current list.
                if (FileUtil.checkPaths(picList, picturePath)) {
                    picList.add(new FileDocBean(picturePath));
                    photographAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //设置选择成本的结果
    private void showCostResult(Intent data) {
        laborCost = data.getStringExtra("laborCost");
        materialCost = data.getStringExtra("materialCost");
        otherCost = data.getStringExtra("otherCost");
        total_cost = data.getStringExtra("total_cost");
        chargeObject = data.getStringExtra("chargeObject");
        btn_add_cost.setVisibility(View.GONE);
        btn_update_cost.setVisibility(View.VISIBLE);
        delete_cost_btn.setVisibility(View.VISIBLE);
        String cost = "共" + total_cost + "元(其中人工费" + laborCost + "元,材料费" + materialCost + "元,其他费用" + otherCost + "元,收费对象:" + chargeObject + ")";
        cost_tv.setText(cost);
    }

    /**
     * Needs numeric strings; Double.parseDouble throws NumberFormatException on anything else,
     * including null. ArithUtils.add accumulates the three parts before the final rounding.
     */
    private String getTotalCostResult() {
        double total = 0;
        total = ArithUtils.add(total, Double.parseDouble(laborCost));
        total = ArithUtils.add(total, Double.parseDouble(materialCost));
        total = ArithUtils.add(total, Double.parseDouble(otherCost));
        return MoneyUtil.round(total);
    }

    /**
     * Success callback: photo and signature files are deleted only once the presenter reports
     * completion, so a failed submit keeps them for a retry.
     */
    @Override
    public void completeBill(String JSonValue) {
        //删除照片文件和图片文件
        if (picList != null && picList.size() > 0) {
            FileUtil.deleteFiles(picList);
        }
        if (!TextUtils.isEmpty(signPath)) {
            FileUtil.deleteFile(signPath);
        }
        CommonToast.getInstance("工单完成").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getProjectOtherSet(ProjectOtherSetBean bean) {
        projectOtherSetBean = bean;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radio_no:
                accept = false;
                break;
            case R.id.radio_yes:
                accept = true;
                break;
        }
    }

    /**
     * The picker's first column indexes dictionaryBeans, which is filled later by
     * getDictionaryList.
     */
    public void initDialog() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into the same list given to setPicker, so the list must not
                // change between setPicker and selection.
                dictionaryBean = dictionaryBeans.get(options1);
                reason_tv.setTextStr(dictionaryBean.getDictValue());
            }
        }).isCenterLabel(false)
                .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setDecorView(null)
                .build();
    }

    @Override
    public void onClick(TextDeleteView v) {
        if(v == reason_tv){
            // Guards against opening an empty picker when the reason list has not loaded or came
            // back empty.
            if (dictionaryBeans.size() == 0) {
                CommonToast.getInstance("未获取到原因分析数据").show();
            } else {
                optionsPickerView.show();
            }
        }else if(v == begin_time_tv){
            final Calendar start = Calendar.getInstance();
            // Calendar months start at 0, so the earliest selectable time is 1 January 2000 at
            // 00:00:00; the latest and default time is now.
            start.set(2000, 0, 1, 0, 0, 0);
            final Calendar end = Calendar.getInstance();
            end.setTime(new Date());
            boolean[] type = new boolean[]{true, true, true, true, true, true};
            SelectDialogUtil.choiceTime(this, start,end,end, type,  new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formatted with the shared sf so submitWorkBillData can parse it back.
                    begin_time_tv.setTextStr(sf.format(date));
                }
            });
        }
    }

    @Override
    public void getDictionaryList(List<DictionaryTypeBean> dictionaryBeans) {
        WorkOrderCompletedActivity.this.dictionaryBeans.clear();
        WorkOrderCompletedActivity.this.dictionaryBeans.addAll(dictionaryBeans);
        optionsPickerView.setPicker(this.dictionaryBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates in case the screen closes before a fix arrives and the listener
        // would otherwise submit.
        LocationClientManager.getInstance().stopLocation();
    }
}
