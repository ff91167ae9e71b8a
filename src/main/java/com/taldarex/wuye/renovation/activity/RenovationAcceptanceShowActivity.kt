/*
 * Displays a single RenovationAcceptanceBean, passed as the "item" extra, in read-only form. A
 * "status" extra sets the acceptance result text. initView sets up a three-column photo grid and a
 * details list. initData fills the text fields and the details, then asks the presenter for the
 * photos stored under the bean's beanId and Renovation_Acceptance_Type and adds them to picList,
 * the list the photo adapter was built with.
 */
package com.taldarex.wuye.renovation.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.renovation.activity.RenovationAcceptanceActivity.Companion.Renovation_Acceptance_Type
import com.taldarex.wuye.renovation.adapter.RenovationAcceptanceAdapter
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.model.RenovationAcceptanceModel
import com.taldarex.wuye.renovation.presenter.RenovationAcceptancePresenter
import kotlinx.android.synthetic.main.activity_renovation_acceptance_show.*

class RenovationAcceptanceShowActivity: BaseActivity<RenovationAcceptancePresenter>() {

	private lateinit var photographAdapter: PhotographAdapter
	
	private val adapter = RenovationAcceptanceAdapter(R.layout.item_renovation_acceptance_layout)

	// This is the same list instance given to the photo adapter's builder; initData fills it
	// later.
	private val picList = arrayListOf<FileBean>()
	
	override fun initView() {

		photographAdapter = AddDeleteItemBuilder(this).setItemlayoutResId(R.layout.item_photograph_layout)
				.setData(picList).create(PhotographAdapter::class.java) as PhotographAdapter

		pic_list_view.layoutManager = GridLayoutManager(this,3)
		pic_list_view.adapter = photographAdapter

		mRecyclerView.layoutManager = LinearLayoutManager(this)
		mRecyclerView.adapter = adapter
		// The details list does not scroll on its own, separately from its parent.
		mRecyclerView.isNestedScrollingEnabled = false
	}

	override fun initPresenter() {
		mPresenter = RenovationAcceptancePresenter()
		mPresenter.initPresenter(RenovationAcceptanceModel(),this)
	}

	override fun initData() {

		val item = intent.getSerializableExtra("item") as RenovationAcceptanceBean
		val status = intent.getStringExtra("status")

		code_tv.text = item.code
		businessDate_tv.text = item.businessDate
		house_code_tv.text = item.houseCode
		runbrand_tv.text = item.runbrand
		type_tv.text = item.type
		roadworkUnit_tv.text = item.constructionName
		builderresponser_tv.text = item.builderresponser
		builderresponserPhone_tv.text = item.builderresponserPhone
		memo_tv.text = item.memo
		// A status equal to the first tab title of RenovationAcceptanceActivity shows one result
		// text. Any other value, including a missing extra (null), shows the other.
		if (status == "未完成"){
			acceptance_result_tv.text = "否"
		}else{
			acceptance_result_tv.text = "是"
		}

		// When details are null or empty, the adapter and the description text are left as they
		// are.
		if (item.details != null && item.details!!.isNotEmpty()){
			adapter.setNewData(item.details)
			description_tv.text = "共${item.details!!.size}个验收项目"
		}

		//已验收的照片路径
		val pics = mPresenter.getRenovationFileByBeanId(item.beanId,Renovation_Acceptance_Type,true) as MutableList<FileBean>
		picList.addAll(pics)
	}

	override fun getLayoutId(): Int = R.layout.activity_renovation_acceptance_show
}
