/*
 * Shows the latest position of up to ten chosen people on a Baidu map and opens a track screen
 * when a marker is tapped. The search button starts a person picker, and onActivityResult reads
 * the picked list through IntentDataHelper, fills persons, clears the map and asks the presenter
 * for locations. The presenter answers through queryLocation, which places one marker per person
 * with coordinates, attaches the matching OrgUserBean to it and centres the map on the last one.
 * persons must be filled before queryLocation runs, because markers look up their person there.
 * MapView lifecycle events are forwarded in onPause, onResume and onDestroy.
 */
package com.taldarex.wuye.V2.person_location.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter
import com.taldarex.wuye.V2.person_location.util.BaiduMapUtil
import com.taldarex.wuye.V2.person_location.view.QueryLocationView
import com.taldarex.wuye.V2.works.work_order.activity.OrganizationTreeAndPersonActivity
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommonToast
import java.io.Serializable

class PersonLocationActivity : BaseActivity<QueryLocationPresenter>(),
    BaiduMap.OnMarkerClickListener, QueryLocationView {
    override fun getLayoutId(): Int {
        return R.layout.activity_person_position_v2
    }

    override fun initData() {}

    private lateinit var mBaiDuMap: BaiduMap
    private val TAG = "PersonPositionV2" //日志TAG
    private var lineType = "人员轨迹"

    /**
     * 显示的人员坐标点
     */
    private var showLatLngs: ArrayList<LatLng> = ArrayList()
    /**
     * 待查询人员信息
     */
    private var persons = ArrayList<OrgUserBean>()


    override fun initView() {
        initMapView()
        //返回按钮
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            finish()
        }
        //搜索
        findViewById<TextView>(R.id.search_btn).setOnClickListener {
            searchPerson()
        }
    }

    override fun initPresenter() {
        mPresenter = QueryLocationPresenter()
        // Binds a new PersonLocationModel and this activity as the view, so location results come
        // back through queryLocation.
        mPresenter.initPresenter(PersonLocationModel(), this)
    }

    /**
     * 初始化地图
     */
    private fun initMapView() {
        // mBaiDuMap is lateinit and assigned only here, so every later map call, such as clear in
        // onActivityResult, depends on this running first.
        mBaiDuMap = findViewById<MapView>(R.id.mMapView).map
        //显示定位图标
        mBaiDuMap.isMyLocationEnabled = true
        //设置地图标点击事件
        mBaiDuMap.setOnMarkerClickListener(this)
    }


    override fun onPause() {
        super.onPause()
        // The MapView must receive pause and resume in step with the activity lifecycle.
        findViewById<MapView>(R.id.mMapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mMapView).onResume()


    }


    /**
     * 选择查询的人员
     */
    private fun searchPerson() {
        //进行人员选择
        val intent = Intent(this, OrganizationTreeAndPersonActivity::class.java)
        // The picker's answer returns to onActivityResult under this same request code.
        startActivityForResult(intent, Constants.REQUEST_SELECT_PERSON)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_SELECT_PERSON && resultCode == Activity.RESULT_OK) {
            //人员查询条件的回调
            if (data != null) {
                // Old selection and markers are cleared before the new list is checked, so even a
                // rejected selection leaves an empty map.
                persons.clear()
                mBaiDuMap.clear()
                // The intent carries only a key, which IntentDataHelper resolves to the stored
                // list of picked people.
                val k = data.getStringExtra("personKey")
                val list = IntentDataHelper.getData<List<OrgUserBean>>(k)
                if (list != null && list.isNotEmpty()) {
                    // Choosing 11 people shows the limit toast and returns without querying, while
                    // exactly 10 is accepted.
                    if (list.size > 10) {
                        CommonToast.getInstance("查询位置信息最多可以选择10人!").show()
                        return
                    }
                    persons.addAll(list)
                    // The presenter receives only the person ids, in selection order.
                    val map = persons.map { bean -> bean.id }
                    resetToFirstLoad()
                    //请求人员位置
                    mPresenter.queryLocation(map)
                }
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers without attached info report the tap as not handled.
        val extraInfo = marker.extraInfo ?: return false
        val data = extraInfo.get("info") ?: return false
        if (data is OrgUserBean) {
            val intent = Intent(this, ShowLineActivity::class.java)
            // Passed as Serializable so ShowLineActivity can read it under the key currentPerson.
            intent.putExtra("currentPerson", data as Serializable)
            startActivity(intent)
            return true
        } else {
            return false
        }
    }

    /**
     * 设置地图的中心点
     */
    private fun setMapCenter(latLng: LatLng) {
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18f)
        mBaiDuMap.setMapStatus(mapStatusUpdate)
    }

    override fun queryLocation(data: MutableList<LocationPersonPoint>?) {
        // Previous points are dropped first, and for null or empty data nothing is drawn and no
        // toast appears.
        showLatLngs.clear()
        if (data == null || data.isEmpty()) {
            return
        }
        for (i in data.indices) {//查询位置的人员
            val locationPersonPoint = data[i]
            val staffCoordinates = locationPersonPoint.staffCoordinates
            if (staffCoordinates != null && staffCoordinates.isNotEmpty()) {
                // Only the last coordinate in each person's list is used as the current position,
                // and people with no coordinates get no marker.
                val latLng = staffCoordinates[staffCoordinates.size - 1]
                val mapLatLng = LatLng(latLng.latitude.toDouble(), latLng.longitude.toDouble())
                val bmp = BitmapDescriptorFactory.fromBitmap(
                    BaiduMapUtil.getBitmapByName(latLng.userName, this)
                )// 图标
                val userMarker = BaiduMapUtil.addMarker(mapLatLng, bmp, mBaiDuMap)
                val bundle = Bundle()
                for (person in persons) {//获取标签对应的人员信息
                    // A marker whose userId matches no selected person gets no extraInfo, so
                    // onMarkerClick ignores taps on it.
                    if (locationPersonPoint.userId == person.id) {
                        bundle.putSerializable("info", person)
                        userMarker.extraInfo = bundle
                    }
                }

                showLatLngs.add(mapLatLng)
            }
        }
        //显示地图
        if (showLatLngs.size > 0) {
            // The map zooms to level 18 on the last added point, so with three people located the
            // third is centred and others may lie off-screen.
            setMapCenter(showLatLngs.last())
        } else {
            // Reached when every returned person had an empty or null coordinate list.
            CommonToast.getInstance("暂无数据").show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the MapView is destroyed, so no marker click reaches this
        // finishing activity.
        mBaiDuMap.setOnMarkerClickListener(null)
        findViewById<MapView>(R.id.mMapView).onDestroy()

    }
}
