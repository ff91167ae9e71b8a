/*
 * Shows the map for the person passed in the "currentPerson" extra. initData asks
 * QueryLocationPresenter for that person's location records and for the inspection and work-order
 * positions the filter allows. Each reply stores its list in a field and calls drawMap. drawMap
 * clears the map and redraws from track, inspections and workBills, so replies may arrive in any
 * order. Tapping the play control fetches Baidu points and animates them through an RxJava
 * interval held in playing. The MapView lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.taldarex.wuye.V2.person_location.activity

import android.app.AlertDialog
import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.person_location.bean.InspectionInfoBean
import com.taldarex.wuye.V2.person_location.bean.LocationBaiduPoint
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint
import com.taldarex.wuye.V2.person_location.bean.WorkBillInfoBean
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter
import com.taldarex.wuye.V2.person_location.util.BaiduMapUtil
import com.taldarex.wuye.V2.person_location.view.LocationPointView
import com.taldarex.wuye.V2.person_location.view.QueryLocationView
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.databinding.ActivityShowLineLayoutBinding
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 人员轨迹：currentPerson 的位置记录按时间先后连成线，最新位置标上姓名；筛选选择标出轨迹上的巡检位置、
 * 工单位置（默认都标）；播放轨迹按百度坐标点逐点画出
 */
class ShowLineActivity : BaseViewBindActivity<ActivityShowLineLayoutBinding, QueryLocationPresenter>(),
    QueryLocationView, LocationPointView {

    private lateinit var person: OrgUserBean
    private var track = listOf<LatLng>()
    private var inspections = listOf<InspectionInfoBean>()
    private var workBills = listOf<WorkBillInfoBean>()
    /** 筛选：巡检位置、工单位置 */
    private val chosen = booleanArrayOf(true, true)
    private var playing: Disposable? = null

    override fun getmViewBinding() = ActivityShowLineLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = QueryLocationPresenter()
        mPresenter.initPresenter(PersonLocationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        person = intent.getSerializableExtra("currentPerson") as OrgUserBean
        mViewBinding.titleTv.text = getString(R.string.person_location_line_title, person.realName)
        mViewBinding.backBtn.setOnClickListener { finish() }
        mViewBinding.filterBtn.setOnClickListener {
            // The dialog edits a copy, so cancelling leaves chosen unchanged. Only the confirm
            // button copies the ticks back and queries again.
            val checked = chosen.copyOf()
            AlertDialog.Builder(this)
                .setTitle(R.string.person_location_filter)
                .setMultiChoiceItems(R.array.person_location_points, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton(R.string.person_location_confirm) { _, _ ->
                    checked.copyInto(chosen)
                    queryPoints()
                }
                .show()
        }
        // Each tap fetches the points again. getLocationBaiduPoint disposes any running playback
        // before starting the new one.
        mViewBinding.playLineController.root.setOnClickListener { mPresenter.getLocationBaiduPoint(person.id) }
    }

    override fun initData() {
        mPresenter.queryLocation(listOf(person.id))
        queryPoints()
    }

    private fun queryPoints() {
        // A ticked kind is fetched again and redrawn when its reply arrives. An unticked kind is
        // emptied at once, so the redraw below already drops its markers.
        if (chosen[0]) mPresenter.getInspectionLocation(person.id) else inspections = listOf()
        if (chosen[1]) mPresenter.getWorkBillLocation(person.id) else workBills = listOf()
        drawMap(track)
    }

    override fun queryLocation(data: MutableList<LocationPersonPoint>?) {
        // Picks the record whose userId matches this person. A null list, no matching record or
        // null coordinates all give an empty track.
        track = data?.firstOrNull { it.userId == person.id }?.staffCoordinates.orEmpty().map(::latLng)
        if (track.isEmpty()) {
            CommonToast.getInstance("暂无数据").show()
        }
        // Drawn even when empty, so old overlays are cleared. The camera moves only when there is
        // a last point, zooming to level 16 on it.
        drawMap(track)
        if (track.isNotEmpty()) {
            mViewBinding.mMapView.map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(track.last(), 16f))
        }
    }

    override fun getInspectionLocation(data: List<InspectionInfoBean>) {
        inspections = data
        drawMap(track)
    }

    override fun getWorkBillLocation(data: List<WorkBillInfoBean>) {
        workBills = data
        drawMap(track)
    }

    /** 逐点画出轨迹，每 0.4 秒一点，画完回到整条轨迹 */
    override fun getLocationBaiduPoint(data: LocationBaiduPoint) {
        val points = data.points.orEmpty().map(::latLng)
        // Disposed before the empty check, so a new tap stops the previous playback even when no
        // points come back.
        playing?.dispose()
        if (points.isEmpty()) {
            CommonToast.getInstance("暂无数据").show()
            return
        }
        // intervalRange(1, size, 0, 400 ms) emits 1..size, the first at once and the rest every
        // 0.4 s. For 5 points it draws the first 1, 2, 3, 4, then 5 points over 1.6 s. onComplete
        // then redraws the full track and restores the play label.
        playing = Observable.intervalRange(1, points.size.toLong(), 0, 400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                drawMap(track)
                mViewBinding.playLineController.playTv.setText(R.string.person_location_play)
            }
            .subscribe { n ->
                drawMap(points.take(n.toInt()))
                // Progress reads as n of the total, for example 3 of 5.
                mViewBinding.playLineController.playTv.text =
                    getString(R.string.person_location_playing, n.toInt(), points.size)
            }
    }

    /** 轨迹线、线末端的姓名标点，及筛选出的巡检、工单位置 */
    private fun drawMap(line: List<LatLng>) {
        val map = mViewBinding.mMapView.map
        map.clear()
        // A polyline needs at least two points, so a single position gets only the name marker.
        if (line.size > 1) {
            map.addOverlay(PolylineOptions().points(line).width(6).color(0xFF3385FF.toInt()))
        }
        if (line.isNotEmpty()) {
            // The name marker sits on the last point drawn, so during playback it moves along the
            // line.
            BaiduMapUtil.addMarker(line.last(), icon(person.realName), map)
        }
        // Inspection markers are labelled with the point name and work-order markers with the
        // order content, each drawn as a text bitmap by BaiduMapUtil.
        inspections.forEach { BaiduMapUtil.addMarker(LatLng(it.latitude.toDouble(), it.longitude.toDouble()), icon(it.pointName), map) }
        workBills.forEach { BaiduMapUtil.addMarker(LatLng(it.latitude.toDouble(), it.longitude.toDouble()), icon(it.content), map) }
    }

    private fun icon(name: String) = BitmapDescriptorFactory.fromBitmap(BaiduMapUtil.getBitmapByName(name, this))

    private fun latLng(p: LocationPersonPoint.StaffCoordinate) = LatLng(p.latitude.toDouble(), p.longitude.toDouble())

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
        // Disposing here stops the interval from drawing on the map after the activity is
        // destroyed.
        playing?.dispose()
        mViewBinding.mMapView.onDestroy()
    }
}
