/*
 * Shows the houses of one building as a floor-by-household grid with one tab per unit, and lets
 * the user claim a house that is waiting to be claimed. The building id and name come from intent
 * extras. The presenter's house list is kept in houses, its distinct unit names become the tabs,
 * and showUnit rebuilds the grid for the selected tab. Tapping a cell stores the house in selected
 * and asks for its receiver. Only a 待申领 answer shows the claim bar, whose button claims selected;
 * a successful claim hides the bar and reloads the building.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.os.Bundle
import android.view.View
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.houseInspection.adapter.HouseGridAdapter
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionReceiverBean
import com.taldarex.wuye.V2.houseInspection.bean.HousePatternTreeBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseReceiveResultBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionManageView
import com.taldarex.wuye.V2.houseInspection.view.HouseListInspectionView
import com.taldarex.wuye.databinding.ActivityHouseListInspectionBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 楼栋的房屋：按单元分页签，楼层 x 户 的表；点待申领的房屋后可申领
 */
class HouseListInspectionActivity :
    BaseViewBindActivity<ActivityHouseListInspectionBinding, HouseInspectionPresenter>(),
    HouseListInspectionView, HouseInspectionManageView {

    private val houses = mutableListOf<HousePatternTreeBean>()
    private val units = mutableListOf<String>()
    /**
     * Index into units of the selected tab. It starts at the first unit and is not reset when the
     * data reloads.
     */
    private var unitIndex = 0
    /**
     * Last tapped house; the claim button does nothing while this is null.
     */
    private var selected: HousePatternTreeBean? = null
    private lateinit var adapter: HouseGridAdapter

    override fun getmViewBinding() = ActivityHouseListInspectionBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleLayout.setContentTitle(intent.getStringExtra("buildName") ?: "")
        adapter = HouseGridAdapter(this) {
            selected = it
            mPresenter.getHouseInspectionReceiver(it.houseId)
        }
        mViewBinding.mExcelPanel.setAdapter(adapter)
        // The claim bar starts hidden and is shown only by getHouseInspectionReceiver.
        mViewBinding.selectHouseGroup.visibility = View.GONE
        mViewBinding.unitSelectBtn.setOnClickListener {
            selected?.let { mPresenter.receiveHouse(it.houseId) }
        }
    }

    override fun initData() {
        mPresenter.getHouseTreeByBuildId(intent.getStringExtra("buildId") ?: "")
    }

    override fun getHouseTreeByBuildId(data: List<HousePatternTreeBean>) {
        houses.clear()
        houses.addAll(data)
        units.clear()
        // distinct keeps first-appearance order, so the tabs follow the order of the server list.
        units.addAll(data.map { it.unitName }.distinct())
        TabUtils.initTab(this, units, mViewBinding.magicIndicator, false, arrayOf("#333333", "#4a95ff")) {
            unitIndex = it
            showUnit()
        }
        // Draws the current unit at once rather than waiting for a tab change.
        showUnit()
    }

    /**
     * 当前单元：每层一行（高层在上），每户一格
     */
    private fun showUnit() {
        // Empty data or a stale index leaves the grid as it is.
        val unit = units.getOrNull(unitIndex) ?: return
        // Floor keys are strings sorted as text in descending order, so floors 1, 2 and 3 come out
        // as 3, 2, 1, putting the top floor in the first row.
        val floors = houses.filter { it.unitName == unit }.groupBy { it.floor }.toSortedMap(compareByDescending { it })
        // The column count is the largest household count on any floor. For example, floors with
        // 2, 4 and 3 houses give headers 1户 to 4户, and the shorter floors have fewer cells.
        val columns = floors.values.maxOfOrNull { it.size } ?: 0
        // Within each floor the houses are ordered by houseName, also compared as text.
        adapter.setAllData(
            floors.keys.toMutableList(),
            (1..columns).map { "${it}户" }.toMutableList(),
            floors.values.map { it.sortedBy { h -> h.houseName }.toMutableList() }.toMutableList()
        )
    }

    override fun getHouseInspectionReceiver(data: HouseInspectionReceiverBean?) {
        // A null answer also falls into the else branch, with an empty receiver name.
        if (data != null && data.billStatus == "待申领") {
            mViewBinding.unitNameTv.text = "${data.houseName} 待申领"
            mViewBinding.unitSelectBtn.text = "申领"
            mViewBinding.selectHouseGroup.visibility = View.VISIBLE
        } else {
            mViewBinding.selectHouseGroup.visibility = View.GONE
            CommonToast.getInstance("该房屋已由${data?.receiverName ?: ""}申领").show()
        }
    }

    override fun receiveHouseResult(result: HouseReceiveResultBean?) {
        CommonToast.getInstance("申领成功").show()
        mViewBinding.selectHouseGroup.visibility = View.GONE
        // Reloading redraws the grid so the claimed house shows its new status; selected stays
        // set.
        initData()
    }
}
