/*
 * Shows one check problem, loaded by the id passed in the intent, with a horizontal strip of
 * photos and a block of extra fields that a button expands and collapses. initView builds the
 * photo adapter over the presenter's showPicList before initData requests the load. The presenter
 * answers through getCheckProblemDetail, which fills the text views, picks the risk-level
 * background and refills that list before notifying the adapter.
 */
package com.taldarex.wuye.V3.check.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.pic_item_decoration.PicItemDecoration
import com.taldarex.wuye.V3.check.bean.CheckProblemDetail
import com.taldarex.wuye.V3.check.contant.getRiskLevelBackground
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckProblemDetailPresenter
import com.taldarex.wuye.V3.check.view.CheckProblemDetailView
import com.taldarex.wuye.databinding.ActivityCheckProblemDetailBinding

class CheckProblemDetailActivity :
    BaseViewBindActivity<ActivityCheckProblemDetailBinding, CheckProblemDetailPresenter>(),
    CheckProblemDetailView {

    override fun getmViewBinding(): ActivityCheckProblemDetailBinding {
        return ActivityCheckProblemDetailBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = CheckProblemDetailPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        expandCollapseLayout()
    }

    override fun initData() {
        // A missing id becomes an empty string and is still passed to the presenter.
        val id = intent.getStringExtra("id") ?: ""
        mPresenter.getCheckProblemDetail(id)
    }

    /**
     * Set in initRecyclerView during initView; the load callback uses it, so initView has to run
     * before a result arrives.
     */
    private lateinit var photographAdapter: PhotographAdapter

    //显示图片的列表
    private fun initRecyclerView() {
        val decoration = PicItemDecoration(1, false)
        val context: Context = this
        // Built from mPresenter.showPicList, the same list the load callback clears and refills
        // before calling notifyDataSetChanged.
        photographAdapter = AddDeleteItemBuilder(context)
            .setItemlayoutResId(R.layout.item_show_pic_layout)
            .setData(mPresenter.showPicList)
            .create(PhotographAdapter::class.java) as PhotographAdapter
        mViewBinding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        )
        mViewBinding.recyclerView.adapter = photographAdapter
        mViewBinding.recyclerView.addItemDecoration(decoration)
    }


    override fun getCheckProblemDetail(checkProblemDetail: CheckProblemDetail) {
        // A null risk level name is looked up as an empty string for the background, while the
        // text view receives the value unchanged.
        mViewBinding.stateTv.background = getRiskLevelBackground(checkProblemDetail.riskLevelName ?: "")
        mViewBinding.stateTv.text = checkProblemDetail.riskLevelName
        mViewBinding.codeTv.text = checkProblemDetail.code
        mViewBinding.createNameTv.text = checkProblemDetail.createName
        mViewBinding.createDateTv.text = checkProblemDetail.createDate
        mViewBinding.problemTypeNameTv.text = checkProblemDetail.problemTypeName
        mViewBinding.sourceNameTv.text = checkProblemDetail.sourceName
        mViewBinding.locationDetailTv.text = checkProblemDetail.locationDetail
        mViewBinding.problemEquipmentTv.text = checkProblemDetail.problemEquipment
        mViewBinding.problemDescribedTv.text = checkProblemDetail.problemDescribed
        mViewBinding.customerNameTv.text = checkProblemDetail.customerName
        mViewBinding.referenceStandardsTv.text = checkProblemDetail.referenceStandards
        mViewBinding.impactConsequenceTv.text = checkProblemDetail.impactConsequence
        mViewBinding.adviceMethodTv.text = checkProblemDetail.adviceMethod
        mViewBinding.memoTv.text = checkProblemDetail.memo

        // Pictures are replaced only when the problem has at least one file; a null or empty list
        // leaves showPicList and the strip as they were.
        if (!checkProblemDetail.problemFileDocs.isNullOrEmpty()) {
            mPresenter.showPicList.clear()
            mPresenter.showPicList.addAll(checkProblemDetail.problemFileDocs!!)
            photographAdapter.notifyDataSetChanged()
        }

    }

    private fun expandCollapseLayout() {
        mViewBinding.btnExpandCollapse.setOnClickListener {
            val visibility: Int
            val title: String
            // The button label is the only toggle state: while it reads "查看更多" a tap shows the
            // block and switches the label to "收起", and any other label hides the block and
            // restores "查看更多".
            if (mViewBinding.btnExpandCollapse.text == "查看更多") {
                visibility = View.VISIBLE
                title = "收起"
            } else {
                visibility = View.GONE
                title = "查看更多"
            }
            mViewBinding.expandCollapseLayout.visibility = visibility
            mViewBinding.btnExpandCollapse.text = title
        }
    }

}
