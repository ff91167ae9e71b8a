/*
 * 现场管理: lists the emergency alarms on site (CallPolicePresenter.getAlarmInfo); pull to refresh
 * asks again. A row opens its handling screen (SiteManagementEditActivity, extra alarmId).
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.SiteConditionsListAdapter
import com.taldarex.wuye.V2.earlywarning.bean.SiteConditionListBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.SiteConditionsListView
import kotlinx.android.synthetic.main.activity_site_conditions_list.*

class SiteConditionsListActivity : BaseActivity<CallPolicePresenter>(), SiteConditionsListView {

    // Created with the activity, so it exists before initView attaches it and before any result
    // arrives.
    private val adapter = SiteConditionsListAdapter(R.layout.item_site_conditions_list_layout)

    override fun getLayoutId(): Int = R.layout.activity_site_conditions_list

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        // A pull asks the presenter again; the spinner is not stopped here but in stopLoading.
        mSwipeRefreshLayout.setOnRefreshListener { mPresenter.getAlarmInfo() }
        // position indexes adapter.data, so the extra is the tapped row's alarmId, a String that
        // may be null.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, SiteManagementEditActivity::class.java).putExtra("alarmId", adapter.data[position].alarmId))
        }
    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    // The first load needs no pull; later loads come from the refresh listener.
    override fun initData() {
        mPresenter.getAlarmInfo()
    }

    // Whenever the base stops its loading indicator, the pull-to-refresh spinner is stopped too.
    override fun stopLoading() {
        super.stopLoading()
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun getAlarmInfo(result: List<SiteConditionListBean>) {
        adapter.setNewData(result)
        // The empty text shows only for an empty list; the presenter turns a null result into an
        // empty list before calling this.
        empty_tv.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
    }
}
