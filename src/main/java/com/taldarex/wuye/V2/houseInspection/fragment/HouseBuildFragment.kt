/*
 * Lists delivery progress per building for the project chosen by the host activity, and opens a
 * building's house grid on tap. The project id comes from the activity when it implements
 * HouseInspectionProjectView. Loading happens in initData and again each time the fragment is
 * shown, and each result replaces the list. The class is open, with protected onRowClick and
 * request, so a subclass can change what is loaded and where a tap leads while keeping the same
 * list and reload logic.
 */
package com.taldarex.wuye.V2.houseInspection.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.activity.HouseListInspectionActivity
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionHomeAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProjectView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import kotlinx.android.synthetic.main.fragment_house_inspection_home_list.*

/**
 * 首页-按楼栋的交付进度
 */
open class HouseBuildFragment : BaseFragment<HouseInspectionPresenter>(), HouseInspectionHomeView {

    // Protected so subclasses fill the same adapter.
    protected val adapter = HouseInspectionHomeAdapter(R.layout.item_house_inspection_home_layout)

    override fun getLayoutId() = R.layout.fragment_house_inspection_home_list

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Passes the tapped row's bean, read from the adapter's data by position.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            onRowClick(adapter.data[position])
        })
    }

    /**
     * 楼栋的房屋（申领）
     */
    protected open fun onRowClick(item: HouseInspectionHomeChildBean) {
        val intent = Intent(requireContext(), HouseListInspectionActivity::class.java)
        intent.putExtra("buildId", item.id)
        intent.putExtra("buildName", item.name)
        startActivity(intent)
    }

    override fun initData() {
        switchDataById()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding does nothing; showing reloads, so returning to this fragment shows counts for the
        // host's current project.
        if (!hidden) switchDataById()
    }

    /**
     * 按当前项目重新加载
     */
    fun switchDataById() {
        val projectId = (activity as? HouseInspectionProjectView)?.getCurrProjectId() ?: ""
        // Without a project id, or before the presenter exists, no request is made. For example, a
        // host that does not implement HouseInspectionProjectView gives an empty id, and nothing
        // loads.
        if (projectId.isBlank() || mPresenter == null) return
        // Only the first page of up to 100 rows is requested, with all values passed as strings.
        request(mapOf("projectId" to projectId, "pageNum" to "1", "pageSize" to "100"))
    }

    protected open fun request(map: Map<String, String>) {
        mPresenter.getBuildHouseInspectionData(map)
    }

    override fun getHouseInspectionListData(data: PagingBean<HouseInspectionHomeChildBean>) {
        // Replaces the rows with the page's datas.
        adapter.setNewData(data.datas)
    }
}
