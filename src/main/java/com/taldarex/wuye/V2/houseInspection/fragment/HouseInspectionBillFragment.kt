/*
 * Shows one page of house-inspection bills for a single bill status and project, loaded page by
 * page through HouseInspectionPresenter and drawn by HouseInspectionBillAdapter. Tapping a
 * TextView inside a row dispatches on the view's visible text. The action either calls the
 * presenter (start inspection, cancel claim, fetch delivery dictionaries) or opens a detail
 * activity directly. Presenter results return through the view callbacks, which remove the row at
 * operationIndex or open delivery screens for currBillBean. Every activity is launched with
 * request code 1128, and onActivityResult only uses the returned status to ask the host activity
 * to refresh its home.
 */
package com.taldarex.wuye.V2.houseInspection.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.Base.BaseFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionBillActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionDeliverActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionRectifyActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionReviewActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionSignDoubleActivity
import com.taldarex.wuye.V2.houseInspection.activity.HouseInspectionStartActivity
import com.taldarex.wuye.V2.houseInspection.adapter.HouseInspectionBillAdapter
import com.taldarex.wuye.V2.houseInspection.bean.DeliverContentBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionBillView
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionDeliverView
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionOperationView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.fragment_my_house_inspection_bill.*
import java.io.Serializable

class HouseInspectionBillFragment : BaseFragment<HouseInspectionPresenter>(),
    HouseInspectionBillView,
    HouseInspectionOperationView,
    HouseInspectionDeliverView
{
    // Default tab status, replaced in initData from the arguments; it is sent as the filter in
    // every request and also decides the "验房" branch in onItemClick.
    private var status:String = "已申领"
    // Stays empty if the argument is missing, and requestData then shows a toast instead of
    // loading.
    private var projectId :String = ""
    private val adapter:HouseInspectionBillAdapter = HouseInspectionBillAdapter(R.layout.item_house_inspection_bill_layout)
    // Position of the row whose start or cancel request is in flight; the result callbacks remove
    // the row at this index, so it is set before the presenter call.
    private var operationIndex = 0
    // Bill of the most recently tapped row, read later by getDictionaryList and onActivityResult,
    // which run only after an asynchronous reply or a returning activity.
    private var currBillBean:HouseInspectionBillBean? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh restarts from page 1 and turns off load-more while that request runs.
        mSwipeRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            requestData()
            adapter.setEnableLoadMore(false)
        }
        // Load-more requests whatever mPageNum currently holds, which getHouseInspectionBillData
        // set from the previous page.
        adapter.setOnLoadMoreListener({
            requestData()
        }, mRecyclerView)
        // Only TextView children dispatch, and the label text itself is the action key, so the
        // strings matched in onItemClick must equal the labels the adapter shows.
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener{
            _, view, position ->
            if(view is TextView){
                onItemClick(view.text.toString(),position)
            }
        }
    }

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(),this)
    }

    override fun initData() {
        // The status argument is required here, while projectId falls back to an empty string.
        status = arguments!!.getString("status")!!
        projectId = arguments!!.getString("projectId")?: ""
        adapter.setStatus(status)
        LogUtils.d("HouseInspectionBill","initData:$status")
    }

    // Reloads from page 1 on every resume, including the return from any activity launched here,
    // so rows changed elsewhere are shown fresh.
    override fun onResume() {
        super.onResume()
        LogUtils.d("HouseInspectionBill","onResume:${status}")
        resetToFirstLoad(true)
        mPageNum = 1
        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_house_inspection_bill
    }

    // Page to request next; 1 is the first page, reset on refresh and resume and otherwise
    // replaced by the value putData returns.
    private var mPageNum = 1
    private var mPageSize = 10
    // For example, status "已申领" on page 2 sends billStatusEnum=已申领, pageNum=2, pageSize=10 and the
    // project ID to the presenter.
    fun requestData(){
        if (projectId.isBlank()){
            CommonToast.getInstance("未获取到项目ID").show()
            return
        }
        val param = mutableMapOf<String,String>()
        param["billStatusEnum"] = status
        param["pageNum"] = mPageNum.toString()
        param["pageSize"] = mPageSize.toString()
        param["projectId"] = projectId
        mPresenter.getHouseInspectionBillByStatus(param)
    }

    // Also ends the swipe-refresh spinner, because the refresh listener only starts a request.
    override fun stopLoading() {
        super.stopLoading()
        if (mSwipeRefreshLayout.isRefreshing){
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getHouseInspectionBillData(data: PagingBean<HouseInspectionBillBean>) {
        // putData gets the adapter, this page's items, the current page and the page size, and its
        // return value becomes the next page number.
        mPageNum = putData(adapter, data.datas,mPageNum,mPageSize)
    }

    // The bean is saved to currBillBean before branching so that later callbacks know which bill
    // was acted on.
    fun onItemClick(action:String,position: Int){
        val bean = adapter.data[position] as HouseInspectionBillBean
        currBillBean = bean
        when(action){
            "验房"->{
                // In the "已申领" tab the server must first start the inspection, and
                // startHouseInspectionResult then opens the page; other tabs open it directly.
                if (status == "已申领"){
                    resetToFirstLoad(true)
                    operationIndex = position
                    mPresenter.startHouseInspection(bean.id)
                }else{
                    toStartHouseInspectionPage(bean)
                }
            }
            "取消申领"->{
                resetToFirstLoad(true)
                operationIndex = position
                mPresenter.cancelReceive(bean.id)
            }
            "整改"->{
                // Rectify and review both receive the bill converted to HouseInspectionInfoBean
                // under the "HouseInfo" key.
                val intent = Intent(requireContext(), HouseInspectionRectifyActivity::class.java)
                intent.putExtra("HouseInfo", billInfoToHouseInfo(bean) as Serializable)
                startActivityForResult(intent, 1128)
            }
            "复验"->{
                val intent = Intent(requireContext(), HouseInspectionReviewActivity::class.java)
                intent.putExtra("HouseInfo", billInfoToHouseInfo(bean) as Serializable)
                startActivityForResult(intent, 1128)
            }
            "交付"->{
                // Delivery first loads the two dictionary types; getDictionaryList picks the
                // screen once they arrive.
                resetToFirstLoad(true)
                mPresenter.getDeliverContentList("验房表种类","交付内容")
            }
        }
    }

    // Does nothing if no row was tapped. When both converted lists are empty, it opens the signing
    // page; otherwise it opens the delivery page. Both get the same bill ID and lists.
    override fun getDictionaryList(data: Map<String, List<DictionaryTypeBean>>) {
        if (currBillBean != null){
            val meterList = mPresenter.transferDictionaryList(data["验房表种类"]?: mutableListOf())
            val deliverList = mPresenter.transferDictionaryList(data["交付内容"]?:mutableListOf())
            if (meterList.isEmpty() && deliverList.isEmpty()){
                val intent = Intent(mContext, HouseInspectionSignDoubleActivity::class.java)
                intent.putExtra("billId",currBillBean!!.id)
                intent.putExtra("meterData",meterList as ArrayList<DeliverContentBean>)
                intent.putExtra("deliverData",deliverList as ArrayList<DeliverContentBean>)
                startActivityForResult(intent, 1128)
            }else{
                val intent = Intent(mContext, HouseInspectionDeliverActivity::class.java)
                intent.putExtra("billId",currBillBean!!.id)
                intent.putExtra("meterData",meterList as ArrayList<DeliverContentBean>)
                intent.putExtra("deliverData",deliverList as ArrayList<DeliverContentBean>)
                startActivityForResult(intent, 1128)
            }
        }
    }

    /**
     * 取消申领成功
     */
    override fun cancelReceiveResult(data: String?) {
        CommonToast.getInstance("取消申领成功").show()
        // Removes the cancelled row at operationIndex instead of reloading the page (the whole
        // list is redrawn: removing the last row also drops the load-more footer).
        adapter.data.removeAt(operationIndex)
        adapter.notifyDataSetChanged()
    }

    /**
     * 开始验房成功
     */
    override fun startHouseInspectionResult(data: String?) {
        CommonToast.getInstance("开始验房成功").show()
        // The bean is read before removal so the start page can still be opened for it.
        val bean = adapter.data[operationIndex] as HouseInspectionBillBean
        adapter.data.removeAt(operationIndex)
        adapter.notifyDataSetChanged()
        toStartHouseInspectionPage(bean)
    }


    private fun toStartHouseInspectionPage(billBean:HouseInspectionBillBean){
        val intent = Intent(requireContext(), HouseInspectionStartActivity::class.java)
        val houseBean = billInfoToHouseInfo(billBean)
        intent.putExtra("HouseInfo", houseBean as Serializable)
        startActivityForResult(intent, 1128)
    }

    // Copies the identifying fields, turning null name, type name, project name and create time
    // into empty strings.
    private fun billInfoToHouseInfo(billBean:HouseInspectionBillBean):HouseInspectionInfoBean{
        val houseBean = HouseInspectionInfoBean()
        houseBean.id = billBean.id
        houseBean.houseId = billBean.houseId
        houseBean.houseName = billBean.houseName?: ""
        houseBean.houseTypeId = billBean.houseTypeId
        houseBean.houseTypeName = billBean.houseTypeName?: ""
        houseBean.projectId = billBean.projectId
        houseBean.projectName = billBean.projectName?: ""
        houseBean.createTime = billBean.createTime?: ""
        houseBean.code = billBean.code
        return houseBean
    }

    // Only OK results from request 1128 that carry a "status" extra are handled.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK){
            return
        }
        if (requestCode == 1128 && data != null && data.hasExtra("status")){
            var state = data.getStringExtra("status")
            if(currBillBean != null){
                // For bills that allow delivery, the returned status is adjusted by tab. In "待整改",
                // a returned "已交付" becomes "待整改". In "待复验", a returned "待交付" becomes "已交付" when
                // the bill's deliverStatus is already "已交付".
                if (currBillBean!!.deliverAllowed){
                    if (status == "待整改" && state == "已交付"){
                        state = "待整改"
                    }else if (status =="待复验" && state == "待交付" && currBillBean!!.deliverStatus =="已交付"){
                        state = "已交付"
                    }
                }
                // Only a final "已交付" sets the refresh flag, and only when the host is
                // HouseInspectionBillActivity.
                if (state == "已交付"){
                    val mHouseInspectionBillActivity = requireActivity()
                    if (mHouseInspectionBillActivity is HouseInspectionBillActivity){
                        mHouseInspectionBillActivity.setRefreshHome(true)
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Stores status and projectId under the keys initData reads; creating the fragment without
         * this leaves status missing.
         */
        fun newInstance(status:String,projectId:String):Fragment{
            val fragment = HouseInspectionBillFragment()
            val bundle = Bundle()
            bundle.putString("status",status)
            bundle.putString("projectId",projectId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
