/*
 * Runs the download chosen on the previous screen and shows its rows. initPresenter wires
 * SynchronizeDataPresenter to its model and puts the presenter's synchronizeDetailAdapter into the
 * list. initData then reads the intent extras and starts downloadData.
 */
package com.taldarex.wuye.V2.mine.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.mine.bean.DownloadType
import com.taldarex.wuye.V2.mine.model.SynchronizeDataModel
import com.taldarex.wuye.V2.mine.presenter.SynchronizeDataPresenter
import com.taldarex.wuye.V2.mine.view.SynchronizeDetailView

/**
 *
 * desc :  同步数据详情
 */

class SynchronizeDetailActivity : BaseActivity<SynchronizeDataPresenter>(),SynchronizeDetailView {
    override fun initView() {
        findViewById<ImageView>(R.id.taldarex_back).setOnClickListener{
            finish()
        }
    }

    override fun initPresenter() {
        mPresenter = SynchronizeDataPresenter()
        mPresenter.initPresenter(SynchronizeDataModel(),this)
        // The adapter belongs to the presenter, so the rows come from it and not from this
        // activity.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mPresenter.synchronizeDetailAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)

    }

    override fun initData() {
       // A missing or blank projectId means all-projects mode.
       val projectId = intent.getStringExtra("projectId") ?: ""
        // In all-projects mode, the ids sent from the previous screen are used; for a single
        // project the list is empty and only the id is passed.
        val projectList = if (projectId.isBlank()) intent.getStringArrayListExtra("projectList")!! else arrayListOf()
        // The extra was stored as a Serializable list of DownloadType, so it is cast back to that
        // list type.
        val downloadTypeList = intent.getSerializableExtra("downloadType") as MutableList<DownloadType>
        mPresenter.downloadData(projectId,projectList,downloadTypeList)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_synchronize_detail
    }

    override fun startLoading() {
    }

    override fun stopLoading() {
    }

}
