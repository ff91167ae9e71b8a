/*
 * Pages through headquarters check packages with a search box, pull-to-refresh and load-more, and
 * opens task creation for a package. Every load goes through getCheckPagesList with the current
 * search text and page. Results return via getPageData to setList, which advances page and decides
 * whether to replace or append. Editing the search text resets to page 1, and the swipe refresh
 * works by clearing that text. After a task is created, the tapped package is updated in place
 * rather than reloaded.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.sas.quality.adapter.CheckPackageAdapter
import com.taldarex.wuye.sas.quality.bean.QualityCheckPackage
import com.taldarex.wuye.sas.quality.bean.QualityPageBean
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.EditTextChange
import com.taldarex.wuye.sas.quality.view.QualityPageBeanView
import com.taldarex.wuye.widget.SwipeRefreshLayoutStyle

import kotlinx.android.synthetic.main.activity_headquarters_check_package_layout.*

import java.io.Serializable

class HeadquartersCheckPackageActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityPageBeanView {


    /**
     * The package whose child view was last tapped; onActivityResult stamps it when task creation
     * succeeds.
     */
    private var createTaskItem: QualityCheckPackage ?= null
    var adapter =  CheckPackageAdapter(R.layout.item_quality_check_package)
    /**
     * Next page to request, starting at 1. It moves forward only when a response holds rows.
     */
    private var page = 1
    /**
     * Page of the most recent request; a response counts as a refresh while this is 1.
     */
    private var requestPage = 1
    private var emptyView: View? = null

    override fun initView() {
        et_search.hint = "请输入核查名称"

        SwipeRefreshLayoutStyle.setColor(quality_check_swipe_refresh_detail)
        check_btn_finish.visibility = View.GONE
        setRecyclerView()
        setListener()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter =  QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    override fun initData() {
        super.initData()
        mPresenter.getCheckPagesList(et_search.text.toString(), page)
    }

    private fun setRecyclerView() {
        recycler_project_check_detail.layoutManager = LinearLayoutManager(this)
        recycler_project_check_detail.adapter = adapter

        emptyView = LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout, recycler_project_check_detail, false)
        emptyView!!.visibility = View.GONE
        adapter.emptyView = emptyView
        // A child click on any row opens task creation with that package's projects and id, under
        // request code 101.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            createTaskItem = this@HeadquartersCheckPackageActivity.adapter.data[position]
            startActivityForResult(Intent(this@HeadquartersCheckPackageActivity, QualityCreateTaskActivity::class.java)
                .putExtra("projects", createTaskItem!!.project as Serializable)
                .putExtra("packageId", createTaskItem!!.id), 101 )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            101 -> {
                // Sets the tapped package's last generation time to now and redraws, which avoids
                // reloading the whole list.
                createTaskItem?.apply { this.lastGenerateDt = Utils.getCurrentTime() }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setListener() {
        quality_check_swipe_refresh_detail.setOnRefreshListener {
            // Clearing the text fires the watcher below, which resets to page 1 and reloads.
            et_search.setText("")
        }
        et_search.addTextChangedListener(object: EditTextChange() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (!s.isNullOrEmpty()) iv_delete_icon.visibility = View.VISIBLE
                // The visibility check limits reloads to times when the search bar is shown.
                if (et_search.visibility == View.VISIBLE) resetBase()
            }
        })
        iv_delete_icon.setOnClickListener {
            et_search.setText("")
            iv_delete_icon.visibility = View.GONE
        }
        // Load-more asks for the current page, which setList has already advanced past the last
        // page received.
        adapter.setOnLoadMoreListener({
            requestPage = page
            mPresenter.getCheckPagesList(et_search.text.toString(), page)
        }, recycler_project_check_detail)
    }

    fun resetBase() {
        page = 1
        requestPage = 1
        mPresenter.getCheckPagesList(et_search.text.toString(), page)
    }

    override fun getPageData(bean: QualityPageBean) {
        setList(bean.datas)
    }


    private fun setList(data: MutableList<QualityCheckPackage>) {
        // A response counts as a refresh when the latest request was for page 1. Example: the
        // first load returns 15 rows, so page becomes 2, the list is replaced and loading
        // continues. The next load returns 7 rows, so page becomes 3, the rows are appended and,
        // being under 15, load-more ends.
        val isRefresh = requestPage == 1
        val size = data.size
        if (size > 0)
            page = if (isRefresh) 2 else page + 1
        if (isRefresh) {
            adapter.setNewData(data)
        } else {
            if (size > 0)
                adapter.addData(data)
        }
        if (size < 15) {
            adapter.loadMoreEnd(isRefresh)
        } else {
            adapter.loadMoreComplete()
        }
        if (isRefresh) {
            // Re-enabled after each refresh so that a list which ended earlier can load more
            // again.
            adapter.setEnableLoadMore(true)
        }
        quality_check_swipe_refresh_detail.isRefreshing = false
        emptyView!!.visibility = View.VISIBLE
    }

    override fun getLayoutId() = R.layout.activity_headquarters_check_package_layout


    // 创建任务回调码
    companion object {
        private const val CREATE_TASK = 101
    }
}
