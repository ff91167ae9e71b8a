/*
 * Builds a tappable list of checkpoints from the data stored under the intent's key and from the
 * scan position. It writes a check through QualityDbHelper only for points without a finishTime.
 * The list and the click handler share the same points list, so a tapped position maps to the
 * shown point.
 */
package com.taldarex.wuye.sas.quality.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.widget.CommonToast

/**
 * A scanned code matches several quality checkpoints ("points_key" via IntentDataHelper): tapping
 * one marks it checked at the scan position ("latLng"); a point already checked says so.
 */
class ScanQualityPointActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId(): Int = R.layout.activity_scan_more_point

    override fun initView() {
        findViewById<TextView>(R.id.taldarex_title).text = "选择检查点"
        findViewById<TextView>(R.id.taldarex_back).setOnClickListener { finish() }
        // Missing or absent data under the key gives an empty list.
        val points: MutableList<QualityCheckpoint> =
            IntentDataHelper.getData<MutableList<QualityCheckpoint>>(intent.getStringExtra("points_key")) ?: mutableListOf()
        // Without a "latLng" extra, the point is recorded at (0.0, 0.0).
        val latLng = intent.getParcelableExtra<LatLng>("latLng") ?: LatLng(0.0, 0.0)
        val adapter = object : BaseQuickAdapter<QualityCheckpoint, BaseViewHolder>(R.layout.item_scan_more_point) {
            override fun convert(helper: BaseViewHolder, item: QualityCheckpoint) {
                helper.setText(R.id.scan_more_line_tv, item.name ?: "")
                // The status depends only on whether finishTime is null or empty.
                helper.setText(R.id.scan_more_point_tv, if (item.finishTime.isNullOrEmpty()) "未检查" else "已检查")
            }
        }
        adapter.setNewData(points)
        adapter.setOnItemClickListener { _, _, position ->
            val point = points[position]
            if (!point.finishTime.isNullOrEmpty()) {
                CommonToast.getInstance("该点周期内已完成检查").show()
            } else {
                // The point is recorded with the scan position, and the rows are then redrawn so
                // each status is read again.
                QualityDbHelper.getInstance().finishPointByPoint(point, latLng)
                adapter.notifyDataSetChanged()
            }
        }
        val recycler = findViewById<RecyclerView>(R.id.scan_more_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }
}
