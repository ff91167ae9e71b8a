/*
 * Shows the user's live position on a map with the allowed check-in zone drawn, and submits a
 * shift or field check-in once local checks pass. initData reads the check-in detail, the punch
 * index, the field-work flag and the go-out data from the launching intent. It then flattens every
 * shift's punch times into punchTimeList and draws either a polygon or circles. Location
 * broadcasts then update the address, the coordinates and the map marker. A tap on the check-in
 * button runs checkStatus, then faceDetect, then checkSubmitData, and either submits directly or
 * opens face detection, whose result in onActivityResult calls clockInSubmit(true). The button
 * state is read again from ClockInAdapterData.Companion.getCurrentStatus() at each decision and is
 * not cached here.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.Utils.EquipmentUtil;
import com.taldarex.wuye.Utils.FileUtil;
import com.taldarex.wuye.Utils.MacUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.attendance.bean.AddressListBean;
import com.taldarex.wuye.V2.attendance.bean.AttendanceSetBean;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.bean.GoOutTime;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeDetailBean;
import com.taldarex.wuye.V2.attendance.listener.RepeatFilterClickListener;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.ClockInPresenter;
import com.taldarex.wuye.V2.attendance.status.ClockInStatus;
import com.taldarex.wuye.V2.attendance.status.OutWorkClockInStatus;
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus;
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData;
import com.taldarex.wuye.V2.attendance.view.ClockInActionView;
import com.taldarex.wuye.V2.faceDetect.activity.FaceDetectProxy;
import com.taldarex.wuye.V2.login.activity.SplashActivity;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 打卡页面：显示定位地图与打卡区域，校验照片、备注后提交上下班或外勤打卡。
 */

public class NewClockInActionActivity extends BaseActivity<ClockInPresenter> implements View.OnClickListener, ClockInActionView {


    private static final String TAG =  "NewClockInAction";
    private ClockInDetailBean clockInDetailBean;

    /**
     * 拍照
     */
    @BindView(com.taldarex.wuye.R.id.btn_photograph)
    ImageView btn_photograph;
    /**
     * 删除照片
     */
    @BindView(com.taldarex.wuye.R.id.btn_delete_photograph)
    ImageView btn_delete_photograph;

    /**
     * 打卡备注
     */
    @BindView(com.taldarex.wuye.R.id.input_remarks_tv)
    EditText input_remarks_tv;
    /**
     * 上下班打卡
     */
    @BindView(com.taldarex.wuye.R.id.btn_clock_in)
    Button btn_clock_in;
    /**
     * 地址
     */
    @BindView(R.id.address_tv)
    TextView address_tv;
    /**
     * 返回
     */
    @BindView(com.taldarex.wuye.R.id.location_back)
    Button location_back;
    /**
     * 重新定位
     */
    @BindView(com.taldarex.wuye.R.id.restart_location_button)
    Button restart_location_button;
    /**
     * 地图
     */
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * 拍照后的照片文件路径
     */
    private String mImageFilePath = "";


    /**
     * 拍照图标的缓存
     */
    private Drawable photograph_icon;
    /**
     * 用来存储打卡的参数
     */
    private HashMap<String, Object> clockInMap = new HashMap<>();
    /**
     * 定位的地址
     */
    private String mAddress = "";
    /**
     * 纬度
     */
    private String latitude = "";
    /**
     * 经度
     */
    private String longitude = "";
    /**
     * Assigned only in initMapView; the location receiver calls it, so it must be set before a
     * broadcast with a usable location type arrives.
     */
    private BaiduMap mBaiduMap;
    /**
     * 是否首次定位
     */
    private boolean isFirstLoc = true;

    /**
     * 设置的地址点数据设置区域多边形用
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * 班次列表，所有班次的打卡时间依次排列
     */
    private List<PunchTimeDetailBean> punchTimeList = new ArrayList<>();
    /**
     * 当前班次
     */
    private PunchTimeDetailBean currentPunchTime;
    /**
     * 当前的打卡班次索引
     */
    private int clockInIndex;
    /**
     * 是否正常打卡
     */
    private boolean isNormalClockIn = true;

    /**
     * Read from the launching intent and may be null if that extra is absent; it is only used for
     * the go-out check when field check-ins need approval.
     */
    private GoOutTime goOutTime;
    /**
     * 打卡备注
     */
    private String input_remarks;
    /**
     * 手机的macid
     */
    private String mac = "";


    /**
     * 接收定位信息的广播
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        // Receives both connectivity actions and the location action; only "com.fence.broadcast"
        // is handled, and any other action falls through untouched.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fence.broadcast")) {
                LocationInfo location = (LocationInfo) intent.getSerializableExtra("location");
                // The index carried by each broadcast (default 0) replaces the one from the
                // launching intent; an index past the end of the flattened list makes get throw.
                clockInIndex = intent.getIntExtra("clockInIndex", 0);
                currentPunchTime = punchTimeList.get(clockInIndex);
                /**
                 * 每次得重新判断按钮状态
                 */
                resetStatus(ClockInAdapterData.Companion.getCurrentStatus());
                //只处理GPS定位(61)或网络定位(161)的结果
                int locType = location.getLocType();
                if (locType != 61 && locType != 161) {
                    return;
                }

                mAddress = location.getAddress();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Double.valueOf throws NumberFormatException on an empty or non-numeric string;
                // the raw strings stay in the fields because they are submitted as they are.
                double lat = Double.valueOf(latitude);
                double port = Double.valueOf(longitude);

                address_tv.setText(mAddress);
                //构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(Double.valueOf(latitude))
                        .longitude(Double.valueOf(longitude)).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
                // Only the first accepted fix recentres the map; later fixes move the marker
                // without panning, so a map the user has moved is left where it is.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    setUserMapCenter(lat, port);
                }
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save, so any later restore of this activity takes the restart path in
        // onRestoreInstanceState.
        outState.putBoolean("isFinish", true);
    }

    /**
     * Starts the splash screen in a fresh task (NEW_TASK plus CLEAR_TASK removes the old task's
     * activities), then kills this process so all in-memory state, including the shared check-in
     * status, is rebuilt.
     */
    private void launcherApp(Context ctx) {
        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean isFinish = savedInstanceState.getBoolean("isFinish", false);
        if (isFinish) {
            //页面被系统回收后恢复时重启APP
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    launcherApp(NewClockInActionActivity.this);
                }
            });
            return;
        }

    }

    @Override
    public void initView() {

        btn_photograph.setOnClickListener(this);
        btn_delete_photograph.setOnClickListener(this);
        location_back.setOnClickListener(this);


        // The receiver registered here is unregistered in onDestroy; both use the same
        // LocalBroadcastManager instance.
        IntentFilter signInFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        signInFilter.addAction("com.fence.broadcast");
        //注册本地广播
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(locationReceiver, signInFilter);

        /**
         * 设置点击事件
         */
        btn_clock_in.setOnClickListener(new RepeatFilterClickListener() {
            @Override
            public void _onClick(View v) {
                checkStatus();
            }
        });
        restart_location_button.setOnClickListener(new RepeatFilterClickListener() {
            @Override
            public void _onClick(View v) {
                // Nothing in this activity handles this action; another local receiver must pick
                // it up and later answer with a "com.fence.broadcast" location.
                localBroadcastManager.sendBroadcast(new Intent("com.fence.restart.location"));
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClockInPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);
    }

    /**
     * clockInDetailBean must be present in the intent, because initClockInList and initMapView
     * both dereference it.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        clockInDetailBean = (ClockInDetailBean) intent.getSerializableExtra("clockInDetailBean");
        clockInIndex = intent.getIntExtra("clockInIndex", 0);
        isNormalClockIn = intent.getBooleanExtra("isNormalClockIn", true);
        goOutTime = (GoOutTime) intent.getSerializableExtra("goOutTime");
        photograph_icon = getResources().getDrawable(com.taldarex.wuye.R.mipmap.photograph_icon);
        btn_photograph.setImageDrawable(photograph_icon);

        initClockInList();
        resetStatus(ClockInAdapterData.Companion.getCurrentStatus());
        initMapView();
    }

    /**
     * 初始化班次列表
     */
    public void initClockInList() {

        // Example: shift 1 with an on-duty and an off-duty punch, followed by shift 2 with the
        // same two, gives a list of 4. Index 0 is shift 1 on-duty and index 3 is shift 2 off-duty.
        // Each detail is stamped with its shift number, which clockInSubmit sends as punchNum.
        // These beans come from clockInDetailBean and are changed in place.
        List<PunchTimeBean> pbList = clockInDetailBean.getPunchTimeVos();

        for (PunchTimeBean punchTimeBean : pbList) {
            List<PunchTimeDetailBean> tempList = punchTimeBean.getPunchTimeDetailVos();
            int number = punchTimeBean.getNumber();
            for (PunchTimeDetailBean punchTimeDetailBean : tempList) {
                punchTimeDetailBean.setNumber(number);
                punchTimeList.add(punchTimeDetailBean);
            }
        }
        currentPunchTime = punchTimeList.get(clockInIndex);
    }

    /**
     * 初始化地图
     */
    public void initMapView() {
        mBaiduMap = mapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // The last two arguments are the accuracy-circle fill and border colours.
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromBitmap(Utils.getBlueArrow(this, 17, 5));
        /**
         * 使用自定义的定位图标
         */
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, mCurrentMarker, 0x2001C1FF, 0xFF3385FF);
        mBaiduMap.setMyLocationConfiguration(config);

        /**
         * 如果是"手动设置区域"，则需要在地图上面显示出多边形
         * 否则在地图上面显示圆形
         */
        if ("手动设置区域".equals(clockInDetailBean.getRegionType())) {
            setPolygon(clockInDetailBean.getAddressListVos());
        } else {
            setCircle(clockInDetailBean);
        }

        // 隐藏百度地图logo或缩放控件
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置多边形
     *
     * @param points
     */
    public void setPolygon(List<AddressListBean> points) {
        // The list is cleared so that repeated calls don't pile up vertices.
        this.points.clear();
        for (AddressListBean point : points) {
            double lat = Double.valueOf(point.getLatitude());
            double port = Double.valueOf(point.getLongitude());
            this.points.add(new LatLng(lat, port));
        }
        // The map is cleared before the size check, so with fewer than 3 points (too few for a
        // polygon) the map is left with no zone drawn.
        mBaiduMap.clear();
        if (this.points.size() < 3) {
            return;
        }
        //构建用户绘制多边形的Option对象
        PolygonOptions polygonOption = new PolygonOptions()
                .points(this.points)
                .fillColor(0x2001C1FF)  //填充颜色
                .stroke(new Stroke(4, 0xAA01C1FF)); //边框宽度和颜色
        //在地图上添加多边形Option，用于显示
        // The clear above leaves only this polygon on the map.
        mBaiduMap.addOverlay(polygonOption);
    }

    /**
     * 设置圆圈
     *
     */
    public void setCircle(ClockInDetailBean clockInDetailBean) {
        // Draws one circle per address, with that address's effective range as the radius; an
        // empty address list leaves the map cleared.
        mBaiduMap.clear();
        List<AddressListBean> addressList = clockInDetailBean.getAddressListVos();
        int number;
        double lat;
        double port;
        for (AddressListBean addressListBean : addressList) {
            number = addressListBean.getEffectiveRange();
            lat = Double.valueOf(addressListBean.getLatitude());
            port = Double.valueOf(addressListBean.getLongitude());

            //定义圆心点
            LatLng pt2 = new LatLng(lat, port);
            //构建用户绘制圆对象的Option对象
            CircleOptions circleOption = new CircleOptions()
                    .center(pt2)    //圆心位置
                    .radius(number) // 设置圆半径
                    .fillColor(0x2001C1FF)  //填充颜色
                    .stroke(new Stroke(4, 0xAA01C1FF)); //边框宽度和颜色
            //在地图上添加圆形Option，用于显示
            mBaiduMap.addOverlay(circleOption);
        }
    }


    /**
     * 根据设置状态改变按钮的状态（颜色和文本）的
     *
     * @param clockInStatus 当前的打卡状态
     */
    public void resetStatus(ClockInStatus clockInStatus) {

        // Every status other than UnableClockInStatus, including the field-work status, shows the
        // enabled style.
        if (clockInStatus instanceof UnableClockInStatus) {
            setClockInEnable(false, clockInStatus.getMainText());
        } else {
            setClockInEnable(true, clockInStatus.getMainText());
        }
    }

    /**
     * 设置开启和关闭状态
     *
     * @param isClockIn 是否按钮可才可点击
     * @param msg
     */
    public void setClockInEnable(boolean isClockIn, String msg) {
        btn_clock_in.setText(msg);
        // Only the background changes and the button is never disabled, so a tap on the grey
        // button still reaches checkStatus, which shows the reason in a toast.
        if (isClockIn) {
            btn_clock_in.setBackgroundResource(com.taldarex.wuye.R.drawable.shape_blue_fill_bg_radius_4);
        } else {
            btn_clock_in.setBackgroundResource(com.taldarex.wuye.R.drawable.shape_gray_fill_bg_radius_4);
        }
    }


    /**
     * 设置中心点的
     *
     * @param lat
     * @param port
     */
    private void setUserMapCenter(double lat, double port) {
        // Animates to zoom level 18, centred on the given coordinates.
        LatLng cenpt = new LatLng(lat, port);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.taldarex.wuye.R.id.btn_photograph) {
            // The compressed photo comes back through onActivityResult under
            // Constants.CAMERA_TAKE_PHOTO.
            Utils.takePhotoAndCompress(this, 80);
        } else if (id == com.taldarex.wuye.R.id.btn_delete_photograph) {
            // The cached icon instance must be restored, because checkSubmitData treats "drawable
            // is photograph_icon" as meaning no photo has been taken.
            btn_photograph.setImageDrawable(photograph_icon);
            btn_delete_photograph.setVisibility(View.GONE);
            mImageFilePath = "";
        } else if (id == com.taldarex.wuye.R.id.location_back) {
            finish();
        }

    }

    /**
     * 判断当前是否能够提交
     */
    public void checkStatus() {

        //1、弹出提示
        ClockInStatus clockInStatus = ClockInAdapterData.Companion.getCurrentStatus();
        // An unusable status only shows its prompt. A field-work status may also need a valid
        // go-out application. Every other status goes straight to the face step.
        if (clockInStatus instanceof UnableClockInStatus) {
            CommonToast.getInstance("无法打卡:" + clockInStatus.getPrompt()).show();
        } else if (clockInStatus instanceof OutWorkClockInStatus) {
            AttendanceSetBean attendanceSetBean = clockInDetailBean.getAttendanceSet();

            //如果开启了审核，则需要验证外出申请，
            if (attendanceSetBean.isOutsideNeedAudit()) {
                // Checks the go-out time against the current time held by ClockInAdapterData; if
                // that fails, a prompt to apply for going out is shown and nothing is submitted.
                if (mPresenter.verifyGoOutTime(goOutTime, ClockInAdapterData.Companion.getMTime())) {
                    //外勤打卡逻辑
                    faceDetect();
                } else {
                    mPresenter.applyGoOutTip(this, true);
                }
            } else {
                //外勤打卡，验证人脸
                faceDetect();
            }

        } else {
            //正常打卡，验证人脸
            faceDetect();
        }
    }

    /**
     * 人脸识别
     */
    public void faceDetect() {
        //验证打卡提交的数据
        if (!checkSubmitData()) {
            return;
        }

        AttendanceSetBean attendanceSetBean = clockInDetailBean.getAttendanceSet();
        /**
         * 判断是否开启人脸识别
         * 没有开启就提交打卡
         */
        if (attendanceSetBean.isEnableFace()) {
            // The result of the face page comes back through onActivityResult, which submits with
            // hasFace set to true.
            FaceDetectProxy.startFaceDetectPage(this);
        } else {
            clockInSubmit(false);
        }
    }


    /**
     * 验证打卡的数据
     * @return
     */
    public Boolean checkSubmitData() {
        // The MAC is kept in a field so that clockInSubmit sends the same value that was checked
        // here.
        mac = MacUtil.getMac(this);
        //1.判断手机macid是否在设置范围内
        if (!MacUtil.verifyMac(mac, this)) {
            return false;
        }

        input_remarks = input_remarks_tv.getText().toString();
        Drawable drawable = btn_photograph.getDrawable();

        AttendanceSetBean attendanceSetBean = clockInDetailBean.getAttendanceSet();
        boolean needPhotos = false;
        boolean needRemark = false;
        // Regular check-ins use the work photo and memo flags, while field check-ins use the
        // separate outside flags.
        if(isNormalClockIn){
            needPhotos = attendanceSetBean.isWorkNeedPictures();
            needRemark = attendanceSetBean.isWorkNeedMemo();
        }else {
            needPhotos = attendanceSetBean.isNeedPictures();
            needRemark = attendanceSetBean.isNeedMemo();
        }


        //2.判断是否需要拍照
        if(needPhotos){
            // This compares object identity: once Glide has loaded a photo into the button, its
            // drawable is no longer the cached icon.
            if(drawable == photograph_icon ){
                CommonToast.getInstance("请先拍照").show();
                return false;
            }
            //3.如果需要拍照，验证图片文件是否存在
            if(!TextUtils.isEmpty(mImageFilePath)){
                File file = new File(mImageFilePath);
                boolean a =file.isFile() && file.exists() && file.length() > 0;
                if(!(a)){
                    CommonToast.getInstance("图片读取失败,请尝试重新拍照").show();
                    return false;
                }
            }
        }

        //4.判断是否需要填写备注
        if(needRemark){
            // Only an empty string is rejected; a remark of spaces only passes.
            if(TextUtils.isEmpty(input_remarks)){
                CommonToast.getInstance("请填写备注").show();
                return false;
            }

        }


        return true;
    }

    /**
     * 封装打卡参数，提交到后台
     *
     * @param hasFace 是否含有人脸
     */
    public void clockInSubmit(boolean hasFace) {
        resetToFirstLoad();
        // The map is a field that is reused on each submit, but the same keys are written every
        // time, so earlier values are overwritten.
        clockInMap.put("address", mAddress);
        clockInMap.put("latitude", latitude);
        clockInMap.put("longitude", longitude);
        clockInMap.put("isOnDuty", currentPunchTime.isIsOnduty());  //上班或下班
        clockInMap.put("punchNum", currentPunchTime.getNumber());  //编号
        //总班次id值
        clockInMap.put("composeId", currentPunchTime.getComposeId());
        clockInMap.put("mac", mac);   //手机mac
        String phoneModel = getPhoneModel();
        clockInMap.put("phoneModel", phoneModel);
        // Derived from the flag in the launching intent: a regular check-in sends false and a
        // field check-in sends true.
        boolean isOutsideCus = !isNormalClockIn; //是否是外勤打卡。
        clockInMap.put("workOutside",isOutsideCus);
        clockInMap.put("workMemo",input_remarks);
        if (hasFace) {
            clockInMap.put("attendanceMode", "APP人脸");
        } else {
            clockInMap.put("attendanceMode", "APP");
        }

        // The photo path is passed apart from the parameter map and is "" when no photo was taken.
        mPresenter.clockInAction(mImageFilePath, clockInMap);
    }


    private String getPhoneModel(){
        StringBuffer stringBuffer = new StringBuffer();
        //以手机品牌（型号）的形式
        String brand = EquipmentUtil.getDeviceBrand();
        String systemModel = EquipmentUtil.getSystemModel();
        // For example, brand "Brand" and model "M10" give "Brand(M10)".
        stringBuffer.append(brand).append("(").append(systemModel).append(")");
        return stringBuffer.toString();
    }

    @Override
    public void sign(String pushMsg) {
        //打卡成功，删除照片并返回结果
        FileUtil.deleteFile(mImageFilePath);
        // The button holds the current status text, so the caller receives that label followed by
        // "成功".
        String clockInText = btn_clock_in.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("clockInMsg",clockInText+"成功");
        setResult(RESULT_OK,intent);
        finish();

    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行
        mapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //只有是正常返回才创建图片文件对象
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            // The path is stored even if the file check below fails; checkSubmitData still rejects
            // such a path later, because the placeholder icon is still shown.
            mImageFilePath = data.getStringExtra("phone_filepath");
            File file = new File(mImageFilePath);
            boolean a =file.isFile() && file.exists() && file.length() > 0;
            if(a){
                Glide.with(this).load(mImageFilePath).into(btn_photograph);
                btn_delete_photograph.setVisibility(View.VISIBLE);
            }else {
                CommonToast.getInstance("图片不存在").show();
            }
        }else if(requestCode == 1092){
            //人脸识别通过后提交打卡
            clockInSubmit(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; no location broadcast reaches a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        // 在Activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        photograph_icon = null;
    }


    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_clock_in_action_layout;
    }
}
