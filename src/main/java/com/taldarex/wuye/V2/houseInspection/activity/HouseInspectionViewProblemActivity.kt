/*
 * Lists a house's problems that are held locally and have not been submitted yet. The house id
 * comes from the houseId intent extra, initData asks the presenter for the local list, and the
 * callback replaces the adapter's data with that list.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionProblemAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionViewProblemView
import kotlinx.android.synthetic.main.activity_rectify_detail.*

/**
 * 查看问题：本户待提交（本地缓存）的问题
 */
class HouseInspectionViewProblemActivity : BaseActivity<HouseInspectionPresenter>(), HouseInspectionViewProblemView {

    // Each row shows room-content, description, company and status.
    private val adapter = HouseInspectionProblemAdapter(R.layout.item_house_inspection_problem_layout)

    override fun getLayoutId() = R.layout.activity_rectify_detail

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView() {
        titleLayout.setContentTitle("查看问题")
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // A missing extra becomes an empty id, which is still sent to the presenter.
        mPresenter.getLocalSubmitList(intent.getStringExtra("houseId") ?: "")
    }

    override fun getLocalSubmitList(data: List<HouseInspectionRectifyChildBean>) {
        // setNewData replaces whatever was shown before.
        adapter.setNewData(data)
    }
}
