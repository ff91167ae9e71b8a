/*
 * Shows one kind of record from a work order's track history. The record kind is chosen by the
 * open action prefix, which subclasses override. initData requests the full track for the order id
 * through WorkOrderPoolPresenter. The callback keeps only entries whose content starts with
 * action. The title is built from the same prefix, so the screen heading always matches the
 * records it filters for.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderPoolPresenter
import com.taldarex.wuye.V2.works.work_order.view.TrackRecordView
import com.taldarex.wuye.databinding.ActivityWorkOrderExamineRecordBinding

/**
 * 审核记录：工单（extra workOrderDetailBean）轨迹里的审核记录。The first commit names no endpoint of
 * its own for these records, so they are read from the order's track (workbill/bill/getTrackRecord).
 */
open class OrderAduitRecordActivity : BaseViewBindActivity<ActivityWorkOrderExamineRecordBinding, WorkOrderPoolPresenter>(),
    TrackRecordView {
    /** 轨迹内容以此开头的记录 */
    protected open val action = "审核"
    /**
     * Same row layout as the follow-up list; time comes from createTime.
     */
    private val recordAdapter = object : BaseQuickAdapter<TrackRecordBean, BaseViewHolder>(R.layout.item_work_order_record_layout) {
        override fun convert(helper: BaseViewHolder, item: TrackRecordBean) {
            helper.setText(R.id.record_person_tv, item.createUserName)
            helper.setText(R.id.record_content_tv, item.content)
            helper.setText(R.id.record_time_tv, item.createTime)
        }
    }

    override fun getmViewBinding(): ActivityWorkOrderExamineRecordBinding = ActivityWorkOrderExamineRecordBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = WorkOrderPoolPresenter()
        mPresenter.initPresenter(WorkOrderPoolModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Uses the overridden action: the subclass value is in place by the time initView runs.
        mViewBinding.mTitleLayout.setContentTitle(action + "记录")
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.mRecyclerView.adapter = recordAdapter
    }

    override fun initData() {
        // Non-safe cast: the extra must be present.
        val bean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        mPresenter.getTrackRecord(bean.id)
    }

    override fun getTrackRecord(data: List<TrackRecordBean>?) {
        // Entries with null content are dropped. Example: with action "审核", a record whose content
        // begins with "审核" is kept and one beginning with "派单" is not. A null list clears the
        // adapter.
        recordAdapter.setNewData(data?.filter { it.content?.startsWith(action) == true })
    }
}
