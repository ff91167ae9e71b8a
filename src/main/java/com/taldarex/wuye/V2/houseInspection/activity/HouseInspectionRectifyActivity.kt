/*
 * Loads the bill's open rectify items through the presenter and shows them in one list. A tap on a
 * row's child view remembers that row in pendingItem and asks to complete it; the completeRectify
 * reply removes the remembered row. A tap on the row itself opens ReportProblemActivity for that
 * item, with isExitRectify and its reformId. pendingItem is cleared by the reply or by
 * stopLoading.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionRectifyAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionRectifyView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_house_inspection_rectify.*
import java.io.Serializable

/**
 * 整改：本单待整改的问题，逐条完成整改；点一条查看问题详情
 */
class HouseInspectionRectifyActivity : BaseActivity<HouseInspectionPresenter>(), HouseInspectionRectifyView {

    private lateinit var houseInfo: HouseInspectionInfoBean
    private val adapter = HouseInspectionRectifyAdapter(R.layout.item_house_inspection_rectify_layout)
    // The row whose 完成 is unanswered; the reply carries no id, so one is sent at a time.
    private var pendingItem: HouseInspectionRectifyBean? = null

    override fun getLayoutId() = R.layout.activity_house_inspection_rectify

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView() {
        // HouseInfo is required: a missing or differently typed extra makes this cast throw before
        // the list is set up.
        houseInfo = intent.getSerializableExtra("HouseInfo") as HouseInspectionInfoBean
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            if (pendingItem != null) return@OnItemChildClickListener
            pendingItem = adapter.data[position]
            // The child view's id is ignored, so any clickable child of a row completes that row.
            mPresenter.completeRectify(adapter.data[position].id)
        })
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val intent = Intent(this, ReportProblemActivity::class.java)
            intent.putExtra("HouseInfo", houseInfo as Serializable)
            intent.putExtra("isExitRectify", true)
            intent.putExtra("reformId", adapter.data[position].id)
            startActivity(intent)
        })
    }

    override fun initData() {
        mPresenter.getRectifyBillList(houseInfo.id)
    }

    override fun getRectifyBillList(data: List<HouseInspectionRectifyBean>?) {
        // A null reply empties the list rather than keeping the old rows.
        adapter.setNewData(data ?: listOf())
    }

    override fun completeRectify(data: String?) {
        CommonToast.getInstance("整改完成").show()
        // If the remembered row is no longer in the list, nothing is removed; the toast still
        // shows.
        pendingItem?.let { adapter.data.remove(it) }
        pendingItem = null
        // A full refresh rebinds every row, so the rows after the removed one get their new
        // positions.
        adapter.notifyDataSetChanged()
    }

    override fun stopLoading() {
        super.stopLoading()
        // Clearing the row here too releases the one-at-a-time lock whenever loading stops, even
        // if completeRectify never arrives.
        pendingItem = null
    }
}
