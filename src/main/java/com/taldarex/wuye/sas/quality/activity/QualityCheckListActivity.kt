/*
 * Lists the inspection records of one package standard. A delete carried out through the adapter
 * reloads the list and tells other screens to refresh. The bill and standard ids, the project name
 * and the check standard all come from the launching intent. The presenter loads the records into
 * the adapter through getQualityCheckList and reports a completed delete through success.
 */
package com.taldarex.wuye.sas.quality.activity

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.adapter.QualityCheckListAdapter
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.QualityCheckListView
import com.taldarex.wuye.sas.quality.view.SuccessView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.SwipeRefreshLayoutStyle
import kotlinx.android.synthetic.main.activity_quality_check_list_layout.*
import org.greenrobot.eventbus.EventBus

class QualityCheckListActivity : BaseActivity<QualityProjectCheckPresenter>(),
    QualityCheckListView, SuccessView{

    /**
     * Receives the presenter and the display names in initData, after the presenter exists, and
     * shows rows using the item_quality_check_finish_data layout.
     */
    var adapter = QualityCheckListAdapter(R.layout.item_quality_check_finish_data)
    private var emptyView: View? = null
    /**
     * Kept so success can reload the same list after a delete.
     */
    private var packageStdId:String? = null
    private var packageBillId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_quality_check_list_layout
    }

    override fun initView() {
        titleLayout.setContentTitle("核查单列表")
        // Pull-to-refresh is turned off, so only its colour styling applies.
        quality_check_swipe_refresh.isEnabled = false
        SwipeRefreshLayoutStyle.setColor(quality_check_swipe_refresh)
        setRecyclerView()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(),this)
    }

    override fun initData() {
        super.initData()
        packageBillId = intent.getStringExtra("packageBillId")
        packageStdId = intent.getStringExtra("packageStdId")
        val projectName = intent.getStringExtra("stdName") ?: ""
        val checkStandard = intent.getStringExtra("checkStd") ?: ""
        // Both "packageBillId" and "packageStdId" extras must be present, or this non-null
        // assertion throws during startup.
        mPresenter.getPackageBillStdList(packageBillId!!,packageStdId!!)
        adapter.setPresenter(mPresenter)
        adapter.setNames(projectName,checkStandard)
    }

    private fun setRecyclerView() {
        recycler_project_check.layoutManager = LinearLayoutManager(this)
        recycler_project_check.adapter = adapter
        recycler_project_check.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        emptyView = LayoutInflater.from(this).inflate(R.layout.no_jobs_week_list_record_layout,quality_project_recycler,false)
        // Hidden until the first result arrives, so no empty message flashes before the data has
        // loaded.
        emptyView!!.visibility = View.GONE
        adapter.setEmptyView(emptyView)
    }
    override fun getQualityCheckList(it: List<QualityCheckListData>) {
        adapter.setNewData(it)
        // Made visible after data is set, so the adapter's empty view can appear only after a
        // real, empty response.
        emptyView!!.visibility = View.VISIBLE
    }

    override fun success() {
        CommonToast.getInstance("删除成功").show()
        mPresenter.getPackageBillStdList(packageBillId!!,packageStdId!!)
        // Posts a plain string event so other EventBus subscribers can reload their lists.
        EventBus.getDefault().post("refreshList")
    }
}
