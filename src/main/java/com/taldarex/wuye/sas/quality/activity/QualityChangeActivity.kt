/*
 * Hosts the quality-change screen: a four-tab pager of inspection lists plus a side drawer filter
 * that narrows the visible list by project and time range. Setup runs in the base class's
 * lifecycle hooks, which build the tabs and filter, create the presenter, and then ask it for the
 * user's projects near the current location. The presenter answers through userPro, which fills
 * the filter's project list. The filter answers through confirmFilter, which routes the chosen
 * conditions to whichever fragment was showing when the drawer opened. EventBus string events
 * trigger a reload of a single tab.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.LocationService.LocationClientManager
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.learn.adapter.CommonFragmentPagerAdapter
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.presenter.HouseTreePresenter
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.sas.quality.filter.FilterTime
import com.taldarex.wuye.sas.quality.filter.IFilterListener
import com.taldarex.wuye.sas.quality.filter.QualityDrawerLayoutFilter
import com.taldarex.wuye.sas.quality.fragment.QualityChangeFragment
import com.taldarex.wuye.sas.quality.fragment.QualityUnConfirmFragment
import kotlinx.android.synthetic.main.activity_quality_change.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 质检-变更
 */
class QualityChangeActivity : BaseActivity<HouseTreePresenter>(),
    HouseTreeView, IFilterListener {
    /**
     * Pager index saved when the drawer opens, so filter results go to that tab even if the user
     * swipes while the drawer is open.
     */
    private var currPosition: Int = 0
    /**
     * Created in initFilterView during initView, and read by the presenter and result callbacks
     * that come later.
     */
    private lateinit var qualityDrawerLayoutFilter: QualityDrawerLayoutFilter
    /**
     * Holds the fragments in tab order. Index 0 is the unconfirmed list and indexes 1 to 3 are
     * QualityChangeFragment instances with flags 0 to 2.
     */
    private val mFragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int = R.layout.activity_quality_change

    override fun initView() {
        // Registered here and removed in onDestroy, so refreshFragment only receives events while
        // the screen exists.
        EventBus.getDefault().register(this)
        addMagicIndicator()
        initFilterView()
    }

    override fun initPresenter() {
        mPresenter = HouseTreePresenter()
        mPresenter.initPresenter(HouseTreeModel(), this)
    }
    override fun initData() {
        val currentLocation = LocationClientManager.getInstance().currentLocation
        // Sends the current coordinates to the presenter. The project list comes back
        // asynchronously through userPro.
        mPresenter.userPro(currentLocation.longitude, currentLocation.latitude, false)
    }
    private fun addMagicIndicator() {
        val mTitledates = arrayListOf("待确认", "待处理", "待审核", "待督办")
        // the first tab has its own fragment; the others get their flag shifted down by one
        mTitledates.forEachIndexed {index,value->
            if (value == "待确认") {
                mFragments.add(QualityUnConfirmFragment())
            }else{
                // For example, "待审核" at index 2 gets flag 1.
                mFragments.add(getFragment(index - 1))
            }
        }
        TabPagerUtil.initTabByViewPager1(this, mTitledates, quality_Change_magic_indicator, isAdjustMode = true, magic_vp = quality_Change_magic_vp)
        quality_Change_magic_vp.adapter =
            CommonFragmentPagerAdapter(supportFragmentManager,1, mFragments)
        // With four pages, a limit of 3 keeps every fragment attached, so filter and refresh calls
        // always reach a live fragment.
        quality_Change_magic_vp.offscreenPageLimit = 3
    }

    private fun initFilterView() {
        qualityDrawerLayoutFilter = QualityDrawerLayoutFilter(this as Activity, quality_change_drawer_layout)
        qualityDrawerLayoutFilter.initFilterCondition()
        // Setting this listener routes the drawer's confirm action to confirmFilter.
        qualityDrawerLayoutFilter.filterListener = this
    }
    override fun rightOnClick() {
        currPosition = quality_Change_magic_vp.currentItem
        qualityDrawerLayoutFilter.openFilter()
    }
    /**
     * Any condition key that is absent reaches the fragment as null. Other fragment types are
     * ignored.
     */
    override fun confirmFilter(conditions: Map<String, String?>) {
        val houseId = conditions["projectId"]
        val startTime = conditions["startTime"]
        val endTime = conditions["endTime"]

        val fragment = mFragments[currPosition]
        when(fragment) {
            is QualityUnConfirmFragment -> {
                fragment.refreshData(houseId,startTime,endTime)
            }
            is QualityChangeFragment -> {
                fragment.queryDateByTime(houseId, startTime, endTime)
            }
        }
    }

    override fun userPro(houseTreeBeans: MutableList<HouseTreeBean>?) {
        // Returns early on a null or empty list, so the filter keeps its previous project list.
        if (houseTreeBeans.isNullOrEmpty()) {
            return
        }
        val houseTreeBean = HouseTreeBean().apply {
            name = "全部"
            isTreeNodeChecked = true
        }
        // Puts a checked "全部" entry at position 0, so the filter starts with every project
        // selected.
        houseTreeBeans?.add(0, houseTreeBean)
        qualityDrawerLayoutFilter.putProjectList(houseTreeBeans)
    }
    private fun getFragment(flag: Int): QualityChangeFragment {
        val fragment = QualityChangeFragment()
        val bundle = Bundle()
        bundle.putInt("flag", flag)
        fragment.arguments = bundle
        return fragment
    }
    /**
     * Handles only request 10001 with RESULT_OK and data present. A missing "start" or "end" extra
     * becomes an empty string in the custom FilterTime.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10001 && data != null) {
            val start = data.getStringExtra("start") ?: ""
            val end = data.getStringExtra("end") ?: ""
            qualityDrawerLayoutFilter.putCustomTime(FilterTime(start, end))
        }
    }
    /**
     * The posted string is the tab's flag. For example, "0" maps to mFragments[1], the first
     * QualityChangeFragment. Indexes past the list end are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragment(position: String) {
        val index = (position.toIntOrNull() ?: return) + 1
        if (index >= mFragments.size) {
            return
        }
        val fragment = mFragments[index] as QualityChangeFragment
        fragment.refreshData()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
