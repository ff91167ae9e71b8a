/*
 * The route of a task bill (extra taskBillId) on the map: one marker per point that has
 * coordinates, in route order, with the map centred on the first.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.os.Bundle
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionLatLng
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.MapCoordinatePresenter
import com.taldarex.wuye.V2.normalInspection.view.MapCoordinateView
import com.taldarex.wuye.databinding.ActivityInspectionLineBinding
import com.taldarex.wuye.widget.CommonToast

class InspectionLineActivity : BaseViewBindActivity<ActivityInspectionLineBinding, MapCoordinatePresenter>(),
    MapCoordinateView {

    override fun getmViewBinding(): ActivityInspectionLineBinding {
        return ActivityInspectionLineBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = MapCoordinatePresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // A missing taskBillId extra is sent as an empty string rather than skipping the request.
        mPresenter.getMapCoordinateData(intent.getStringExtra("taskBillId") ?: "")
    }

    override fun getMapCoordinateData(data: List<NormalInspectionLatLng>?) {
        val points = data?.filter { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() }
            ?.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) } ?: emptyList()
        if (points.isEmpty()) {
            CommonToast.getInstance("巡检点位暂无坐标").show()
            return
        }
        val map = mViewBinding.taldarexBaiduMap.map
        // Clearing first keeps a repeated answer from stacking a second set of markers on the
        // first.
        map.clear()
        for (point in points) {
            map.addOverlay(MarkerOptions().position(point))
        }
        // Zoom 18, centred on points[0], the first usable point in the order the list arrived.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(points[0], 18f))
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.taldarexBaiduMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.taldarexBaiduMap.onPause()
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, while onResume and onPause forward to
        // it after super.
        mViewBinding.taldarexBaiduMap.onDestroy()
        super.onDestroy()
    }
}
