/*
 * Shows stock-out materials for one storehouse and organisation and lets the user multi-select
 * them. The selection goes back to the caller as a serializable list. initData requests one page
 * of stock, the callback drops items the caller already holds, and taps toggle membership in the
 * checked set. The adapter reads that set to draw a tick. It reuses the dispatch layout, showing
 * only the handler list.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MoneyUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean
import com.taldarex.wuye.V2.works.work_order.model.MaterialRequestModel
import com.taldarex.wuye.V2.works.work_order.presenter.MaterialRequestPresenter
import com.taldarex.wuye.V2.works.work_order.view.MaterialListView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.CustomTitle

/**
 * 选择物料（extras storeHouseId、orgId，inventoryDocIds 为已有的"物料id:单价"）：列出仓库里可出库的物料，
 * 已有的不再列出；勾选后确定，以 RESULT_OK 返回 "checkList"。
 */
class MaterialListSelectActivity : BaseActivity<MaterialRequestPresenter>(), MaterialListView {
    /**
     * Membership follows InventoryDocBean's equals/hashCode, since this is a HashSet. The adapter
     * and the result both read it.
     */
    private val checked = HashSet<InventoryDocBean>()
    private val adapter = object : BaseQuickAdapter<InventoryDocBean, BaseViewHolder>(R.layout.item_house_tree_layout) {
        override fun convert(helper: BaseViewHolder, item: InventoryDocBean) {
            // The tick is derived from the set on each bind, so notifyItemChanged is enough to
            // redraw one row.
            val mark = if (checked.contains(item)) "✓ " else ""
            helper.setText(R.id.node_name_tv, mark + item.inventoryDocName + " " + item.spec + " ￥" + MoneyUtil.round(item.price))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_dispatch_order

    override fun initPresenter() {
        mPresenter = MaterialRequestPresenter()
        mPresenter.initPresenter(MaterialRequestModel(), this)
    }

    override fun initView() {
        findViewById<CustomTitle>(R.id.mTitle_layout).apply {
            setContentTitle("选择物料")
            setRightTitle("确定")
        }
        // The copy section and remark field belong to the shared dispatch layout and are not used
        // here.
        findViewById<TextView>(R.id.copy_title_tv).visibility = android.view.View.GONE
        findViewById<RecyclerView>(R.id.copy_list).visibility = android.view.View.GONE
        findViewById<android.view.View>(R.id.reason_et).visibility = android.view.View.GONE
        findViewById<RecyclerView>(R.id.handler_list).apply {
            layoutManager = LinearLayoutManager(this@MaterialListSelectActivity)
            adapter = this@MaterialListSelectActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // remove returns false when the item was absent, so one line toggles: a checked item
            // is removed, an unchecked one is added.
            if (!checked.remove(item)) checked.add(item)
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Only page 1 with up to 100 items is requested; later pages are not loaded. Missing ids are
     * sent as empty strings.
     */
    override fun initData() {
        val params = HashMap<String, String>()
        params["storeHouseId"] = intent.getStringExtra("storeHouseId") ?: ""
        params["orgId"] = intent.getStringExtra("orgId") ?: ""
        params["page"] = "1"
        params["size"] = "100"
        mPresenter.pageOnStockOut(params)
    }

    override fun pageOnStockOut(data: PagingBean<InventoryDocBean>) {
        val existing = intent.getStringArrayListExtra("inventoryDocIds") ?: arrayListOf()
        // Items are excluded by the "inventoryDocId:price" key. Example: if existing holds
        // "7:12.5", doc 7 at price 12.5 is hidden, but doc 7 at 13 would still be listed.
        adapter.setNewData(data.datas.filter { !existing.contains("${it.inventoryDocId}:${it.price}") })
    }

    /**
     * Returns the checked items in their list order, as an ArrayList so the list can travel as a
     * Serializable extra. An empty selection shows a toast and stays open.
     */
    override fun rightOnClick() {
        if (checked.isEmpty()) {
            CommonToast.getInstance("请选择物料").show()
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("checkList", ArrayList(adapter.data.filter { checked.contains(it) })))
        finish()
    }
}
