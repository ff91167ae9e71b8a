/*
 * Renovation inspection (装修巡检): three pages of inspection bills — 待接单 (from the server, or the
 * bills transferred to me once the waiting-list card is tapped), 进行中 (downloaded and kept on the
 * phone) and 已完成 (from the server). A waiting bill can be taken or dispatched to an inspection
 * person; a row opens the bill's points; scanning a site code opens that point for inspection.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.databinding.ActivityRenovationInspectionHomeLayoutBinding
import com.taldarex.wuye.renovation.adapter.RenovationInspectionListAdapter
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.BindingCodeView
import com.taldarex.wuye.renovation.view.ReceiveDispatchOrderView
import com.taldarex.wuye.renovation.view.RenovationInspectionPersonView
import com.taldarex.wuye.renovation.view.RenovationListView
import com.taldarex.wuye.widget.CommonToast

class RenovationInspectionListActivity : BaseViewBindActivity<ActivityRenovationInspectionHomeLayoutBinding, RenovationInspectionPresenter>(),
    RenovationListView, ReceiveDispatchOrderView, BindingCodeView, RenovationInspectionPersonView {

    companion object {
        /**
         * The scanner and the screens opened for a row or a scanned point use these codes; both of
         * the latter return through REQUEST_DETAIL.
         */
        const val REQUEST_SCAN = 1067
        const val REQUEST_DETAIL = 1202
    }

    /**
     * Page order is fixed: index 0 is the waiting page. getRenovationList(list, status) finds its
     * page by the position of status here, so status must be one of these three titles.
     */
    private val titles = listOf("待接单", "进行中", "已完成")
    /**
     * One adapter per title, kept for the activity's life; the pager rebuilds page views and
     * reattaches these adapters to them.
     */
    private val adapters = titles.map { RenovationInspectionListAdapter(R.layout.item_renovation_inspection_layout) }
    /**
     * Index of the selected page, updated by the page listener and read by load().
     */
    private var current = 0
    /** 待接单 page: 待接单 or 转单待接单 */
    private var waitingStatus = "待接单"
    /**
     * Row of the bill being dispatched, or -1. It spans the asynchronous person lookup and tells
     * the shared receive/dispatch callback which toast to show.
     */
    private var dispatchPosition = -1

    override fun getmViewBinding() = ActivityRenovationInspectionHomeLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter()
        mPresenter.initPresenter(RenovationInspectionModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            // instantiateItem returns the RecyclerView itself, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = RecyclerView(this@RenovationInspectionListActivity)
                list.layoutManager = LinearLayoutManager(this@RenovationInspectionListActivity)
                list.adapter = adapters[position]
                container.addView(list)
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Every selection reloads that page, so switching pages also refreshes its data.
            override fun onPageSelected(position: Int) {
                current = position
                load()
            }
        })
        TabPagerUtil.initTabByViewPager1(this, titles, mViewBinding.magicIndicator, isAdjustMode = true, magic_vp = mViewBinding.viewPager)
        adapters.forEach { adapter ->
            adapter.setOnItemClickListener { _, _, i -> openDetail(adapter.data[i]) }
            // Receive and dispatch buttons of any page reach here, but the dispatched bill is
            // later read from adapters[0].
            adapter.setOnItemChildClickListener { _, view, i ->
                val bean = adapter.data[i]
                if (view.id == R.id.receive_btn) {
                    mPresenter.receiveOrder(bean, i)
                } else if (view.id == R.id.dispatch_btn) {
                    dispatchPosition = i
                    mPresenter.getRenovationInspectionPersons()
                }
            }
        }
        mViewBinding.cardViewScan.setOnClickListener {
            startActivityForResult(Intent(this, WeChatQRCodeActivity::class.java), REQUEST_SCAN)
        }
        mViewBinding.cardViewWaitingList.setOnClickListener {
            // Toggles the waiting page between 待接单 and 转单待接单 and shows the choice in the hint.
            waitingStatus = if (waitingStatus == "待接单") "转单待接单" else "待接单"
            mViewBinding.yellowSuspensionHint.text = waitingStatus
            // Setting currentItem to 0 fires onPageSelected, which loads, so only the
            // already-selected case calls load() itself.
            if (current == 0) load() else mViewBinding.viewPager.currentItem = 0
        }
    }

    override fun initData() {
        // Startup fills the waiting and in-progress pages, since onPageSelected does not fire for
        // the first page. The finished page loads only when selected.
        mPresenter.downloadAbnormalEventList()
        loadWaiting()
        mPresenter.getInProgressList(true)
    }

    private fun load() {
        when (current) {
            0 -> loadWaiting()
            1 -> mPresenter.getInProgressList(false)
            else -> mPresenter.getFinishList()
        }
    }

    private fun loadWaiting() {
        if (waitingStatus == "待接单") mPresenter.getRenovationList(waitingStatus, 1) else mPresenter.getWaitingListFromTransfer(1, true)
    }

    private fun openDetail(bean: RenovationInspectionBean) {
        startActivityForResult(Intent(this, RenovationInspectionDetailActivity::class.java)
            .putExtra("id", bean.beanId).putExtra("status", bean.status), REQUEST_DETAIL)
    }

    /**
     * The paged reply is used only for the waiting page; a null reply clears it.
     */
    override fun getRenovationList(data: PagingBean<RenovationInspectionBean>?, status: String) {
        adapters[0].setNewData(data?.datas ?: emptyList())
    }

    /**
     * A null list clears that page.
     */
    override fun getRenovationList(data: List<RenovationInspectionBean>?, status: String) {
        adapters[titles.indexOf(status)].setNewData(data ?: emptyList())
    }

    override fun receiveDispatchOrder(data: String?, position: Int) {
        // One callback serves both actions. Dispatching row 2 sets dispatchPosition to 2, so the
        // reply for position 2 shows 派单成功; taking row 3 while dispatchPosition is -1 shows 接单成功.
        CommonToast.getInstance(if (dispatchPosition == position) "派单成功" else "接单成功").show()
        dispatchPosition = -1
        // The bill leaves the waiting list, so both the waiting and in-progress pages reload.
        loadWaiting()
        mPresenter.getInProgressList(true)
    }

    override fun getRenovationInspectionPersons(data: List<RenovationInspectionPersonBean>?) {
        val persons = data ?: emptyList()
        // Copied now, so the chosen item uses the row that was tapped. Cancelling clears
        // dispatchPosition, and an empty person list shows a dialog with no choices.
        val position = dispatchPosition
        AlertDialog.Builder(this).setTitle("选择巡检人员")
            .setItems(persons.map { it.name }.toTypedArray()) { _, which ->
                mPresenter.dispatchOrder(adapters[0].data[position], persons[which], position)
            }.setOnCancelListener { dispatchPosition = -1 }.show()
    }

    override fun getScanPoints(data: ArrayList<RenovationInspectionBean>) {
        // Only the first point of the first returned bill is opened; no bill or no point shows a
        // toast.
        val bill = data.firstOrNull()
        val point = bill?.decorateBillInspectionPoints?.firstOrNull()
        if (point == null) {
            CommonToast.getInstance("未找到该点位的巡检任务").show()
            return
        }
        startActivityForResult(Intent(this, RenovationInspectionPointActivity::class.java)
            .putExtra("pointBean", point).putExtra("status", bill.status).putExtra("scan", true), REQUEST_DETAIL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            // A cancelled scan is ignored; a missing sweepJson is queried as an empty string.
            mPresenter.getScanPoints(data?.getStringExtra("sweepJson") ?: "")
        } else if (requestCode == REQUEST_DETAIL) {
            load()
        }
    }
}
