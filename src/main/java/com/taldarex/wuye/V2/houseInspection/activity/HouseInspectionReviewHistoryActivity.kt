/*
 * Lists the re-test records of one rectification, identified by the "reformId" intent extra.
 * initView attaches the adapter and an empty view. initData asks the presenter for the history.
 * The presenter answers through getReviewHistoryById, whose houseExaminationBillReformRetestVOS
 * list replaces the adapter's data.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionReviewHistoryAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyDetailBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionReviewHistoryView

import kotlinx.android.synthetic.main.activity_rectify_detail.*

class HouseInspectionReviewHistoryActivity : BaseActivity<HouseInspectionPresenter>(),
    HouseInspectionReviewHistoryView {

    private val reviewHistoryAdapter = HouseInspectionReviewHistoryAdapter(R.layout.item_review_history_house_inspection_layout)

    override fun getLayoutId(): Int {
        return R.layout.activity_rectify_detail
    }

    override fun initView() {
        mRecyclerView.adapter = reviewHistoryAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Inflating with the parent but without attaching gives the view its layout params. The
        // adapter then places it itself as the empty view.
        val emptyView = LayoutInflater.from(this).inflate(
            R.layout.no_jobs_week_list_record_layout,
            mRecyclerView.parent as ViewGroup,
            false
        )
        emptyView.visibility = View.VISIBLE
        reviewHistoryAdapter.emptyView = emptyView

    }

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initData() {
        val reformId = intent.getStringExtra("reformId")
        // With a missing or blank id no request is made, so the list stays empty and the empty
        // view remains.
        if(!reformId.isNullOrBlank())
            mPresenter.getReviewHistoryById(reformId)
    }

    override fun getReviewHistoryById(data: HouseInspectionRectifyDetailBean?) {
        // A null result is ignored and leaves the current list untouched.
        data?.let{
            reviewHistoryAdapter.setNewData(data.houseExaminationBillReformRetestVOS)
        }
    }


}
