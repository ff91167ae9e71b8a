/*
 * Shows the deliver and meter entries handed in by the caller, each in its own list through
 * DeliverContentAdapter, built with false for deliver rows and true for meter rows. Next checks
 * the ticked meters, then passes billId and only the ticked entries of each list to the
 * double-sign screen. When signing returns RESULT_OK, its result data is handed straight back and
 * this screen closes.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.adapter.DeliverContentAdapter
import com.taldarex.wuye.V2.houseInspection.bean.DeliverContentBean
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_house_inspection_deliver.*

/**
 * 交付：勾选交付内容、填写表具读数，然后双签名（HouseInspectionSignDoubleActivity）
 */
class HouseInspectionDeliverActivity : BaseActivity<BasePresenter<*, *>>() {

    private var deliverData = arrayListOf<DeliverContentBean>()
    private var meterData = arrayListOf<DeliverContentBean>()
    private val deliverAdapter = DeliverContentAdapter(R.layout.item_deliver_content_layout, false)
    private val meterAdapter = DeliverContentAdapter(R.layout.item_deliver_content_layout, true)

    override fun getLayoutId() = R.layout.activity_house_inspection_deliver

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // The target type is non-null, so a missing extra makes the cast throw here.
        deliverData = intent.getSerializableExtra("deliverData") as ArrayList<DeliverContentBean>
        meterData = intent.getSerializableExtra("meterData") as ArrayList<DeliverContentBean>
        deliver_recycler_view.layoutManager = LinearLayoutManager(this)
        deliver_recycler_view.adapter = deliverAdapter
        meter_recycler_view.layoutManager = LinearLayoutManager(this)
        meter_recycler_view.adapter = meterAdapter
        deliverAdapter.setNewData(deliverData)
        meterAdapter.setNewData(meterData)
        btn_next.setOnClickListener {
            // a checked meter needs its reading
            if (meterData.any { it.isCheck && it.value.isBlank() }) {
                CommonToast.getInstance("请填写表读数").show()
                return@setOnClickListener
            }
            val intent = Intent(this, HouseInspectionSignDoubleActivity::class.java)
            intent.putExtra("billId", getIntent().getStringExtra("billId"))
            // The filtered lists are wrapped in ArrayList so they go in as Serializable extras;
            // unticked entries never reach the sign screen.
            intent.putExtra("deliverData", ArrayList(deliverData.filter { it.isCheck }))
            intent.putExtra("meterData", ArrayList(meterData.filter { it.isCheck }))
            startActivityForResult(intent, SIGN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN && resultCode == Activity.RESULT_OK) {
            // The sign screen's data is returned unchanged, so whatever it put there reaches this
            // screen's caller. A cancelled signing leaves this screen open.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        private const val SIGN = 1204
    }
}
