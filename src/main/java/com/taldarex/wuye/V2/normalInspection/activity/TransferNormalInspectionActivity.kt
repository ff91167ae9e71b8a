/*
 * The task bills colleagues want to hand to the current user (transfer requests waiting for an
 * answer). A row opens the bill's detail, where the transfer is agreed or refused; the list is read
 * again whenever the screen comes back.
 */
package com.taldarex.wuye.V2.normalInspection.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.adpter.TransferInspectionAdapter
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.presenter.TransferInspectionPresenter
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionListView

/**
 * The presenter answers through getTransferOrderList, which replaces the adapter's rows.
 */
class TransferNormalInspectionActivity : BaseActivity<TransferInspectionPresenter>(), TransferInspectionListView {

    /**
     * A single adapter for the screen's lifetime; each load replaces its whole data.
     */
    private val transferAdapter = TransferInspectionAdapter(R.layout.item_transfer_normal_inspection)

    override fun getLayoutId() = R.layout.activity_transfer_normal_inspection

    override fun initPresenter() {
        mPresenter = TransferInspectionPresenter()
        mPresenter.initPresenter(NormalInspectionModel(), this)
    }

    override fun initView() {
        // titleLayout may be null, in which case no title is set.
        titleLayout?.setContentTitle("转单处理")
        val list = findViewById<RecyclerView>(R.id.transfer_inspection_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = transferAdapter
        transferAdapter.setOnItemClickListener { _, _, position ->
            val bill = transferAdapter.data[position]
            startActivity(
                Intent(this, NormalInspectionDetailActivity::class.java)
                    .putExtra("taskBillId", bill.id.toString())
                    .putExtra("fragmentFlag", if (bill.billstatus == "未开始") 1 else 2)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning from the detail screen shows the
        // updated requests; asks for page 1 with up to 100 rows, "倒序".
        mPresenter.requestTransferListData(1, 100, 2, false, false, true, "倒序")
    }

    override fun getTransferOrderList(bean: NormalInspectionBean) {
        // A null datas becomes an empty list, so old rows are cleared instead of kept.
        transferAdapter.setNewData(bean.datas ?: mutableListOf())
    }
}
