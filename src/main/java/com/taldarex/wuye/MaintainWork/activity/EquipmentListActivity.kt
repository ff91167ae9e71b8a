package com.taldarex.wuye.MaintainWork.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.EquipmentListAdapter
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.model.EquipmentListModel
import com.taldarex.wuye.MaintainWork.model.MaintainEquipmentModel
import com.taldarex.wuye.MaintainWork.presenter.EquipmentListPresenter
import com.taldarex.wuye.MaintainWork.presenter.MaintainEquipmentPresenter
import com.taldarex.wuye.MaintainWork.view.EquipmentListView
import com.taldarex.wuye.MaintainWork.view.ScrambleBillView
import com.taldarex.wuye.MaintainWork.view.StartBillView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_equipment_list.*
import org.greenrobot.eventbus.EventBus

/**
 * 保养工单（maintainTaskBean）或暂接转单（rantraId）下的设备。status：待接单（可接单）、未开始（可开始保养，
 * 设备存入本地）、进行中 / 已完成（本地设备）。点击设备查看其保养标准或保养内容（EquipmentPointActivity）
 */
class EquipmentListActivity : BaseActivity<EquipmentListPresenter>(), EquipmentListView, StartBillView, ScrambleBillView {

    private val adapter = EquipmentListAdapter()
    private val equipmentPresenter = MaintainEquipmentPresenter()
    private var taskBean: MaintainTaskBean? = null
    private var status = ""

    override fun getLayoutId() = R.layout.activity_equipment_list

    override fun initView() {
        taskBean = intent.getSerializableExtra("maintainTaskBean") as MaintainTaskBean?
        status = intent.getStringExtra("status").orEmpty()
        taldarex_title.text = taskBean?.name ?: "设备列表"
        taldarex_back.setOnClickListener { finish() }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> showEquipment(adapter.data[position]) }
        btn_operation.visibility = View.GONE
        when (status) {
            "待接单" -> btn_operation.text = "接单"
            "未开始" -> btn_operation.text = "开始保养"
        }
        btn_operation.setOnClickListener { operation() }
        // 已接的工单（未开始、进行中）可转给同事
        if (taskBean != null && (status == "未开始" || status == "进行中")) {
            taldarex_right_title.text = "转单"
            taldarex_right_title.visibility = View.VISIBLE
            taldarex_right_title.setOnClickListener {
                startActivityForResult(Intent(this, EquipmentReinforceActivity::class.java)
                        .putExtra("type", "转单").putExtra("maintainTaskBean", taskBean), REQUEST_TRANSFER)
            }
        }
    }

    override fun initPresenter() {
        mPresenter = EquipmentListPresenter()
        mPresenter.initPresenter(EquipmentListModel(), this)
        equipmentPresenter.initPresenter(MaintainEquipmentModel(), this)
    }

    override fun initData() {
        val rantraId = intent.getStringExtra("rantraId")
        val bean = taskBean
        when {
            rantraId != null -> mPresenter.getEquiListByRantralId(rantraId)
            bean == null -> return
            status == "进行中" || status == "已完成" ->
                mPresenter.getEquipmentListByStatusAndBeanId(status, bean.beanId ?: bean.id.toString())
            else -> mPresenter.getEquipmentListByTaskId(status, bean.id.toString())
        }
    }

    private fun showEquipment(equipment: EquipmentListBean) {
        // 未存入本地的设备（待接单、未开始）只能查看服务器上的保养标准
        if (status == "待接单") equipment.billState = "未接单"
        if (status == "未开始") equipment.billState = "未开始"
        startActivity(Intent(this, EquipmentPointActivity::class.java).putExtra("tasks", equipment))
    }

    private fun operation() {
        resetToFirstLoad()
        when (status) {
            "待接单" -> equipmentPresenter.scrambleBill(mapOf("id" to taskBean!!.id.toString()), adapter.data, "接单成功")
            "未开始" -> mPresenter.startBill(adapter.data.joinToString(",") { it.id.toString() })
        }
    }

    override fun getEquipmentListNetWork(mData: PagingBean<EquipmentListBean>) {
        adapter.setNewData(mData.datas)
    }

    override fun getEquipmentListById(mData: List<EquipmentListBean>) {
        adapter.setNewData(mData)
        btn_operation.visibility = if ((status == "待接单" || status == "未开始") && mData.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun startBill(taskBean: List<MaintainTaskBean>) {
        CommonToast.getInstance("开始保养").show()
        EventBus.getDefault().post(EquipmentMaintainActivity.RESET_NETWORK_EQUIPMENT_NUM)
        EventBus.getDefault().post(EquipmentMaintainActivity.QUERY_LOCAL_EQUIPMENT_NUM)
        finish()
    }

    override fun scrambleBill(result: String) {
        CommonToast.getInstance(result).show()
        EventBus.getDefault().post(EquipmentMaintainActivity.RESET_NETWORK_EQUIPMENT_NUM)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TRANSFER && resultCode == RESULT_OK) finish()
    }

    override fun onDestroy() {
        equipmentPresenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_TRANSFER = 1301
    }
}
