/*
 * Home tab with four menu grids: three fixed groups read from the stored login modules, and the
 * commonly used menus fetched by HomePresenter. initData fills the groups, then asks the presenter
 * for pending counts and commonly used modules. The presenter answers through showCount and
 * showMyUsedMenus. A tenant-switch message on EventBus reloads everything, and showing the tab
 * again or returning from a node screen refetches the counts. Counts are written into the shared
 * MenusBean objects in place.
 */
package com.taldarex.wuye.V2.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MenusUtil
import com.taldarex.wuye.V2.daily.activity.EditMenuActivity
import com.taldarex.wuye.V2.login.bean.MenusBean
import com.taldarex.wuye.V2.main.adapter.HomePoolAdapter
import com.taldarex.wuye.V2.main.adapter.HomeStatisticAdapter
import com.taldarex.wuye.V2.main.adapter.HomeTaskAdapter
import com.taldarex.wuye.V2.main.adapter.MyUsedAdapter
import com.taldarex.wuye.V2.main.model.HomeModel
import com.taldarex.wuye.V2.main.presenter.HomePresenter
import com.taldarex.wuye.V2.main.view.HomeView
import com.taldarex.wuye.config.Constants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：工单池、我的任务（带数量）、统计报表、我的常用
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeView {
    /**
     * Adapters exist as soon as the fragment does, before any view, so initView only attaches them
     * to lists.
     */
    private val poolAdapter = HomePoolAdapter(R.layout.item_home_pool_layout)
    private val taskAdapter = HomeTaskAdapter(R.layout.item_home_task_layout)
    private val statisticAdapter = HomeStatisticAdapter(R.layout.item_home_statistic_layout)
    private val myUsedAdapter = MyUsedAdapter(R.layout.item_daily_child_layout)

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView. Registering twice without it would make
        // EventBus throw when the view is recreated.
        EventBus.getDefault().register(this)
        setFitsSystemWindows(view.findViewById(R.id.fit_layout), true)
        initList(view, R.id.poolList, poolAdapter)
        initList(view, R.id.taskList, taskAdapter)
        initList(view, R.id.statisticList, statisticAdapter)
        initList(view, R.id.myUsedList, myUsedAdapter)
        // Clicks index into adapter.data, which is the sorted list from showGroup, so the position
        // matches the drawn item.
        poolAdapter.setOnItemClickListener { _, _, position -> MenusUtil.switchPool(this, poolAdapter.data[position]) }
        taskAdapter.setOnItemClickListener { _, _, position -> MenusUtil.switchTask(this, taskAdapter.data[position]) }
        statisticAdapter.setOnItemClickListener { _, _, position ->
            MenusUtil.switchStatistic(this, statisticAdapter.data[position])
        }
        myUsedAdapter.setOnItemClickListener { _, _, position ->
            MenusUtil.switchPage(requireContext(), myUsedAdapter.data[position])
        }
        // 结果回到 NewMainActivity（1123），由它刷新我的常用
        view.findViewById<View>(R.id.edit_menu_tv).setOnClickListener {
            // Started from the activity, so the result reaches the activity's onActivityResult and
            // not this fragment's.
            requireActivity().startActivityForResult(Intent(requireContext(), EditMenuActivity::class.java), 1123)
        }
    }

    private fun initList(view: View, id: Int, adapter: BaseQuickAdapter<MenusBean, *>) {
        val list = view.findViewById<RecyclerView>(id)
        // Every grid uses four columns per row.
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = adapter
    }

    override fun initPresenter() {
        mPresenter = HomePresenter()
        mPresenter.initPresenter(HomeModel(), this)
    }

    override fun initData() {
        // Group names must match module names exactly. A missing module yields an empty list,
        // which hides its section.
        showGroup(R.id.pool_layout, poolAdapter, mPresenter.getHomeMenus("工单池"))
        showGroup(R.id.task_layout, taskAdapter, mPresenter.getHomeMenus("我的任务"))
        showGroup(R.id.statistic_layout, statisticAdapter, mPresenter.getHomeMenus("统计报表"))
        // These two requests are asynchronous and start after the groups are set, so their replies
        // land on items already in the adapters.
        mPresenter.getCounts()
        mPresenter.getCommonlyUsedModules()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetMenu(msg: String) {
        // Receives every String posted on the default bus. Only messages containing the
        // tenant-switch text trigger a full reload.
        if (msg.contains("切换租户")) {
            initData()
        }
    }

    private fun showGroup(layoutId: Int, adapter: BaseQuickAdapter<MenusBean, *>, menus: List<MenusBean>) {
        // Hides the whole section when the group has no menus. The adapter gets a new sorted list
        // without nulls, so the stored list keeps its order.
        requireView().findViewById<View>(layoutId).visibility = if (menus.isEmpty()) View.GONE else View.VISIBLE
        adapter.setNewData(menus.filterNotNull().sortedBy { it.menusOrder })
    }

    /**
     * 编辑我的常用保存后（NewMainActivity 收到 1123）
     */
    fun refreshMyUsedMenus() {
        // Refetches only the commonly used list; group sections and counts stay as they are.
        mPresenter?.getCommonlyUsedModules()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Visibility changes before the view exists are ignored. When the tab is shown again, its
        // system-window fitting returns and counts are refetched, since they may have changed
        // while hidden.
        if (isViewCreated) {
            setFitsSystemWindows(requireView().findViewById(R.id.fit_layout), !hidden)
            if (!hidden) {
                mPresenter.getCounts()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从工单池/我的任务返回，数量可能变了
        if (requestCode == Constants.REQUEST_HOME_NODE) {
            mPresenter?.getCounts()
        }
    }

    override fun showCount(path: String, count: Int) {
        // Only the pool and task adapters are searched, so statistic and commonly used items never
        // show a count. Every match is updated. For example, path "kf" with count 3 sets 3 on each
        // kf entry and redraws just those rows.
        for (adapter in listOf(poolAdapter, taskAdapter)) {
            adapter.data.forEachIndexed { index, menu ->
                if (menu.path == path) {
                    menu.count = count
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun showMyUsedMenus(menus: List<MenusBean>) {
        // Replaces the list outright; its order comes from the presenter's menusOrder sort.
        myUsedAdapter.setNewData(menus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
