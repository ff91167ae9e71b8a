/*
 * Shows one check content item with its requirement, standard and attachment list, and links to
 * the problem list and to problem recording. initData copies the status, content id and record
 * detail from the intent into the presenter, then asks it to load. The presenter answers through
 * getCheckContentDetail, which fills the views and keeps the detail on the presenter so
 * recordProblems can forward it.
 */
package com.taldarex.wuye.V3.check.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import com.taldarex.wuye.V3.check.adapter.BaseAnnexAdapter
import com.taldarex.wuye.V3.check.bean.CheckContentDetail
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckContentDetailPresenter
import com.taldarex.wuye.V3.check.view.CheckContentDetailView
import com.taldarex.wuye.databinding.ActivityCheckContentDetailBinding
import java.io.Serializable

class CheckContentDetailActivity :
    BaseViewBindActivity<ActivityCheckContentDetailBinding, CheckContentDetailPresenter>(),
    CheckContentDetailView {

    override fun getmViewBinding(): ActivityCheckContentDetailBinding {
        return ActivityCheckContentDetailBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = CheckContentDetailPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnRecordProblems.setOnClickListener {
            recordProblems()
        }

        mViewBinding.recyclerview.adapter = annexAdapter
        mViewBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        annexAdapter.setAnnexItemListener()
    }

    override fun initData() {
        // Missing extras become empty strings, and a missing or non-CheckRecordDetail extra
        // becomes null; all of these are set before the load below reads them.
        mPresenter.status = intent.getStringExtra("status") ?: ""
        mPresenter.checkRecordContentId = intent.getStringExtra("checkRecordContentId") ?: ""
        mPresenter.checkRecordDetail =
            intent.getSerializableExtra("checkRecordDetail") as? CheckRecordDetail
        // The right title button shows for any non-blank status except "待检查"; an empty status
        // hides it.
        titleLayout.setRightVisible(mPresenter.status.isNotBlank() && mPresenter.status != "待检查")
        mViewBinding.btnRecordProblems.visibility =
            if (mPresenter.status == "检查中") View.VISIBLE else View.GONE
        mPresenter.getCheckRecordDetail()
    }

    override fun rightOnClick() {
        val intent = Intent(this, CheckProblemListActivity::class.java)
        intent.putExtra("checkRecordContentId", mPresenter.checkRecordContentId)
        startActivity(intent)
    }

    private fun recordProblems() {
        val intent = Intent(this, CheckProblemSubmitActivity::class.java)
        // Casting to Serializable? picks the Serializable putExtra overload; the content detail
        // stays null until the load callback has run.
        intent.putExtra("checkRecordDetail", mPresenter.checkRecordDetail as Serializable?)
        intent.putExtra("checkContentDetail", mPresenter.checkContentDetail as Serializable?)
        startActivity(intent)
    }

    /**
     * Initialized at construction, so it exists when initView attaches it even though it is
     * declared below.
     */
    private val annexAdapter = BaseAnnexAdapter<FileDocBean>(R.layout.item_annex_layout)

    override fun getCheckContentDetail(checkContentDetail: CheckContentDetail) {
        mViewBinding.nameTv.text = checkContentDetail.name
        mViewBinding.checkRequirementTv.text = checkContentDetail.checkRequirement
        mViewBinding.standardNameTv.text = checkContentDetail.standardName
        mViewBinding.standardMemoTv.text = checkContentDetail.standardMemo
        annexAdapter.setNewData(checkContentDetail.fileDocs)
        mPresenter.checkContentDetail = checkContentDetail
    }
}
