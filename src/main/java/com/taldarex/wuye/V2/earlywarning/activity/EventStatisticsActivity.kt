/*
 * Shows a paged list of event statistics that the user can filter by event type, building and date
 * range. The filter controls sit in a header view placed above the list, and initData attaches
 * their listeners. requestData builds the query from the header's date text and the chosen type
 * and building. It then calls the presenter, which replies through getEventTypeList and
 * getStatisticEvents. mPageNum is shared state: the query, refresh and load-more handlers reset or
 * read it, and putData advances it after each page arrives.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.adapter.EventStatisticsAdapter
import com.taldarex.wuye.V2.earlywarning.bean.EventStatisticBean
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.QueryStatisticsPresenter
import com.taldarex.wuye.V2.earlywarning.view.EventStatisticsView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.activity.HouseTreeActivity
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.widget.CommonToast
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as both the screen and the view that QueryStatisticsPresenter calls back into with results.
 */
class EventStatisticsActivity : BaseActivity<QueryStatisticsPresenter>(), EventStatisticsView {

   override fun getLayoutId() = R.layout.activity_event_statistics

   override fun initView() {
      findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
      findViewById<RecyclerView>(R.id.mRecyclerView).adapter = eventStatisticsAdapter
      // headerView is lateinit, and initData and requestData read it, so they can only run after
      // this inflation.
      headerView = layoutInflater.inflate(R.layout.header_event_statistics_layout, null)
      eventStatisticsAdapter.addHeaderView(headerView)
   }

   override fun initPresenter() {
      // The presenter receives the model and this activity, so its results come back through the
      // override methods below.
      mPresenter = QueryStatisticsPresenter().apply { initPresenter(CallPoliceModel(), this@EventStatisticsActivity) }
   }

   /**
    * 事件集合
    */
   private val eventStatisticsAdapter = EventStatisticsAdapter(R.layout.item_event_statistics_layout)

   /**
    * 头布局
    */
   private lateinit var headerView: View

   /**
    * 事件类型
    */
   private val eventNameData: ArrayList<EventTypeBean> = arrayListOf()

   /**
    * 房屋
    */
   private var houseTreeBean: HouseTreeBean? = null

   /**
    * 事件类型
    */
   private var eventTypeBean: EventTypeBean? = null

   /**
    * 页码
    */
   private var mPageNum = 1

   /**
    * 分页大小
    */
   private var mPageSize = 10

   /**
    * The text this produces is what the time fields show, and requestData sends that same text as
    * startDt and endDt.
    */
   @SuppressLint("SimpleDateFormat")
   private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

   override fun initData() {
      //事件名称
      headerView.findViewById<LinearLayout>(R.id.btn_event_name).setOnClickListener {
         // eventNameData is filled only by getEventTypeList, so the picker cannot open until a
         // type list has arrived.
         if (eventNameData.isEmpty()) {
            CommonToast.getInstance("未获取到事件数据").show()
            return@setOnClickListener
         }
         optionsPickerView.apply {
            setPicker(eventNameData)
            show()
         }
      }
      //建筑
      headerView.findViewById<LinearLayout>(R.id.btn_house_name).setOnClickListener {
         // Request code 1115 is matched in onActivityResult, which reads the picked building back
         // from the "data" extra.
         startActivityForResult(Intent(this@EventStatisticsActivity, HouseTreeActivity::class.java).apply {
            putExtra("LastNodeType","build")
         },1115)
      }
      //开始时间
      headerView.findViewById<LinearLayout>(R.id.btn_start_time).setOnClickListener {
         choiceTime(headerView.findViewById<TextView>(R.id.start_time_tv))
      }
      //结束时间
      headerView.findViewById<LinearLayout>(R.id.btn_end_time).setOnClickListener {
         choiceTime(headerView.findViewById<TextView>(R.id.end_time_tv))
      }
      //查询
      headerView.findViewById<TextView>(R.id.btn_query).setOnClickListener {
         resetToFirstLoad()
         // The page number drops back to 1, so putData treats the reply as a first page and
         // replaces the list.
         mPageNum = 1
         requestData()
      }
      //重置
      headerView.findViewById<TextView>(R.id.btn_agin).setOnClickListener {
         // The tags hold the Date objects that choiceTime compares, so they are cleared along with
         // the visible text.
         headerView.findViewById<TextView>(R.id.start_time_tv).tag = null
         headerView.findViewById<TextView>(R.id.end_time_tv).tag = null
         headerView.findViewById<TextView>(R.id.start_time_tv).text = ""
         headerView.findViewById<TextView>(R.id.end_time_tv).text = ""
         headerView.findViewById<TextView>(R.id.event_name_tv).text = ""
         headerView.findViewById<TextView>(R.id.house_tv).text = ""
         // With both fields null, requestData leaves buildId and eventType out of the parameters.
         eventTypeBean = null
         houseTreeBean = null
      }
      //刷新
      findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {
         mPageNum = 1
         // Load-more stays off during a refresh, and putData turns it back on once the first page
         // arrives.
         eventStatisticsAdapter.setEnableLoadMore(false)
         requestData()
      }
      //加载更多
      eventStatisticsAdapter.setOnLoadMoreListener({ requestData() }, findViewById<RecyclerView>(R.id.mRecyclerView))
      // Load-more starts disabled, and only the first page's reply in putData enables it.
      eventStatisticsAdapter.setEnableLoadMore(false)
      // Only this initial call passes true, which routes the request through getEventTypeAndData
      // instead of getStatisticEvents.
      requestData(true)
   }

   override fun stopLoading() {
      super.stopLoading()
      // Ends the pull-to-refresh spinner whenever the base class reports that loading has stopped.
      if (findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing){
         findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
      }
   }


   /**
    * The date range must be all or nothing: if only one end is filled, a toast names the missing
    * one and nothing is sent. If both are blank, the query runs with no range.
    */
   private fun requestData(isFirstLoad: Boolean = false) {
      val startTimeStr = headerView.findViewById<TextView>(R.id.start_time_tv).text.toString()
      val endTimeStr = headerView.findViewById<TextView>(R.id.end_time_tv).text.toString()

      //判空
      if (startTimeStr.isBlank()) {
         if (endTimeStr.isNotBlank()) {
            CommonToast.getInstance("请选择开始时间").show()
            return
         }
      }
      if (startTimeStr.isNotBlank()) {
         if (endTimeStr.isBlank()) {
            CommonToast.getInstance("请选择结束时间").show()
            return
         }
      }

      // startDt and endDt are always included, blank when no range is chosen, while buildId and
      // eventType appear only when a choice exists.
      val mParams: MutableMap<String,Any> = mutableMapOf<String, Any>().apply {
         this["startDt"] = startTimeStr
         this["endDt"] = endTimeStr
         houseTreeBean?.let { this["buildId"] = it.id }
         eventTypeBean?.let { this["eventType"] = it.getId() }
         this["pageNum"] = mPageNum
         this["pageSize"] = mPageSize
      }

      if (isFirstLoad){
         mPresenter.getEventTypeAndData(mParams)
      }else{
         mPresenter.getStatisticEvents(mParams)
      }

   }

   override fun getStatisticEvents(pagingBean: PagingBean<EventStatisticBean>) {
      putData(pagingBean.datas)
   }

   /**
    * Worked example with mPageSize 10: page 1 returns 10 rows, so mPageNum becomes 2, the list is
    * replaced, loadMoreComplete runs and load-more is enabled. The next reply has 4 rows, so
    * mPageNum becomes 3, the rows are appended and loadMoreEnd(false) ends paging.
    */
   private fun putData(data: MutableList<EventStatisticBean>?) {
      val isFirstPage = mPageNum == 1
      val size = data?.size ?: 0
      if (size > 0) {
         // The page only advances when rows arrived, so an empty reply leaves the next request on
         // the same page.
         mPageNum += 1
      }
      if (isFirstPage) {
         eventStatisticsAdapter.setNewData(data)
      } else {
         if (size > 0) {
            // size is above 0 only when data is non-null, which is what makes the non-null
            // assertion hold here.
            eventStatisticsAdapter.addData(data!!)
         }
      }
      // A short page, including an empty one, means no more pages, so the adapter stops asking for
      // more.
      if (size < mPageSize) {
         eventStatisticsAdapter.loadMoreEnd(isFirstPage)
      } else {
         eventStatisticsAdapter.loadMoreComplete()
      }
      if (isFirstPage) {
         eventStatisticsAdapter.setEnableLoadMore(true)
      }
   }

   /**
    * Each reply replaces the whole list, and a null or empty result leaves it empty, which
    * triggers the toast on the type button.
    */
   override fun getEventTypeList(result: MutableList<EventTypeBean>?) {
      eventNameData.clear()
      if (!result.isNullOrEmpty()){
         eventNameData.addAll(result)
      }
   }

   /**
    * 初始化事件选择器
    */
   private val optionsPickerView by lazy {
      //条件选择器
      OptionsPickerBuilder(this,
          OnOptionsSelectListener { options1, option2, options3, v ->
             //返回的分别是三个级别的选中位置
             eventTypeBean = eventNameData[options1]
             // options1 indexes eventNameData, the same list handed to setPicker, so the selected
             // position maps straight to a bean.
             val tvOptions = headerView.findViewById<TextView>(R.id.event_name_tv)
             tvOptions.text = eventTypeBean?.getPlanTypeName()
          })
          .isCenterLabel(false)
          .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
          .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))  //设置分割线的颜色
          .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
          .setDecorView(null)
          .build<EventTypeBean>()
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // The result is used only on RESULT_OK for request 1115 with an intent present, and the
      // "data" extra is cast to HouseTreeBean.
      if (resultCode == Activity.RESULT_OK && requestCode == 1115 && data != null) {
         houseTreeBean = data.getSerializableExtra("data") as HouseTreeBean
         val tvHouse = headerView.findViewById<TextView>(R.id.house_tv)
         tvHouse.text = houseTreeBean?.name
      }
   }

   /**
    * Opens a year-month-day picker limited to the range from the first day of 2000 to today. The
    * picked Date is stored in the target view's tag, and the formatted text is shown in that view.
    */
   private fun choiceTime(view: View){
      val earlyDate = Calendar.getInstance()
      earlyDate.set(2000, 0, 1)
      val now = Calendar.getInstance()
      now.time = Date()
      val timePickerView = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
            //选中事件回调
            val selectText = simpleDateFormat.format(date)
            view as TextView
            // The tag is set before the comparison, so the check below sees the date just picked.
            val previousTag = view.tag
            view.tag = date
            val startTime = headerView.findViewById<TextView>(R.id.start_time_tv).tag
            if (startTime != null) {
               val endTime = headerView.findViewById<TextView>(R.id.end_time_tv).tag
               if (endTime != null) {
                  // For example, picking a start one day later than the chosen end triggers this
                  // toast, and the visible text is left unchanged.
                  if ((startTime as Date).after(endTime as Date)) {
                     view.tag = previousTag
                     CommonToast.getInstance("开始时间应小于等于结束时间").show()
                     return@OnTimeSelectListener
                  }
               }
            }
            view.text = selectText
         })
         .setType(booleanArrayOf(true, true, true, false, false, false))
         .setOutSideCancelable(false)
         .setRangDate(earlyDate,now)
         .setLabel("年", "月", "日", "时", "分", "秒")
         .build()
      timePickerView.setDate(now)
      // The view passed to show comes back as the callback's view argument, which is how one
      // picker serves both time fields.
      timePickerView.show(view)
   }


}
