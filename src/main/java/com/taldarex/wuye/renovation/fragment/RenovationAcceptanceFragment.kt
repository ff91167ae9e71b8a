/*
 * One page of the renovation acceptance list: the offline bills of one local state (the title,
 * 未完成 or 已完成). A bill opens the acceptance editor (未完成) or the finished acceptance (已完成);
 * the scan button looks bills up by the scanned bill id; on the 已完成 page the upload button sends
 * the finished bills.
 */
package com.taldarex.wuye.renovation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceEditActivity
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceScanActivity
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceShowActivity
import com.taldarex.wuye.renovation.adapter.RenovationAcceptanceScanListAdapter
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.model.RenovationAcceptanceModel
import com.taldarex.wuye.renovation.presenter.RenovationAcceptancePresenter
import com.taldarex.wuye.renovation.view.RenovationAcceptanceUploadView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.fragment_renovation_acceptance.*
import java.io.Serializable

class RenovationAcceptanceFragment : BaseFragment<RenovationAcceptancePresenter>(), RenovationAcceptanceUploadView {

    companion object {
        /**
         * onActivityResult ignores every other request code, so this value must match the one used
         * to start the scan.
         */
        private const val REQUEST_SCAN = 1077

        /**
         * The title is also the local state filter: only "已完成" selects read-only opening and the
         * upload button, and any other title behaves as the unfinished page but is still passed to
         * the query as it is.
         */
        fun newInstance(title: String): RenovationAcceptanceFragment = RenovationAcceptanceFragment().apply {
            arguments = Bundle().apply { putString("title", title) }
        }
    }

    private val adapter = RenovationAcceptanceScanListAdapter(R.layout.item_renovation_rectify_layout)

    /**
     * Read from the arguments on every access; a missing title falls back to 未完成.
     */
    private val status: String
        get() = arguments?.getString("title") ?: "未完成"

    override fun getLayoutId(): Int = R.layout.fragment_renovation_acceptance

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openItem(adapter.data[position]) }

        scan_btn.setOnClickListener {
            startActivityForResult(Intent(mContext, WeChatQRCodeActivity::class.java), REQUEST_SCAN)
        }
        // The listener is attached on both pages, but the button shows only on the 已完成 page.
        upload_btn.visibility = if (status == "已完成") View.VISIBLE else View.GONE
        upload_btn.setOnClickListener { mPresenter.uploadAcceptanceData() }
    }

    override fun initPresenter() {
        mPresenter = RenovationAcceptancePresenter()
        mPresenter.initPresenter(RenovationAcceptanceModel(), this)
    }

    override fun initData() {
        // The first load passes isRefresh true, so an empty page shows no toast.
        readRenovationAcceptanceData(null, true)
    }

    /**
     * 读取本地数据；content 为查询的单号。isRefresh 为 false（查询）时无结果给出提示
     */
    fun readRenovationAcceptanceData(content: String?, isRefresh: Boolean = false) {
        // Calls made before the presenter exists return without touching the list.
        if (mPresenter == null) {
            return
        }
        val list = mPresenter.readRenovationAcceptanceData(status, content)
        // toMutableList copies the presenter's result before it is handed to the adapter.
        adapter.setNewData(list.toMutableList())
        // Example: a search (isRefresh false) with no match shows the toast, while the same empty
        // result on refresh stays silent.
        if (!isRefresh && list.isEmpty()) {
            CommonToast.getInstance("未查询到相关的验收单").show()
        }
    }

    /**
     * Replaces the rows with the caller's list, with no local read and no empty-result toast.
     */
    fun setNewRenovationAcceptanceData(list: MutableList<RenovationAcceptanceBean>) {
        adapter.setNewData(list)
    }

    /**
     * Finished bills open read-only with the bill and this page's state. Unfinished bills open the
     * editor only when details is non-empty; null or empty details show a toast instead.
     */
    private fun openItem(item: RenovationAcceptanceBean) {
        if (status == "已完成") {
            startActivity(Intent(mContext, RenovationAcceptanceShowActivity::class.java)
                    .putExtra("item", item as Serializable)
                    .putExtra("status", status))
            return
        }
        if (item.details.isNullOrEmpty()) {
            CommonToast.getInstance("未匹配到验收项目").show()
            return
        }
        startActivity(Intent(mContext, RenovationAcceptanceEditActivity::class.java).putExtra("item", item as Serializable))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, other request codes and missing result data all return silently.
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // The scanned text comes back in the sweepJson extra; a null or blank value counts as no
        // match without querying.
        val code = data.getStringExtra("sweepJson")
        val items = if (code.isNullOrBlank()) emptyList() else mPresenter.readAcceptanceDataByScanCode(code)
        if (items.isEmpty()) {
            CommonToast.getInstance("未找到该装修单,请先同步数据").show()
            return
        }
        // Matches are wrapped in an ArrayList so the whole list travels as one Serializable extra.
        startActivity(Intent(mContext, RenovationAcceptanceScanActivity::class.java)
                .putExtra("items", ArrayList(items) as Serializable))
    }

    /**
     * After upload the list is read again with isRefresh true, so an emptied 已完成 page shows no
     * toast.
     */
    override fun uploadSuccess() {
        CommonToast.getInstance("上传成功").show()
        readRenovationAcceptanceData(null, true)
    }
}
