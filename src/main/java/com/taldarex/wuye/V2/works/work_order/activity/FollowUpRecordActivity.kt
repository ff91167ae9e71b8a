/*
 * Lists the follow-up records of the work order passed in the intent. initData reads the order and
 * asks FollowUpRecordPresenter for records by bill id and bill detail id. The FollowRecordView
 * callback then hands the result to the adapter, one row per record showing creator, content and
 * follow time. View binding supplies the title and RecyclerView, so initView must run before
 * records arrive.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel
import com.taldarex.wuye.V2.works.work_order.presenter.FollowUpRecordPresenter
import com.taldarex.wuye.V2.works.work_order.view.FollowRecordView
import com.taldarex.wuye.databinding.ActivityFollowUpRecordBinding

/**
 * 跟进记录：工单（extra workOrderDetailBean）的记录列表
 */
class FollowUpRecordActivity : BaseViewBindActivity<ActivityFollowUpRecordBinding, FollowUpRecordPresenter>(), FollowRecordView {
    /**
     * Reuses the generic record row layout. Each field is set as given, so null values display as
     * empty text.
     */
    private val recordAdapter = object : BaseQuickAdapter<FollowRecordBean, BaseViewHolder>(R.layout.item_work_order_record_layout) {
        override fun convert(helper: BaseViewHolder, item: FollowRecordBean) {
            helper.setText(R.id.record_person_tv, item.createUserName)
            helper.setText(R.id.record_content_tv, item.content)
            helper.setText(R.id.record_time_tv, item.followTime)
        }
    }

    override fun getmViewBinding(): ActivityFollowUpRecordBinding = ActivityFollowUpRecordBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FollowUpRecordPresenter()
        mPresenter.initPresenter(WorkOrderRecordModel(), this)
    }

    /**
     * The adapter is attached here, before initData sends the request, so the callback always has
     * a list to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("跟进记录")
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = recordAdapter
    }

    override fun initData() {
        // Cast without a null check: opening this screen without the extra throws.
        val bean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        // Records are scoped to the bill and its detail entry, so both ids must be present on the
        // bean.
        mPresenter.getFollowRecordList(bean.id, bean.billDetailId)
    }

    /**
     * A null result empties the list.
     */
    override fun getFollowRecordList(data: List<FollowRecordBean>?) {
        recordAdapter.setNewData(data)
    }
}
