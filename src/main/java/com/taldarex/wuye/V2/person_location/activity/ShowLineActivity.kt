package com.taldarex.wuye.V2.person_location.activity

import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter
import com.taldarex.wuye.V2.person_location.util.BaiduMapUtil
import com.taldarex.wuye.V2.person_location.view.QueryLocationView
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.databinding.ActivityShowLineLayoutBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 人员轨迹：currentPerson 的位置记录按时间先后连成线，最新位置标上姓名
 */
class ShowLineActivity : BaseViewBindActivity<ActivityShowLineLayoutBinding, QueryLocationPresenter>(), QueryLocationView {

    private lateinit var person: OrgUserBean

    override fun getmViewBinding() = ActivityShowLineLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = QueryLocationPresenter()
        mPresenter.initPresenter(PersonLocationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        person = intent.getSerializableExtra("currentPerson") as OrgUserBean
        mViewBinding.titleTv.text = getString(R.string.person_location_line_title, person.realName)
        mViewBinding.backBtn.setOnClickListener { finish() }
    }

    override fun initData() {
        mPresenter.queryLocation(listOf(person.id))
    }

    override fun queryLocation(data: MutableList<LocationPersonPoint>?) {
        val points = data?.firstOrNull { it.userId == person.id }?.staffCoordinates.orEmpty()
            .map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
        val map = mViewBinding.mMapView.map
        map.clear()
        if (points.isEmpty()) {
            CommonToast.getInstance("暂无数据").show()
            return
        }
        if (points.size > 1) {
            map.addOverlay(PolylineOptions().points(points).width(6).color(0xFF3385FF.toInt()))
        }
        val icon = BitmapDescriptorFactory.fromBitmap(BaiduMapUtil.getBitmapByName(person.realName, this))
        BaiduMapUtil.addMarker(points.last(), icon, map)
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(points.last(), 16f))
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mMapView.onDestroy()
    }
}
