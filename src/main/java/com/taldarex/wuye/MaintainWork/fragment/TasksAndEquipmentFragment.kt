package com.taldarex.wuye.MaintainWork.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.MaintainWork.activity.EquipmentListActivity
import com.taldarex.wuye.MaintainWork.adapter.MaintainTasksAdapter
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.RefreshData
import com.taldarex.wuye.MaintainWork.model.MaintainTasksModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainTasksPresenter
import com.taldarex.wuye.MaintainWork.view.MaintainTasksView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 保养工单标签页：未开始（服务器，已接的工单）或进行中（本地已开始的工单，可扫码保养设备）。
 * 点击工单打开其设备列表（未开始时在那里开始设备保养）
 */
class TasksAndEquipmentFragment : BaseFragment<MaintainTasksPresenter>(), MaintainTasksView {

    private val adapter = MaintainTasksAdapter()
    private var status = ""

    override fun getLayoutId() = R.layout.fragment_tasks_and_equipment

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
        val scanBtn = view.findViewById<TextView>(R.id.btn_scan)
        // 扫码结果回到所在的 EquipmentMaintainActivity（MaintainUtil.bindCode）
        scanBtn.visibility = if (status == "进行中") View.VISIBLE else View.GONE
        scanBtn.setOnClickListener { ScanUtils.jumpToCaptureActivity(requireActivity()) }
        EventBus.getDefault().register(this)
    }

    override fun initPresenter() {
        mPresenter = MaintainTasksPresenter()
        mPresenter.initPresenter(MaintainTasksModel(), this)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    private fun loadData() {
        if (status == "未开始") mPresenter.getNoStartList(1, PAGE_SIZE) else mPresenter.queryTasksByStatus(status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(data: RefreshData) {
        if (data.status == status && mPresenter != null) {
            if (data.isRefresh) adapter.setNewData(null)
            loadData()
        }
    }

    override fun getMaintainTasksNetWork(mData: PagingBean<MaintainTaskBean>) {
        adapter.setNewData(mData.datas)
    }

    override fun queryMaintainTasks(mList: List<MaintainTaskBean>) {
        adapter.setNewData(mList)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private const val PAGE_SIZE = 100

        fun newInstance(status: String) = TasksAndEquipmentFragment().apply {
            arguments = Bundle().apply { putString("status", status) }
        }
    }
}
