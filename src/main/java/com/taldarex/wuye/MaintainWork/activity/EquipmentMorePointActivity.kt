/*
 * Lists the maintenance orders passed in the intent. Tapping a row looks up that row's equipment
 * in the local database and opens EquipmentPointActivity for it. The "ids" extra must be
 * index-aligned with the "orders" extra, because the tapped row's position selects the id.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.MaintainWork.adapter.MoreEquipmentAdapter
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.R
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_equipment_more_point.*

import java.io.Serializable

class EquipmentMorePointActivity: BaseActivity<BasePresenter<*, *>>() {
    private lateinit var ids: List<String>
    private val adapter = MoreEquipmentAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_equipment_more_point
    }

    override fun initView() {
        recycler_equip_more_point.layoutManager = LinearLayoutManager(this)
        recycler_equip_more_point.adapter = adapter
        // ids[position] later uses the adapter position, so this list needs at least as many
        // entries as the order list.
        ids = intent.getSerializableExtra("ids") as List<String>
        val bindCode = intent.getStringExtra("bindCode").orEmpty()
        val list = intent.getSerializableExtra("orders") as List<MaintainTaskBean>
        adapter.setNewData(list)
        adapter.setOnItemClickListener { _, _, position ->
            with(EpMaDbHelper.getInstance().queryEquipment(ids[position], bindCode)) {
                if (!this.isNullOrEmpty()){
                    // Equipment whose lockState contains the lock marker is refused with a toast
                    // and no screen opens.
                    if (this[0].lockState.contains("锁单")){
                        CommonToast.getInstance("锁单状态不能扫码").show()
                        return@setOnItemClickListener
                    }
                    // The queried object is marked for scanning before it is serialized into the
                    // intent, so the next screen receives it with that state.
                    this[0].billState = "扫码"
                    startActivity(
                        Intent(this@EquipmentMorePointActivity, EquipmentPointActivity::class.java)
                            .putExtra("tasks", this[0] as Serializable))
                }else{
                    CommonToast.getInstance("未查询到设备详细信息!").show()
                }

            }
        }
    }
}
