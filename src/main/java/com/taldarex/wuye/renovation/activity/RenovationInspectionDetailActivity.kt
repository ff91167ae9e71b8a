/*
 * One renovation inspection bill: project, region, plan time, inspection person and its points.
 * A bill in progress is read from the phone, others from the server. A point opens its inspection
 * screen; "已有整改" opens the rectifications of the point's renovation bill; while in progress
 * the title action "漏检结束" ends the inspection with an explanation for the points not inspected.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.StringUtil
import com.taldarex.wuye.databinding.ActivityRenovationInspectionDetailBinding
import com.taldarex.wuye.renovation.adapter.RenovationInspectionPointAdapter
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.RenovationDetailView
import com.taldarex.wuye.widget.CommonToast

class RenovationInspectionDetailActivity : BaseViewBindActivity<ActivityRenovationInspectionDetailBinding, RenovationInspectionPresenter>(),
    RenovationDetailView {

    private val adapter = RenovationInspectionPointAdapter(R.layout.item_renovation_inspection_point_layout)
    /**
     * Bill id and status come from the Intent; status decides between local and network loading
     * and is passed to the point screen.
     */
    private var id = ""
    private var status = ""
    /**
     * Last loaded bill, null until getRenovationDetail runs; rightOnClick does nothing while it is
     * null.
     */
    private var detailBean: RenovationInspectionDetailBean? = null

    override fun getmViewBinding() = ActivityRenovationInspectionDetailBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter()
        mPresenter.initPresenter(RenovationInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = adapter
        // Request code 1 makes onActivityResult reload the bill after a point returns RESULT_OK.
        // transfer is true only for a bill in 转单待接单.
        adapter.setOnItemClickListener { _, _, i ->
            startActivityForResult(Intent(this, RenovationInspectionPointActivity::class.java)
                .putExtra("pointBean", adapter.data[i]).putExtra("status", status).putExtra("scan", false)
                .putExtra("transfer", status == "转单待接单").putExtra("position", i), 1)
        }
        // Opens the rectifications of the clicked point's billId.
        adapter.setOnItemChildClickListener { _, _, i ->
            startActivity(Intent(this, ExistingRectifyListActivity::class.java).putExtra("sourceId", adapter.data[i].billId))
        }
    }

    override fun initData() {
        // Missing extras fall back to empty strings, which do not equal 进行中, so the bill is then
        // fetched from the network.
        id = intent.getStringExtra("id") ?: ""
        status = intent.getStringExtra("status") ?: ""
        mViewBinding.mTitleLayout.setRightTitle(if (status == "进行中") "漏检结束" else "")
        load()
    }

    private fun load() {
        if (status == "进行中") mPresenter.getRenovationDetailByLocal(id) else mPresenter.getRenovationDetailByNetwork(id)
    }

    override fun getRenovationDetail(data: RenovationInspectionDetailBean) {
        detailBean = data
        mViewBinding.projectNameTv.text = data.projectName
        mViewBinding.regionNameTv.text = data.regionName
        mViewBinding.timeTv.text = StringUtil.compare(data.planStartDate, data.planEndDate)
        mViewBinding.pointNumberTv.text = data.allPoint.toString()
        mViewBinding.personNameTv.text = data.inspectorName
        // A bill without points clears the list instead of keeping old rows.
        adapter.setNewData(data.decorateBillInspectionPoints ?: emptyList())
    }

    override fun rightOnClick() {
        val detail = detailBean ?: return
        // none() != false is true both when no point is UN_COMPLETE and when the point list is
        // null. For example, a list holding one UN_COMPLETE point gives none = false, so the
        // missed-inspection screen opens.
        if (detail.decorateBillInspectionPoints?.none { it.inspectionResult == "UN_COMPLETE" } != false) {
            CommonToast.getInstance("没有未巡检的巡检点").show()
            return
        }
        // Request code 2 makes a successful return finish this screen.
        startActivityForResult(Intent(this, MissedInspectionActivity::class.java).putExtra("detailBean", detail), 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful child result is passed up as RESULT_OK. Code 2 means the inspection has
        // ended, so the screen closes, while a point result reloads the bill.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            if (requestCode == 2) finish() else load()
        }
    }
}
