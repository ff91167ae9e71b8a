/*
 * Shows the device location on a Baidu map and sends a sign-in or sign-out request carrying it.
 * Location starts in onStart once permission is held, or after request code 1000 is granted. Each
 * fix is stored, drawn on the map, and the first one recentres the camera. The button label
 * doubles as state: it is set from the saved status, read to pick the request type, and flipped
 * when the presenter reports success.
 */
package com.taldarex.wuye.V2.sign.activity

import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.person_location.util.LocationLaunchUtil
import com.taldarex.wuye.V2.sign.model.SignInModel
import com.taldarex.wuye.V2.sign.presenter.SignInPresenter
import com.taldarex.wuye.V2.sign.view.SignInView
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_sign_in.*

class SignInActivity : BaseActivity<SignInPresenter>(),SignInView,AbstractLocationListener{
    private val TAG = "SignInActivity"
    // Only the first fix recentres the map, so later updates don't pull the camera away from where
    // the user panned.
    private var isFirstLoc = true
    private lateinit var baiDuMap: BaiduMap
    // Stays null until the first fix; until then a request carries only the type.
    private var currLocation: LocationInfo? = null

    override fun initView() {
        initMapView()
        btn_signIn.setOnClickListener { signRequest() }
        back_btn.setOnClickListener { finish() }
        val signInUserStatus = UserInfoUtil.getInstance().signInStatus
        // A signed-in user sees the sign-out text, and signRequest later reads this label to
        // choose the request type.
        btn_signIn.text = if (signInUserStatus) "签退" else "签到"
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen restarts updates; code 1000 is matched
        // in onRequestPermissionsResult.
        if(LocationClientManager.checkLocationPermission()){
            startLocation()
        }else{
            LocationClientManager.requestLocationPermission(this,1000)
        }
    }

    private fun startLocation(){
        LocationClientManager.getInstance().startLocation(1000,this)
    }

    private fun initMapView() {
        baiDuMap = mapView.map
        //开启地图的定位图层
        baiDuMap.isMyLocationEnabled = true//开启定位模式
        val bitmap = Utils.getBlueArrow(this, 17, 5)//位置图标
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        // NORMAL mode is used, and centring is done separately by setUserMapCenter on the first
        // fix.
        val locationData = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false, bitmapDescriptor, 0x2001C1FF, 0x3385FF)
        baiDuMap.setMyLocationConfiguration(locationData)
        //百度地图相关的配置
        val child = mapView.getChildAt(1)
        if (child is ImageView || child is ZoomControls) {
            child.visibility = View.INVISIBLE
        }
    }

    override fun getLayoutId() = R.layout.activity_sign_in


    override fun initPresenter() {
        mPresenter = SignInPresenter()
        mPresenter.initPresenter(SignInModel(),this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {//请求位置权限
            // An empty result array, as after a cancelled dialog, does nothing; a denial only
            // shows a toast and does not ask again.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许
                    startLocation()
                } else {
                    CommonToast.getInstance("请您允许定位权限").show()
                }
            }
        }
    }

    override fun onReceiveLocation(location: LocationInfo) {
        currLocation = location
        val latitude = location.latitude.toDouble()
        val longitude = location.longitude.toDouble()
        val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .latitude(location.latitude.toDouble())
                .longitude(location.longitude.toDouble()).build()
        // 设置定位数据
        baiDuMap.setMyLocationData(locData)

        // The address row appears only once a fix has arrived.
        location_group.visibility = View.VISIBLE
        location_tv.text = location.address
        if (isFirstLoc) {
            isFirstLoc = false
            //用户自己定位后的照相机设置
            setUserMapCenter(latitude,longitude)
        }
    }

    // Animates to the given point at zoom level 18; called only for the first fix.
    private fun setUserMapCenter(latitude:Double,longitude:Double) {
        val cenpt = LatLng(latitude, longitude)
        //地图状态更新
        val status = MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(cenpt).zoom(18f).build()
        )
        baiDuMap.animateMapStatus(status)
    }

    private fun signRequest() {
        resetToFirstLoad()//清除上次请求的状态
        val signStr = btn_signIn.text.toString()
        // Any label other than the sign-in text maps to SIGN_OUT; the label is also passed on so
        // the success callback knows which action finished.
        val type = if(signStr == "签到") "SIGN_IN" else "SIGN_OUT"
        val param= mutableMapOf<String,String>()
        param["type"] =type
        // Address and coordinates are sent exactly as the stored fix holds them.
        currLocation?.let {
            param["address"] = it.address
            param["latitude"] = it.latitude
            param["longitude"] = it.longitude
        }
        mPresenter.signIn(param,signStr)
    }

    // signStr is the label captured when the request was sent, so the branch follows that action
    // rather than the current label.
    override fun signIn(data: String?,signStr:String) {
        CommonToast.getInstance(signStr+"成功").show()
        val loginInfoBean = UserInfoUtil.getInstance().loginInfoBean
        if(signStr == "签到"){
            btn_signIn.text = "签退"
            loginInfoBean.signInStatus = true
            // Signing in starts the background location service; signing out stops it.
            LocationLaunchUtil.startLocationService(this)
        }else{
            btn_signIn.text = "签到"
            loginInfoBean.signInStatus = false
            // Marks the field with setToDefault so the following update also writes the false
            // value.
            loginInfoBean.setToDefault("signInStatus")
            LocationLaunchUtil.stopLocationService(this)
        }
        // Writes the changed bean back under its own id.
        loginInfoBean.update(loginInfoBean.id)
    }

    /**
     * 当activity执行onResume时执行mapView.onResume (), 实现地图生命周期管理
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * 当activity执行onPause时执行mapView.onPause (), 实现地图生命周期管理
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }
    /**
     * 当activity执行onDestroy时执行mapView.onDestroy (), 实现地图生命周期管理
     */
    override fun onDestroy() {
        super.onDestroy()
        // Updates started in onStart are stopped only here, before the map view is destroyed.
        LocationClientManager.getInstance().stopLocation()
        mapView.onDestroy()
    }

}
