/*
 * Shows the signed-in user's modules as a list, minus four modules excluded by name, and reloads
 * that list when an EventBus text message about a tenant switch arrives. The bus registration in
 * initView is undone in onDestroyView, so the subscriber is live only while the view exists.
 * initData and resetMenu both go through refreshData, which replaces the whole adapter list each
 * time.
 */
package com.taldarex.wuye.V2.daily.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.daily.adapter.DailyAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyFragment : BaseFragment<BasePresenter<*, *>>() {
    private val dailyAdapter = DailyAdapter(R.layout.item_daily_parents_layout)
    override fun getLayoutId(): Int = R.layout.fragment_daily

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // From here until onDestroyView, any String posted on the default bus is delivered to
        // resetMenu.
        EventBus.getDefault().register(this)
        setFitsSystemWindows(requireView().findViewById(R.id.fit_layout),true)
        requireView().findViewById<RecyclerView>(R.id.dailyList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.dailyList).adapter = dailyAdapter
        // This empty view, 150 px tall, is added as the adapter footer, which leaves blank space
        // below the last module row.
        val view = View(requireContext())

        val layoutParams  = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,150)
        view.layoutParams = layoutParams

        dailyAdapter.addFooterView(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetMenu(msg:String){
        if (msg.contains("切换租户")){
            refreshData()
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        // The isViewCreated guard keeps requireView from throwing when visibility changes before
        // the view exists; only the shown fragment fits system windows.
        if (isViewCreated){
            setFitsSystemWindows(requireView().findViewById(R.id.fit_layout),!hidden)
        }
    }
    override fun initData() {
        refreshData()
    }

    fun refreshData(){
        val modules = UserInfoUtil.getInstance().modules
        // A module is kept only if its name differs from all four names; for example, six modules
        // with one excluded name give five rows.
        val filter =  modules.filter { it.name!="工单池"
                && it.name!="我的任务"
                && it.name!="管委会APP"
                && it.name!="统计报表"
        }
        dailyAdapter.setNewData(filter)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
