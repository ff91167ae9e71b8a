/*
 * Shows a searchable, paged list of quality-check standards for one project at a time, chosen from
 * a picker opened by tapping the title. On start the presenter loads the projects, and getProjects
 * selects the first one, builds the picker and calls resetBase to request page 1. Every new query
 * goes through resetBase: picking a project, typing in the search box, clearing it, and
 * pull-to-refresh (which clears the box and so fires the text watcher). Results come back through
 * getBean into setList. setList tells a fresh list from an appended page by the page last asked
 * for.
 */
package com.taldarex.wuye.sas.quality.activity

import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.adapter.QualityStandardAdapter
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import com.taldarex.wuye.sas.quality.bean.StandardData
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.util.EditTextChange
import com.taldarex.wuye.sas.quality.view.QualityCheckStandardView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.SwipeRefreshLayoutStyle
import kotlinx.android.synthetic.main.activity_quality_check_standard_layout.*

class QualityCheckStandardActivity : BaseActivity<QualityProjectCheckPresenter>(), QualityCheckStandardView {
    // Page number for the next request; resetBase sets it to 1 and setList moves it forward only
    // when a response has items.
    private var page: Int = 1
    // Page of the most recent request; a response counts as a reset while this is 1.
    private var requestPage = 1
    private lateinit var emptyView: View
    var adapter = QualityStandardAdapter(R.layout.item_quality_check_standard)
    private var optionsPickerView: OptionsPickerView<ProjectData>? = null
    // Id of the selected project; it stays null until getProjects receives a non-empty list, and
    // both resetBase and load-more need it.
    private var projectId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_quality_check_standard_layout

    override fun initView() {
        taldarex_title.text = "核查标准"
        check_btn_finish.visibility = View.GONE
        SwipeRefreshLayoutStyle.setColor(quality_check_swipe_refresh_detail)
        setRecyclerView()
        setListener()
    }

    override fun initData() {
        super.initData()
        mPresenter.getProjects()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    private fun setRecyclerView() {
        recycler_project_check_detail.layoutManager = LinearLayoutManager(this)
        recycler_project_check_detail.adapter = adapter
        emptyView = LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout, recycler_project_check_detail, false)
        // The empty placeholder stays hidden until setList handles the first response, so it does
        // not show while the first load is still running.
        emptyView.visibility = View.GONE
        adapter.emptyView = this.emptyView
    }

    private fun setListener() {
        taldarex_back.setOnClickListener { finish() }
        // The picker exists only after setProjectList has run, which happens once projects have
        // loaded.
        taldarex_title.setOnClickListener { optionsPickerView?.show() }
        quality_check_swipe_refresh_detail.setOnRefreshListener {
            // Clearing the search box fires the text watcher below, so the refresh is done by
            // resetBase and not here.
            et_search.setText("")
        }
        et_search.addTextChangedListener(object : EditTextChange() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (!TextUtils.isEmpty(s)) {
                    iv_delete_icon.visibility = View.VISIBLE
                }
                // Each change to the text starts a new page-1 query with the current text, so
                // typing, clearing and refreshing all reload the list.
                if (et_search.visibility == View.VISIBLE) {
                    resetBase()
                }
            }
        })
        iv_delete_icon.setOnClickListener {
            et_search.setText("")
            iv_delete_icon.visibility = View.GONE
        }
        adapter.setOnLoadMoreListener({
            // Uses the page that setList last advanced to, so this requests the page after the one
            // last received.
            requestPage = page
            mPresenter.getCheckStandardList(et_search.text.toString(), page, projectId!!)
        }, recycler_project_check_detail)
    }

    override fun getBean(bean: QualityStandardBean) {
        setList(bean.datas)
    }

    override fun getProjects(projects: List<ProjectData>) {
        if (projects.isNotEmpty()) {
            // The filter icon on the title is added only when there is a project list the picker
            // can show.
            addRightDrawable()
            projectId = projects[0].id
            taldarex_title.text = projects[0].name
            setProjectList(projects)
            resetBase()
        } else {
            CommonToast.getInstance("没有匹配的项目").show()
        }
    }

    override fun getFiles(files: List<FileDocs>) {

    }

    private fun addRightDrawable() {
        val drawable = resources.getDrawable(R.mipmap.nav_icon_screen_nor)
        // setCompoundDrawables draws a drawable only within the bounds it is given, so they are
        // set to its natural size first.
        drawable.setBounds(0, 0, drawable.minimumWidth,
          drawable.minimumHeight)
        taldarex_title.setCompoundDrawables(null, null, drawable, null)
    }

    private fun setProjectList(projects: List<ProjectData>) {
        optionsPickerView = OptionsPickerBuilder(this,
          OnOptionsSelectListener { options1, option2, options3, v ->
              val projectData = projects[options1]
              projectId = projectData.id
              taldarex_title.text = projectData.name
              resetBase()
          }).isCenterLabel(false).setTitleColor(ActivityCompat.getColor(this,
          R.color.color_ff333333)).setDividerColor(ActivityCompat.getColor(this,
          R.color.color_ff333333)).setTextColorCenter(ActivityCompat.getColor(this,
          R.color.color_ff333333)).setDecorView(null).build()
        optionsPickerView!!.setPicker(projects)
    }

    fun resetBase() {
        if (TextUtils.isEmpty(projectId)) {
            CommonToast.getInstance("未匹配到项目数据").show()
            return
        }
        page = 1
        requestPage = 1
        // The search text and the project id are sent together, so a query always uses the current
        // filter.
        mPresenter.getCheckStandardList(et_search.text.toString(), page, projectId!!)
    }

    private fun setList(datas: List<StandardData>) {
        // A request for page 1 means the response answers resetBase and replaces the list.
        // Example: 15 items on page 1 set page to 2 and call loadMoreComplete; a later page of 7
        // items is appended, page becomes 3, and loadMoreEnd(false) stops paging.
        val isReset = requestPage == 1
        val size = datas.size
        if (size > 0) {
            page = if (isReset) 2 else page + 1
        }
        if (isReset) {
            // Sets the list even when datas is empty, so a search with no matches clears the old
            // rows.
            adapter.setNewData(datas)
        } else {
            if (size > 0) {
                adapter.addData(datas)
            }
        }
        // A response with fewer than 15 items ends paging; the flag passed in is true only for a
        // page-1 response.
        if (size < 15) {
            adapter.loadMoreEnd(isReset)
        } else {
            adapter.loadMoreComplete()
        }
        if (isReset) {
            // Load-more is switched back on after every reset, because loadMoreEnd on an earlier
            // query may have stopped it.
            adapter.setEnableLoadMore(true)
        }
        quality_check_swipe_refresh_detail.isRefreshing = false
        emptyView.visibility = View.VISIBLE
    }
}
