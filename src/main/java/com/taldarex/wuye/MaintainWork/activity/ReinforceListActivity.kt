/*
 * Lists transfer or reinforcement requests on two pages, pending and handled, with one
 * TransferReinforceAdapter per title. Switching tabs sets page and reloads, and getRanTraList
 * writes each reply into adapters[page], so a reply goes to whichever page is current when it
 * arrives. Agreeing or refusing calls dealRanTra; its callback reloads the page and posts an
 * EventBus event for EquipmentMaintainActivity. transferType picks the request kind, title, detail
 * screen and event, and a subclass can override it.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Interface.TabSelectListener
import com.taldarex.wuye.MaintainWork.adapter.TransferReinforceAdapter
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.TransferReinforceView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.databinding.ActivityReinforcementListBinding
import com.taldarex.wuye.widget.CommonToast
import org.greenrobot.eventbus.EventBus

/**
 * 呼叫增援申请（发给我的）：待处理 / 已处理两页；同意或拒绝待处理的申请，点击申请查看该工单的增援记录
 */
open class ReinforceListActivity :
    BaseViewBindActivity<ActivityReinforcementListBinding, MaintainEquipmentPresenter>(), TransferReinforceView {

    /**
     * First read in initView, after construction, so a subclass override is already in effect.
     */
    protected open val transferType = "呼叫增援"
    private val titles = listOf("待处理", "已处理")
    /**
     * One adapter per tab title, matched by index to titles and to the pager positions.
     */
    private val adapters = titles.map { TransferReinforceAdapter() }
    /**
     * Index of the visible tab; both loadData and getRanTraList read it.
     */
    private var page = 0

    override fun getmViewBinding() = ActivityReinforcementListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle(if (transferType == "转单") "转单申请" else "增援申请")
        adapters.forEach { adapter ->
            adapter.setOnItemClickListener { _, _, position -> showInfo(adapter.data[position]) }
            adapter.setOnItemChildClickListener { _, view, position ->
                val bean = adapter.data[position]
                // Any child click other than btn_agree counts as a refusal; the adapter registers
                // only the agree and refuse buttons.
                val agree = view.id == R.id.btn_agree
                resetToFirstLoad()
                // The decision is passed twice, once as 同意/拒绝 and once as 已同意/已拒绝, together with
                // the request id and the request kind.
                mPresenter.dealRanTra(bean.id.orEmpty(), if (agree) "同意" else "拒绝", transferType, if (agree) "已同意" else "已拒绝")
            }
        }
        mViewBinding.mViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is a plain RecyclerView built on demand and bound to that page's adapter.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = RecyclerView(container.context)
                // The first page gets the fixed mRecyclerView id and the other page a generated
                // one, so the two pages never share an id.
                list.id = if (position == 0) R.id.mRecyclerView else View.generateViewId()
                list.layoutManager = LinearLayoutManager(container.context)
                list.adapter = adapters[position]
                container.addView(list)
                return list
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        TabPagerUtil.initTabByViewPager1(this, titles, mViewBinding.mMagicIndicator, true,
                magic_vp = mViewBinding.mViewPager, onSelectItem = TabSelectListener { position ->
            page = position
            loadData()
        })
    }

    override fun initPresenter() {
        mPresenter = MaintainEquipmentPresenter()
        mPresenter.initPresenter(MaintainEquipmentModel(), this)
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        // Queries by kind and by tab title; for example, the first tab of this class sends 呼叫增援
        // with 待处理.
        mPresenter.getRanTraList(transferType, titles[page])
    }

    private fun showInfo(bean: TransferReinforceBean) {
        // Opens the bill's record screen by modelId, always passing status 未开始 whatever the
        // request's state is.
        val target = if (transferType == "转单") TransferInfoActivity::class.java else ReinforceInfoActivity::class.java
        startActivity(Intent(this, target).putExtra("modelId", bean.modelId).putExtra("status", "未开始"))
    }

    override fun getRanTraList(mData: List<TransferReinforceBean>?) {
        adapters[page].setNewData(mData)
    }

    override fun dealRanTra(result: String) {
        CommonToast.getInstance(result).show()
        loadData()
        // Posts the counter-refresh event that matches the request kind, so the host screen
        // updates its badge.
        EventBus.getDefault().post(if (transferType == "转单") EquipmentMaintainActivity.QUERY_TRANSFER_ORDER
                else EquipmentMaintainActivity.QUERY_REINFORCE_ORDER)
    }
}
