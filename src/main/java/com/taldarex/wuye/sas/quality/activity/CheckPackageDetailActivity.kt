/*
 * Shows the check items of one package. It reads the package id and its project list from the
 * launching intent, asks the presenter to load the package's details, and fills a list when the
 * presenter calls back through getDetails. The bottom button passes the same projects and package
 * id on to the task-creation screen, so a task can be started before or after the details arrive.
 */
package com.taldarex.wuye.sas.quality.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.adapter.CheckPackageDetailAdapter
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail
import com.taldarex.wuye.sas.quality.bean.Project
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.CheckPackageDetail
import com.taldarex.wuye.widget.SwipeRefreshLayoutStyle

import kotlinx.android.synthetic.main.activity_check_package_detail_layout.*

import java.io.Serializable

class CheckPackageDetailActivity : BaseActivity<QualityProjectCheckPresenter>(), CheckPackageDetail {

    /**
     * Taken from the intent extra "packageId". initData dereferences it with !!, so launching
     * without that extra throws.
     */
    private var packageId: String ?= null
    /**
     * Kept only to be forwarded unchanged to QualityCreateTaskActivity when the button is pressed.
     */
    private var projects: List<Project>? = null
    var adapter =  CheckPackageDetailAdapter(R.layout.item_quality_check_package_deatil)
    private var emptyView: View? = null

    override fun initView() {
        check_btn_finish.text = "生成任务"
        SwipeRefreshLayoutStyle.setColor(quality_check_swipe_refresh_detail)
        rl_search_layout.visibility = View.GONE
        // Pull-to-refresh and the search bar are switched off, because the detail list is loaded
        // only once, in initData.
        quality_check_swipe_refresh_detail.isEnabled = false

        setRecyclerView()
        setListener()
    }

    override fun initPresenter() {
        super.initPresenter()
        projects = intent.getSerializableExtra("projects") as List<Project>
        packageId = intent.getStringExtra("packageId")
        mPresenter =  QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }


    override fun initData() {
        super.initData()
        mPresenter.getCheckPackageDetailList(packageId!!)
    }

    private fun setRecyclerView() {
        recycler_project_check_detail.layoutManager = LinearLayoutManager(this)
        recycler_project_check_detail.adapter = adapter

        emptyView = LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout, recycler_project_check_detail, false)
        // Hidden until the first response, so the empty layout does not appear while the request
        // is still running.
        emptyView!!.visibility = View.GONE
        adapter.emptyView = emptyView
    }

    private fun setListener() {
        check_btn_finish.setOnClickListener {
            startActivity(Intent(this@CheckPackageDetailActivity, QualityCreateTaskActivity::class.java)
                .putExtra("projects", projects as Serializable)
                .putExtra("packageId", packageId)
            )

        }
    }


    override fun getDetails(datas: List<CheckPageDetail>) {
        adapter.setNewData(datas)
        // Reveals the empty layout only once a result exists; the adapter shows it when datas is
        // empty.
        emptyView!!.visibility = View.VISIBLE
    }

    override fun getLayoutId() = R.layout.activity_check_package_detail_layout
}
