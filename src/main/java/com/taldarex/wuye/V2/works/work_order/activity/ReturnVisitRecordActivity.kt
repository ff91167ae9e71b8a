/*
 * Shows the return-visit records of one work order. initData reads the detail bean from the intent
 * and asks ReturnVisitRecordPresenter for the records by bill id and detail id. getVisitRecordList
 * then hands the result to the list adapter.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel
import com.taldarex.wuye.V2.works.work_order.presenter.ReturnVisitRecordPresenter
import com.taldarex.wuye.V2.works.work_order.view.ReturnVisitRecordView
import com.taldarex.wuye.databinding.ActivityReturnVisitRecordBinding

/**
 * 回访记录：工单（extra workOrderDetailBean）的记录列表
 */
class ReturnVisitRecordActivity : BaseViewBindActivity<ActivityReturnVisitRecordBinding, ReturnVisitRecordPresenter>(), ReturnVisitRecordView {
    /**
     * Each row shows the creator, content and time as received from the bean, without formatting.
     */
    private val recordAdapter = object : BaseQuickAdapter<ReturnVisitRecordBean, BaseViewHolder>(R.layout.item_work_order_record_layout) {
        override fun convert(helper: BaseViewHolder, item: ReturnVisitRecordBean) {
            helper.setText(R.id.record_person_tv, item.createUserName)
            helper.setText(R.id.record_content_tv, item.content)
            helper.setText(R.id.record_time_tv, item.createTime)
        }
    }

    override fun getmViewBinding(): ActivityReturnVisitRecordBinding = ActivityReturnVisitRecordBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = ReturnVisitRecordPresenter()
        mPresenter.initPresenter(WorkOrderRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("回访记录")
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = recordAdapter
    }

    override fun initData() {
        // Read in initData rather than initView; a missing extra makes the cast throw.
        val bean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        mPresenter.getVisitRecordList(bean.id, bean.billDetailId)
    }

    override fun getVisitRecordList(data: List<ReturnVisitRecordBean>?) {
        // Replaces all rows with this delivery.
        recordAdapter.setNewData(data)
    }
}
