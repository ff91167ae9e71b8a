/*
 * Shows one status tab of maintenance bills. The status comes from the arguments and decides the
 * data source: the firstPageStatus tab asks the server for page 1, and every other tab calls
 * queryTasksByStatus. Loads run on resume, whenever the fragment is shown, and on a RefreshData
 * event with a matching status, which is delivered on the main thread. Replies from either source
 * replace the adapter data. The upload button exists only in some layouts; after a successful
 * upload the tab reloads and the host is told to recount local equipment.
 */
package com.taldarex.wuye.MaintainWork.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.MaintainWork.activity.EquipmentListActivity
import com.taldarex.wuye.MaintainWork.activity.EquipmentMaintainActivity
import com.taldarex.wuye.MaintainWork.adapter.MaintainTasksAdapter
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.RefreshData
import com.taldarex.wuye.MaintainWork.model.MaintainTasksModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainTasksPresenter
import com.taldarex.wuye.MaintainWork.view.MaintainTasksView
import com.taldarex.wuye.MaintainWork.view.ShowOrHideType
import com.taldarex.wuye.MaintainWork.view.ShowOrHideView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.view.UploadFileView
import com.taldarex.wuye.widget.CommonToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 保养工单标签页：待接单（服务器工单池）或已完成（本地已保养完成、未提交的工单，可上传）。
 * 点击工单打开其设备列表
 */
open class MaintainTasksFragment : BaseFragment<MaintainTasksPresenter>(), MaintainTasksView, ShowOrHideView, UploadFileView {

    private val adapter = MaintainTasksAdapter()
    /**
     * Null when the layout has no btn_upload view.
     */
    private var uploadBtn: TextView? = null
    /**
     * Protected so the subclass can read the tab status once super.initView has set it.
     */
    protected var status = ""

    override fun getLayoutId() = R.layout.fragment_maintain_tasks

    override fun initView(view: View, savedInstanceState: Bundle?) {
        status = arguments?.getString("status").orEmpty()
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, EquipmentListActivity::class.java)
                    .putExtra("maintainTaskBean", adapter.data[position])
                    .putExtra("status", status))
        }
        // The nullable lookup makes the button optional; it starts hidden until showOrHide reports
        // finished data.
        uploadBtn = view.findViewById<TextView?>(R.id.btn_upload)?.apply {
            visibility = View.GONE
            setOnClickListener {
                // startLoading is paired with stopLoading in uploadSuccess.
                startLoading()
                mPresenter.uploadEquipments()
            }
        }
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun initPresenter() {
        mPresenter = MaintainTasksPresenter()
        mPresenter.initPresenter(MaintainTasksModel(), this)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment in a show/hide host skips loading here; onHiddenChanged loads it once
        // it becomes visible.
        if (!isHidden) loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    private fun loadData() {
        // For example, status 待接单 in this class calls getWaitList(1, 100), while 已完成 goes to
        // queryTasksByStatus.
        if (status == firstPageStatus) loadFirstPage() else mPresenter.queryTasksByStatus(status)
    }

    /** 服务器分页的标签页（其余标签页读本地库） */
    protected open val firstPageStatus = "待接单"

    /**
     * Only the first page of PAGE_SIZE items is ever requested.
     */
    protected open fun loadFirstPage() = mPresenter.getWaitList(1, PAGE_SIZE)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(data: RefreshData) {
        // Ignores events for other tabs and events that arrive before the presenter exists.
        if (data.status == status && mPresenter != null) {
            // With isRefresh set, the old rows are cleared at once, so stale bills are not shown
            // while the reload runs.
            if (data.isRefresh) adapter.setNewData(null)
            loadData()
        }
    }

    override fun getMaintainTasksNetWork(mData: PagingBean<MaintainTaskBean>) {
        // Only datas from the server page is shown; its paging fields are not read.
        adapter.setNewData(mData.datas)
    }

    override fun queryMaintainTasks(mList: List<MaintainTaskBean>) {
        adapter.setNewData(mList)
    }

    override fun showOrHide(type: ShowOrHideType, hasData: Boolean) {
        // Only the finished-tab signal toggles the button; other types leave it unchanged.
        if (type == ShowOrHideType.MT_FINISH) uploadBtn?.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    override fun uploadSuccess() {
        stopLoading()
        CommonToast.getInstance("上传成功").show()
        loadData()
        // Tells EquipmentMaintainActivity to recount local equipment after the upload.
        EventBus.getDefault().post(EquipmentMaintainActivity.QUERY_LOCAL_EQUIPMENT_NUM)
    }

    override fun loadError(result: String) {
        showMessage(result)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        /**
         * Page size for the server requests; every load asks for page 1 only.
         */
        const val PAGE_SIZE = 100

        /**
         * Keeps status in the arguments Bundle, which Android restores when the fragment is
         * recreated.
         */
        fun newInstance(status: String) = MaintainTasksFragment().apply {
            arguments = Bundle().apply { putString("status", status) }
        }
    }
}
