/*
 * Hosts a two-page pager of RenovationAcceptanceFragment pages, one per title, with a search box,
 * a sync button and an EventBus subscription that all drive those two fragments directly. A search
 * goes only to the page currently shown. Sync first asks for confirmation, then calls
 * resetToFirstLoad and has the presenter download the data. The presenter reports back through
 * downloadAcceptanceData, which saves the list inside mainScope and then refreshes both pages.
 * EventBus is registered in initView and released in onDestroy, where mainScope is also cancelled.
 */
package com.taldarex.wuye.renovation.activity

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.TabUtils
import com.taldarex.wuye.V2.learn.adapter.CommonFragmentPagerAdapter
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.fragment.RenovationAcceptanceFragment
import com.taldarex.wuye.renovation.model.RenovationAcceptanceModel
import com.taldarex.wuye.renovation.presenter.RenovationAcceptancePresenter
import com.taldarex.wuye.renovation.view.RenovationAcceptanceListView
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog
import kotlinx.android.synthetic.main.activity_renovation_acceptance_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RenovationAcceptanceActivity: BaseActivity<RenovationAcceptancePresenter>() ,RenovationAcceptanceListView{

	companion object{

		/**
		 * RenovationAcceptanceShowActivity passes this as the type argument when it looks up
		 * stored photos.
		 */
		const val Renovation_Acceptance_Type = "装修验收"

		/**验收完成之后刷新列表**/
		const val Renovation_Acceptance_Finish = "装修验收完成"
	}

	/**
	 * The order of this list fixes the page order: index 0 is the first tab and the incomplete
	 * fragment, and the search handler depends on that order.
	 */
	private val titles = listOf("未完成","已完成")
	/**
	 * Both fragments are kept as fields so that search, the event handler and the download
	 * callback can call them without looking them up.
	 */
	private val incomplete = RenovationAcceptanceFragment.newInstance(titles[0])
	private val complete = RenovationAcceptanceFragment.newInstance(titles[1])
	
	/**
	 * Coroutines launched here run on the main dispatcher and are cancelled in onDestroy.
	 */
	private val mainScope: CoroutineScope by lazy { MainScope() }

	override fun initView() {

		// Registration must be paired with the unregister in onDestroy so that refreshFragment
		// only receives events while the activity exists.
		EventBus.getDefault().register(this)
		
		back_btn.setOnClickListener {
			this.finish()
		}

		val fragments = listOf(incomplete,complete)
		val adapter = CommonFragmentPagerAdapter(supportFragmentManager,fragments)
		mViewPager.adapter = adapter
		// A limit of 2 keeps both fragments alive, so calls to the page that is not shown still
		// reach a created fragment.
		mViewPager.offscreenPageLimit = 2
		TabUtils.initWhiteTab(this, titles, mViewPager, magic_indicator)
		
		addListener()
	}

	override fun initPresenter() {
		mPresenter = RenovationAcceptancePresenter()
		mPresenter.initPresenter(RenovationAcceptanceModel(),this)
	}

	private fun addListener(){
		sync_btn.setOnClickListener {
			showDownloadDialog()
		}

		// Only the IME search action is handled; returning false for any other action leaves it to
		// the default handling.
		search_input_edit.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				manager.hideSoftInputFromWindow(search_input_edit.windowToken, 0)

				val search = search_input_edit.text.toString().trim()
				// Input that is empty or only whitespace after trimming shows a toast and consumes
				// the action without querying any page.
				if (search.isBlank()){
					CommonToast.getInstance("请输入搜索内容").show()
					return@setOnEditorActionListener true
				}

				if (mViewPager.currentItem == 0){
					incomplete.readRenovationAcceptanceData(search)
				}else{
					complete.readRenovationAcceptanceData(search)
				}

				return@setOnEditorActionListener true
			}
			false
		}
	}


	/**显示下载装修验收数据的对话框**/
	private fun showDownloadDialog(){
		val sureDialog = TwoButtonDialog(this,"同步将删除本地未提交的数据,是否继续?",
				object : TwoButtonDialog.DialogClickListener{
					override fun sureBtnClick() {
						// resetToFirstLoad runs before the download request.
						resetToFirstLoad()
						mPresenter.downloadAcceptanceData()
					}

					override fun negativeClick() {

					}
				})
		sureDialog.showDialog()
	}

	/**
	 * Any String posted to EventBus arrives here on the main thread, but only
	 * Renovation_Acceptance_Finish reloads both pages, using a null query and true.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun refreshFragment(statusType: String){
		if (statusType == Renovation_Acceptance_Finish){
			incomplete.readRenovationAcceptanceData(null,true)
			complete.readRenovationAcceptanceData(null,true)
		}
	}

	/**
	 * If saveRenovationAcceptanceData throws, the two fragment updates are skipped and the
	 * exception is only printed.
	 */
	override fun downloadAcceptanceData(list: MutableList<RenovationAcceptanceBean>) {

		mainScope.launch {
			try {
				mPresenter.saveRenovationAcceptanceData(list)
				incomplete.setNewRenovationAcceptanceData(list)
				complete.readRenovationAcceptanceData(null,true)
			}catch (e:Exception){
				e.printStackTrace()
			}

		}
	}

	override fun getLayoutId(): Int = R.layout.activity_renovation_acceptance_layout

	override fun onDestroy() {
		super.onDestroy()
		mainScope.cancel()
		// The isRegistered check avoids unregistering a subscriber that is not registered.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this)
		}
	}
}
