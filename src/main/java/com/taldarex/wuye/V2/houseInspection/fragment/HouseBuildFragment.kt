package com.taldarex.wuye.V2.houseInspection.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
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

    protected val adapter = HouseInspectionHomeAdapter(R.layout.item_house_inspection_home_layout)

    override fun getLayoutId() = R.layout.fragment_house_inspection_home_list

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        switchDataById()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) switchDataById()
    }

    /**
     * 按当前项目重新加载
     */
    fun switchDataById() {
        val projectId = (activity as? HouseInspectionProjectView)?.getCurrProjectId() ?: ""
        if (projectId.isBlank() || mPresenter == null) return
        request(mapOf("projectId" to projectId, "pageNum" to "1", "pageSize" to "100"))
    }

    protected open fun request(map: Map<String, String>) {
        mPresenter.getBuildHouseInspectionData(map)
    }

    override fun getHouseInspectionListData(data: PagingBean<HouseInspectionHomeChildBean>) {
        adapter.setNewData(data.datas)
    }
}
