/*
 * Shows the RenovationAcceptanceBean list passed in the "items" extra and opens
 * RenovationAcceptanceEditActivity for an entry that has details. When the edit returns RESULT_OK
 * with a bean, every entry in items with the same beanId is replaced by it. The whole list is then
 * redrawn.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.adapter.RenovationAcceptanceScanListAdapter
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_renovation_acceptance_scan.*
import java.io.Serializable

class RenovationAcceptanceScanActivity: BaseActivity<BasePresenter<*, *>>() {

	/**
	 * Entries are replaced in place when an edit result returns.
	 */
	private lateinit var items: MutableList<RenovationAcceptanceBean>

	private val renovationAdapter = RenovationAcceptanceScanListAdapter(R.layout.item_renovation_rectify_layout)

	override fun initView() {
		items = intent.getSerializableExtra("items") as MutableList<RenovationAcceptanceBean>

		mRecyclerView.layoutManager = LinearLayoutManager(this)
		mRecyclerView.adapter = renovationAdapter
		renovationAdapter.setNewData(items)

		renovationAdapter.setOnItemClickListener { _, _, position ->
			val item = items[position]
			// A null or empty details list shows a toast instead of opening the editor.
			if (item.details == null || item.details!!.isEmpty()) {
				CommonToast.getInstance("未匹配到验收项目").show()
				return@setOnItemClickListener
			}

			val intent = Intent(this, RenovationAcceptanceEditActivity::class.java)
					.putExtra("item", item as Serializable)
			// Request code 1078 must match the check in onActivityResult, or edited results are
			// ignored.
			startActivityForResult(intent,1078)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 1078 && resultCode == Activity.RESULT_OK){
			// A missing result intent leaves the list unchanged.
			if (data == null){
				return
			}
			val itemBean = data.getSerializableExtra("RenovationAcceptanceBean") as RenovationAcceptanceBean
			// All entries with a matching beanId are replaced. With no match nothing changes, but
			// the adapter is still notified.
			for (i in items.indices){
				if (items[i].beanId == itemBean.beanId){
					items[i] = itemBean
				}
			}
			renovationAdapter.notifyDataSetChanged()
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_renovation_acceptance_scan
}
