/*
 * Shows the equipment-maintenance screen as four tabs (waiting, not started, in progress,
 * completed but not submitted), each backed by a fragment that is swapped into one frame layout.
 * Each tab title carries a count. The presenter fills the counts for tabs 0 and 1 through
 * queryNum. The local EpMaDbHelper database supplies the counts for tabs 2 and 3. Presenter
 * callbacks also arrive through showOrHide, which toggles the transfer and reinforcement buttons
 * and reacts to a finished sync. String events on EventBus let other screens ask this activity to
 * re-run any of these queries while it is registered, from initView to onDestroy.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.RefreshData
import com.taldarex.wuye.MaintainWork.fragment.MaintainTasksFragment
import com.taldarex.wuye.MaintainWork.fragment.TasksAndEquipmentFragment
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.MaintainWork.view.EquipAndOrderNumView
import com.taldarex.wuye.MaintainWork.view.ShowOrHideType
import com.taldarex.wuye.MaintainWork.view.ShowOrHideView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.works.work_order.util.countshow.CountContext
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_equipment_maintain.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ShowOrHideView and EquipAndOrderNumView so the presenter set up in initPresenter can
 * call back into showOrHide and queryNum.
 */
class EquipmentMaintainActivity : BaseActivity<MaintainEquipmentPresenter>(),
    ShowOrHideView, EquipAndOrderNumView {

    private var commonNavigator: CommonNavigator? = null
    /**
     * Holds the selected tab index. Tab clicks and onCreate update it, and onSaveInstanceState
     * stores it.
     */
    private var position = 0 // 初始点击下标
    /**
     * The indices here must line up with fragmentList and with the indices passed to
     * changeTitleCount. Every count shows 0 until a query replaces it.
     */
    private var titleList = mutableListOf(
        "待接单(0)",
        "未开始(0)",
        "进行中(0)",
        "已完成未提交(0)"
    )
    private val fragmentList = ArrayList<Fragment>()

    override fun initView() {
        EventBus.getDefault().register(this)
        // The tab click callback swaps in the fragment at the clicked index and records that
        // index. Its lambda parameter shadows the field, so the field has to be qualified with
        // this@.
        commonNavigator = TabPagerUtil.initTabByViewPager1(
            this, titleList, findViewById(R.id.mMagicIndicator),
            false
        ) { position: Int ->
            TabUtils.switchFragment(
                supportFragmentManager,
                fragmentList,
                R.id.mFrame_layout,
                position
            )

            this@EquipmentMaintainActivity.position = position
        }

        // The add order fixes which fragment each tab shows. Tabs 0 and 3 use
        // MaintainTasksFragment, and tabs 1 and 2 use TasksAndEquipmentFragment.
        fragmentList.add(MaintainTasksFragment.newInstance("待接单"))
        fragmentList.add(TasksAndEquipmentFragment.newInstance("未开始"))
        fragmentList.add(TasksAndEquipmentFragment.newInstance("进行中"))
        fragmentList.add(MaintainTasksFragment.newInstance("已完成"))
        // 标题
        taldarex_title.text = "设备保养"

        taldarex_right_icon.visibility = View.VISIBLE
        taldarex_right_icon2.visibility = View.VISIBLE
        taldarex_right_icon.setImageResource(R.mipmap.data_description_icon)
        taldarex_right_icon2.setImageResource(R.mipmap.synchronization_tag_icon)
        addListener()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)
    }

    override fun initData() {
        // Starts the presenter-driven loads: the network counts for tabs 0 and 1, the limits for
        // the transfer and reinforcement buttons, and an equipment status check. The local counts
        // for tabs 2 and 3 are then read synchronously from the database.
        resetToFirstLoad(false)

        mPresenter.queryEquipCountByStatus()
        // 查询增援转单按钮显示
        mPresenter.querySuspendButtonLimits()
        // 校验维保期间的设备
        mPresenter.compareEquipStatus()
        // 查询工单列表和设备列表的数量
        queryEpuipCountByOrderStatus()
    }

    private fun addListener() {
        taldarex_back.setOnClickListener { finishPage() }

        transfer_list_btn.setOnClickListener {
            startActivity(Intent(this, TransferListActivity::class.java))
        }

        reinforcement_list_btn.setOnClickListener {
            startActivity(Intent(this, ReinforceListActivity::class.java))
        }
        // The sync icon resets the loading state and asks the presenter to synchronise. A
        // successful sync is reported back through the MT_SCAN branch of showOrHide.
        taldarex_right_icon2.setOnClickListener {
            resetToFirstLoad()
            mPresenter.synchroniseData()
        }
        taldarex_right_icon.setOnClickListener {
            startActivity(Intent(this, EquipmentMaintainIntroduceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh launch takes the starting tab from the "position" intent extra and defaults to
        // 0. A recreated activity restores the tab it saved instead.
        if (savedInstanceState == null)
            this.position = intent.getIntExtra("position", 0)
        else this.position = savedInstanceState.getInt("position", 0)

        // fragmentList must already hold the four fragments from initView here, otherwise
        // switchFragment has nothing to show at this index.
        this.mMagicIndicator.onPageSelected(position)
        TabUtils.switchFragment(
            supportFragmentManager, fragmentList,
            R.id.mFrame_layout, position
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", position)
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Both the transfer
     * flag and the reinforce flag re-query the button limits, and any unknown string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitleAndSuspendButton(flag: String) {
        when (flag) {
            QUERY_TRANSFER_ORDER -> mPresenter.querySuspendButtonLimits()
            QUERY_REINFORCE_ORDER -> mPresenter.querySuspendButtonLimits()
            QUERY_LOCAL_EQUIPMENT_NUM -> queryEpuipCountByOrderStatus()
            RESET_NETWORK_EQUIPMENT_NUM -> mPresenter.queryEquipCountByStatus()
            else -> {}
        }
    }

    /**
     * Replaces one entry in place by removing it and inserting the new one at the same index,
     * which keeps the other titles in order. The navigator is then told to redraw its tabs.
     */
    private fun changeTitleCount(position: Int, title: String) {
        titleList.removeAt(position)
        titleList.add(position, countTitle(position, title))
        commonNavigator?.notifyDataSetChanged()
    }

    /**
     * Example: index 2 with count "5" formats inspection_fragment_2_title with
     * CountContext.getCountShow(5). Any index above 2 uses quality_project_1_title. The count must
     * be a numeric string, which every caller here produces from an Int.
     */
    private fun countTitle(position: Int, count: String): String {
        val strId: Int = when (position) {
            0 -> R.string.inspection_fragment_0_title
            1 -> R.string.inspection_fragment_1_title
            2 -> R.string.inspection_fragment_2_title
            else -> R.string.quality_project_1_title
        }
        return resources.getString(strId, CountContext.getCountShow(count.toInt()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so a destroy that happens without a matching
        // registration does not touch the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun showOrHide(type: ShowOrHideType, hasData: Boolean) {
        when {
            // A finished sync shows a toast and recounts the local tabs. The in-progress list is
            // refreshed only when the sync returned data.
            type === ShowOrHideType.MT_SCAN -> {
                CommonToast.getInstance("同步成功").show()
                // 查询并显示到标题头
                queryEpuipCountByOrderStatus()
                // 刷新进行中列表
                if (hasData) syncGoingFragment()
            }
            // The transfer and reinforcement buttons are shown only when the presenter reports
            // data for them, and are removed from the layout (GONE) otherwise.
            type === ShowOrHideType.MT_ORDER -> showOrHide(transfer_list_btn, hasData)
            type === ShowOrHideType.MT_REINFORCE -> showOrHide(reinforcement_list_btn, hasData)
            else -> {}
        }
    }

    private fun syncGoingFragment() {
        // Posts two RefreshData events for the in-progress list, first with true and then with
        // false. The also block runs the second post after the first one returns.
        EventBus.getDefault()
            .post(RefreshData("进行中", true))
            .also { EventBus.getDefault().post(RefreshData("进行中", false)) }
    }

    private fun showOrHide(view: View, hasData: Boolean) {
        view.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    /**
     * Presenter callback carrying the network counts, which update only the waiting tab (0) and
     * the not-started tab (1).
     */
    override fun queryNum(bean: MaintainNum) {
        changeTitleCount(0, bean.waitNum.toString())
        changeTitleCount(1, bean.noStartNum.toString())
    }

    private fun queryEpuipCountByOrderStatus() {
        EpMaDbHelper.getInstance().apply {
            // When the local database has no maintenance order, the titles of tabs 2 and 3 keep
            // their previous counts. Otherwise they show the sizes of the in-progress and
            // completed equipment lists.
            if (hasMaintainOrder()) {
                MaintainNum().let { mn ->
                    mn.goingEpiupNum = equipListByStatus("进行中").size
                    mn.finishEpiupNum = equipListByStatus("已完成").size
                    changeTitleCount(2, mn.goingEpiupNum.toString())
                    changeTitleCount(3, mn.finishEpiupNum.toString())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result, together with this activity, to MaintainUtil.bindCode.
        MaintainUtil.bindCode(requestCode, resultCode, data, this)
    }

    override fun onBackPressed() {
        finishPage()
    }

    /**
     * Both the back key and the back button end here, so both return RESULT_OK with the "path"
     * extra this screen was started with, passed back unchanged.
     */
    private fun finishPage() {
        val path = intent.getStringExtra("path")
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("path", path)
        })
        finish()
    }

    override fun getLayoutId() = R.layout.activity_equipment_maintain

    /**
     * The flag strings that refreshTitleAndSuspendButton matches against posted events.
     */
    companion object {
        const val QUERY_TRANSFER_ORDER = "查询转单"
        const val QUERY_REINFORCE_ORDER = "查询增援"
        const val QUERY_LOCAL_EQUIPMENT_NUM = "查询本地"
        const val RESET_NETWORK_EQUIPMENT_NUM = "获取线上"
    }
}
