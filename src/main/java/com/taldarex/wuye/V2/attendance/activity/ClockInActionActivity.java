/*
 * Runs the attendance clock-in screen: it draws the allowed check-in area as a polygon on a Baidu
 * map, listens for local location broadcasts, and enables the clock-in button depending on whether
 * each fix is reported inside that area. Its starting state comes from the launching intent: the
 * button label, the attendance settings with the address points, and a partly filled request map.
 * A photo taken through the camera flow is compressed and kept by path, and a remark is read from
 * the text box. On a click the required photo and remark are checked, location fields are added to
 * the request map, and the presenter submits it. Its sign callback ends the screen with RESULT_OK.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.taldarex.wuye.Utils.FileUtil;
import com.taldarex.wuye.Utils.ImageCacheUtils;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.attendance.bean.AddressListBean;
import com.taldarex.wuye.V2.attendance.bean.AttendanceSetBean;
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean;
import com.taldarex.wuye.V2.attendance.listener.RepeatFilterClickListener;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.ClockInPresenter;
import com.taldarex.wuye.V2.attendance.view.ClockInView;
import com.taldarex.wuye.config.Constants;
import com.taldarex.wuye.config.FilePathConfig;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClockInActionActivity extends BaseActivity<ClockInPresenter> implements View.OnClickListener, ClockInView {

    /**
     * Action that location broadcasts must carry for the receiver to read their Location and
     * FenceStatus extras; any other action received is ignored.
     */
    public static final String LOCATION_BROADCAST_ACTION = "com.location.broadcast";
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(com.taldarex.wuye.R.id.btn_photograph)
    ImageView btn_photograph;
    @BindView(com.taldarex.wuye.R.id.btn_delete_photograph)
    ImageView btn_delete_photograph;
    @BindView(com.taldarex.wuye.R.id.input_remarks_tv)
    EditText input_remarks_tv;
    @BindView(com.taldarex.wuye.R.id.btn_clock_in)
    Button btn_clock_in;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(com.taldarex.wuye.R.id.location_back)
    Button location_back;

    /**
     * Request parameters handed in by the caller; clockInRequest adds the address, coordinates,
     * outside flag and memo to this same map before submitting it.
     */
    private HashMap<String, Object> clockInMap;
    /**
     * Label for a normal clock-in, taken from the intent; the button shows it whenever the last
     * fix was inside the fence or outside work is not allowed.
     */
    private String workTag;
    private ClockInDetailBean clockInDetailBean;
    /**
     * Path of the current photo, where empty means no photo; after a successful capture it points
     * at the compressed copy, and delete resets it to empty.
     */
    private String mImageFilePath = "";
    private BaiduMap mBaiduMap;
    /**
     * Cleared on the first usable fix, so the map is centred only once and later fixes do not pull
     * the view back.
     */
    private boolean isFirstLoc = true;  // 是否是第一次定位
    /**
     * Last usable coordinates as text, null until a GPS or network fix arrives; these and mAddress
     * are the location values that get sent.
     */
    private String latitude;
    private String longitude;
    private Drawable photograph_icon;
    private static final String TAG = "ExternalWorkActivity";
    /**
     * Fence vertices rebuilt by setPolygon; while this is empty, fence results in broadcasts are
     * ignored and the button keeps its initial disabled state.
     */
    private List<LatLng> points = new ArrayList<LatLng>();

    /**
     * Last fence result seen, so the button is only restyled when the result changes;
     * fence_status_init forces the first result through even when it equals the default false.
     */
    private boolean fence_status = false;
    private boolean fence_status_init = true;

    @Override
    public void initView() {
        btn_photograph.setOnClickListener(this);
        btn_delete_photograph.setOnClickListener(this);
        location_back.setOnClickListener(this);
        // 获取网络更新广播
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Only intents with LOCATION_BROADCAST_ACTION are acted on in onReceive; the receiver
        // stays registered until onDestroy.
        intentFilter.addAction(LOCATION_BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, intentFilter);

        // Clock-in goes through RepeatFilterClickListener rather than this activity's onClick, so
        // it has no case in the switch below.
        btn_clock_in.setOnClickListener(new RepeatFilterClickListener() {
            @Override
            public void _onClick(View v) {
                clockInRequest();
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClockInPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_clock_in_action_layout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        workTag = intent.getStringExtra("workTag");
        clockInDetailBean = (ClockInDetailBean) intent.getSerializableExtra("clockInDetailBean");
        clockInMap = (HashMap<String, Object>) intent.getSerializableExtra("clockInMap");
        photograph_icon = getResources().getDrawable(com.taldarex.wuye.R.mipmap.photograph_icon);
        btn_photograph.setImageDrawable(photograph_icon);
        // The button starts disabled and gray with the normal label until a location broadcast
        // reports a fence result.
        setClockInEnable(false,workTag);

        initMapView();
    }

    public void initMapView() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(Utils.getBlueArrow(this, 17, 5));
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, bitmapDescriptor, 0x2001C1FF, 0xFF3385FF);
        mBaiduMap.setMyLocationConfiguration(configuration);
        //polygon
        setPolygon(clockInDetailBean.getAddressListVos());
        // Hides the map's second child view when it is an ImageView or ZoomControls, which removes
        // that built-in control from the screen.
        View mapViewChildAt1 = mapView.getChildAt(1);
        if (mapViewChildAt1 instanceof ImageView || mapViewChildAt1 instanceof ZoomControls) {
            mapViewChildAt1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each address's latitude and longitude strings are parsed with Double.valueOf, so a malformed
     * value throws NumberFormatException. Existing overlays are cleared first, so only one fence
     * polygon is ever drawn.
     */
    public void setPolygon(List<AddressListBean> addressListBeans) {
        points.clear();
        for (AddressListBean addressListBean : addressListBeans) {
            double latitude = Double.valueOf(addressListBean.getLatitude());
            double longitude = Double.valueOf(addressListBean.getLongitude());
            points.add(new LatLng(latitude, longitude));
        }
        mBaiduMap.clear();
        if (points.size() < 3) {
            return;
        }
        PolygonOptions polygon = new PolygonOptions()
                .points(points)
                .fillColor(0x2001C1FF)
                .stroke(new Stroke(addressListBeans.size(), 0xAA01C1FF));
        mBaiduMap.addOverlay(polygon);
    }


    /**
     * The label is set in both cases; enabled goes with the blue background and disabled with the
     * gray one.
     */
    public void setClockInEnable(boolean status,String clockInText){
        btn_clock_in.setText(clockInText);
        if (status) {
            btn_clock_in.setEnabled(true);
            btn_clock_in.setBackgroundResource(com.taldarex.wuye.R.drawable.shape_blue_fill_bg_radius_4);
        }else {
            btn_clock_in.setEnabled(false);
            btn_clock_in.setBackgroundResource(com.taldarex.wuye.R.drawable.shape_gray_fill_bg_radius_4);
        }

    }


    /**
     * Animates the camera to the given point at zoom 18.
     */
    private void setUserMapCenter(double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(18.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Readable address from the last fix; it is only replaced when the fix has a non-empty street,
     * so otherwise the earlier address is kept, and it is null before any such fix.
     */
    private String mAddress;

    /**
     * Handles each location broadcast: only GPS or network fixes are used, and they update the
     * stored coordinates and address, the location marker, the first-fix centring and, when a
     * fence exists, the clock-in button.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LOCATION_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();

                // A broadcast without a Location extra ends here and changes nothing.
                BDLocation bdLocation = (BDLocation) bundle.getParcelable("Location");
                if (bdLocation == null) {
                    return;
                }
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();

                int locType = bdLocation.getLocType();
                switch (locType) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                        String city = bdLocation.getCity();
                        String district = bdLocation.getDistrict();
                        String town = bdLocation.getTown();
                        String street = bdLocation.getStreet();
                        // The parts are joined with no separators.
                        if (!TextUtils.isEmpty(street)) {
                            mAddress = city + district + town + street;
                        }
                        ClockInActionActivity.this.latitude = String.valueOf(latitude);
                        ClockInActionActivity.this.longitude = String.valueOf(longitude);
                        address_tv.setText(mAddress);

                        MyLocationData myLocationData = new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())  // 精度半径：测量时精度范围的半径
                                .latitude(latitude)
                                .longitude(longitude)
                                .build();
                        mBaiduMap.setMyLocationData(myLocationData);
                        if (isFirstLoc == true) {
                            isFirstLoc = false;
                            setUserMapCenter(latitude, longitude);
                        }
                        if (points.size() > 0) {
                            boolean fenceStatus = bundle.getBoolean("FenceStatus", false);
                            // Example with outside work allowed: the first fix reports false, so
                            // the button becomes enabled with the outside label; the next reports
                            // true and it switches to workTag; another true changes nothing,
                            // because the status matches and init is already cleared.
                            if (fence_status != fenceStatus || fence_status_init) {
                                fence_status_init = false;
                                if (fenceStatus) {
                                    setClockInEnable(true, workTag);
                                } else {
                                    // Outside the fence the button stays usable only if the
                                    // settings allow outside work, and its label is then the
                                    // outside-work text that clockInRequest checks for.
                                    if (clockInDetailBean.getAttendanceSet().isEnableWorkOutside()) {
                                        setClockInEnable(true,"外勤打卡");
                                    }else {
                                        setClockInEnable(false, workTag);
                                    }
                                }
                            }
                            // Stored after the comparison, so the next broadcast is compared
                            // against this result.
                            fence_status = fenceStatus;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void clockInDetail(ClockInDetailBean clockInDetailBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.taldarex.wuye.R.id.btn_photograph:  // 拍照
                Utils.takePhoto(this);
                break;
            case com.taldarex.wuye.R.id.btn_delete_photograph: { //删除
                btn_photograph.setImageDrawable(photograph_icon);
                btn_delete_photograph.setVisibility(View.GONE);
                mImageFilePath = "";
            }
            break;
            case com.taldarex.wuye.R.id.location_back:
                finish();
                break;
            default:

                break;
        }
    }

    /**
     * Validates the input and submits; any failed check shows a toast and returns before the
     * request map is touched.
     */
    public void clockInRequest() {
        String clockInReason = input_remarks_tv.getText().toString(); //打卡原因
        Drawable btnPhotographDrawable = btn_photograph.getDrawable();
        String clockIn = btn_clock_in.getText().toString();
        AttendanceSetBean attendanceSet = clockInDetailBean.getAttendanceSet();
        boolean isNeedPictures;
        boolean isNeedMemo;
        boolean isWorkOutside;
        // The button label decides which settings apply: the outside-work label uses
        // isNeedPictures and isNeedMemo and marks the request as outside work, while any other
        // label uses the isWorkNeed flags.
        if (clockIn.equals("外勤打卡")){
            isNeedPictures = attendanceSet.isNeedPictures();
            isNeedMemo = attendanceSet.isNeedMemo();
            isWorkOutside = true;
        }else {
            isNeedPictures = attendanceSet.isWorkNeedPictures();
            isNeedMemo = attendanceSet.isWorkNeedMemo();
            isWorkOutside = false;
        }
        // A photo counts as missing while the button still shows the same placeholder Drawable
        // instance that initData set and delete restores.
        if (isNeedPictures && btnPhotographDrawable == photograph_icon) {
            CommonToast.getInstance("请先拍照").show();
            return;
        }
        boolean isImageExist = false;
        // This also rejects a path whose file is gone or has zero bytes. When pictures are not
        // required, the path is sent as it stands, possibly empty.
        if (isNeedPictures && !TextUtils.isEmpty(mImageFilePath)) {
            File file = new File(mImageFilePath);
            if (file.isFile() && file.exists() && file.length() > 0) {
                isImageExist = true;
            }
            if (!isImageExist) {
                CommonToast.getInstance("图片读取失败,请尝试重新拍照").show();
                return;
            }
        }

        if (isNeedMemo && TextUtils.isEmpty(clockInReason)) {
            CommonToast.getInstance("请填写备注").show();
            return;
        }
        resetToFirstLoad();

        // Address and coordinates are whatever the last GPS or network fix left in the fields.
        clockInMap.put("address", mAddress);
        clockInMap.put("latitude", latitude);
        clockInMap.put("longitude", longitude);
        clockInMap.put("workOutside",isWorkOutside);
        clockInMap.put("workMemo",clockInReason);
        // The presenter reports success through sign below.
        mPresenter.clockIn(mImageFilePath, clockInMap);
    }

    /**
     * Success callback: removes the local photo (the compressed copy when a capture succeeded),
     * toasts the button label with a success suffix, and returns RESULT_OK to the caller.
     */
    @Override
    public void sign(String workTag) {
        FileUtil.deleteFile(mImageFilePath);
        CommonToast.getInstance(btn_clock_in.getText().toString()+"成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * For CAMERA_TAKE_PHOTO, the returned file is compressed into the compress directory and shown
     * on the photo button, and the delete button appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                mImageFilePath = data.getStringExtra("phone_filepath");
                File file = new File(mImageFilePath);
                if (file.isFile() && file.exists() && file.length() > 0) {
                    String imagePath = FilePathConfig.getCompressFileDir(App.mContext).getAbsolutePath();
                    String compressPath = ImageCacheUtils.imageCompressor(mImageFilePath, imagePath).getAbsolutePath();
                    Glide.with(this).load(compressPath).into(btn_photograph);
                    btn_delete_photograph.setVisibility(View.VISIBLE);
                    // Otherwise the uncompressed original is deleted and the path switches to the
                    // compressed file, so only one copy stays on disk.
                    if (!this.mImageFilePath.equals(compressPath)) {//原路径和压缩后路径一样不用删
                        file.delete();
                        this.mImageFilePath = compressPath;
                    }
                } else {
                    CommonToast.getInstance("图片不存在").show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; it comes before the map view's teardown, so no
        // later broadcast reaches the destroyed map.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        mapView.onDestroy();
        photograph_icon = null;
    }

    @Override
    public void updateSign(String sign) {

    }
}
