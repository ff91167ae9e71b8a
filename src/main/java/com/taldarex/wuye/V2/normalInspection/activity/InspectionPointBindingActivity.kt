/*
 * Binds one inspection point (extra point) to where the user stands: the first button takes a fix
 * of the current position and shows it, the second saves that position as the point's coordinates
 * and closes with RESULT_OK.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.os.Bundle
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.LocationService.bean.LocationInfo
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.InspectionPointPresenter
import com.taldarex.wuye.V2.normalInspection.view.PointBindingLocationView
import com.taldarex.wuye.databinding.ActivityInspectionPointBindingBinding
import com.taldarex.wuye.widget.CommonToast

class InspectionPointBindingActivity :
    BaseViewBindActivity<ActivityInspectionPointBindingBinding, InspectionPointPresenter>(),
    PointBindingLocationView {

    /**
     * Set once from the "point" extra; null when the extra is missing or of another type, and then
     * the title is blank and the id sent is empty.
     */
    private var point: InspectionPointInfo? = null
    /**
     * The last fix taken by locate; bind refuses to send until it holds a latitude.
     */
    private var location: LocationInfo? = null

    override fun getmViewBinding(): ActivityInspectionPointBindingBinding {
        return ActivityInspectionPointBindingBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = InspectionPointPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        point = intent.getSerializableExtra("point") as? InspectionPointInfo
        mViewBinding.mTitleLayout.setContentTitle(point?.objName ?: "")
        mViewBinding.btnLocationBinding.setOnClickListener { locate() }
        mViewBinding.btnPointBinding.setOnClickListener { bind() }
    }

    private fun locate() {
        val manager = LocationClientManager.getInstance()
        // Location is stopped in the first callback, so each tap takes one reading; a later tap
        // overwrites location and the button text.
        manager.startLocation(0, object : AbstractLocationListener {
            override fun onReceiveLocation(locationInfo: LocationInfo) {
                manager.stopLocation()
                location = locationInfo
                mViewBinding.btnLocationBinding.text = "当前位置：${locationInfo.latitude},${locationInfo.longitude}"
            }
        })
    }

    private fun bind() {
        val fix = location
        // A fix with an empty latitude counts as no fix; longitude is not checked.
        if (fix == null || fix.latitude.isNullOrEmpty()) {
            CommonToast.getInstance("请先获取当前位置").show()
            return
        }
        // The map carries id, latitude and longitude; the point object itself is not changed here.
        mPresenter.updateCoordinates(
            mapOf("id" to (point?.id ?: ""), "latitude" to fix.latitude, "longitude" to fix.longitude)
        )
    }

    override fun pointBindingResult(message: String) {
        // The server's message is ignored; the toast always reads the same and the caller gets
        // RESULT_OK with no data.
        CommonToast.getInstance("绑定成功").show()
        setResult(RESULT_OK)
        finish()
    }
}
