/*
 * Shows a paged list of certificate records filtered by a status string from its arguments, inside
 * a host activity that implements CertificatePhotoMainView and supplies the selected project id.
 * Requests go through CertificatePhotoPresenter, which reports back through
 * getCertificatePhotoList, userPro and cancelCertificatePhoto on this fragment. The page field is
 * shared state: refresh, project change, an OK result from the detail or edit screen, and a
 * successful cancel all reset it to 1. Load-more sends it unchanged and lets putData choose its
 * next value. Tapping a row opens detail or edit screens for a result, and the cancel button sends
 * dialog input to the presenter.
 */
package com.taldarex.wuye.V3.certificatephoto.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseViewBindFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.putData
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import com.taldarex.wuye.V3.certificatephoto.activity.AddCertificatePhotoActivity
import com.taldarex.wuye.V3.certificatephoto.activity.CertificatePhotoDetailActivity
import com.taldarex.wuye.V3.certificatephoto.adapter.CertificatePhotoListAdapter
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.dialog.CancelCertificatePhotoDialog
import com.taldarex.wuye.V3.certificatephoto.model.CertificatePhotoModel
import com.taldarex.wuye.V3.certificatephoto.presenter.CertificatePhotoPresenter
import com.taldarex.wuye.V3.certificatephoto.view.CancelCertificatePhotoView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoListView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoMainView
import com.taldarex.wuye.databinding.FragmentCertificatePhotoLayoutBinding
import com.taldarex.wuye.widget.CommonToast

class CertificatePhotoFragment : BaseViewBindFragment<FragmentCertificatePhotoLayoutBinding,CertificatePhotoPresenter>(),HouseTreeView,CertificatePhotoListView,
    CancelCertificatePhotoView {

    /**
     * Assigned in initView only when the host activity implements CertificatePhotoMainView; every
     * request and callback path reads it, so the host must implement that interface.
     */
    private lateinit var certificatePhotoMainView:CertificatePhotoMainView

    private val adapter = CertificatePhotoListAdapter(R.layout.item_certificate_photo_layout)

    /**
     * Page number sent with the next request; 1 means the list is being rebuilt from the top.
     */
    private var page=1

    /**
     * Rows per request, sent to the server and also given to putData to judge paging.
     */
    private var size=10

    /**
     * Filled from arguments in initData; the value "全部" sends no licenseState, so the list is not
     * filtered by state.
     */
    private var status=""

    /**
     * Lets onResume load only once for most statuses instead of on every return to the screen.
     */
    var isFirstResume=true

    /**
     * Built on first use, so it needs the fragment attached to a context at the first cancel tap.
     */
    private val cancelDialog:CancelCertificatePhotoDialog by lazy {
        CancelCertificatePhotoDialog(requireContext()).apply {
            // the dialog hands back the cancel input, which is passed on to the presenter
            deleteListener = { id, time, reason ->
                mPresenter?.cancelCertificatePhoto(id, time, reason)
            }
        }
    }

    companion object{

        const val KEY="STATUS"

        /**
         * Stores status under KEY; initData reads it with !!, so the fragment must be created with
         * this key present.
         */
        fun newInstance(status:String):CertificatePhotoFragment{
            val fragment=CertificatePhotoFragment()
            fragment.arguments=Bundle().also {
                it.putString(KEY,status)
            }
            return fragment
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCertificatePhotoLayoutBinding {
        return FragmentCertificatePhotoLayoutBinding.inflate(inflater,container,false)
    }

    override fun initPresenter() {
        mPresenter= CertificatePhotoPresenter()
        // The fragment itself is passed as the view, so presenter results come back to the
        // callbacks below.
        mPresenter?.initPresenter(CertificatePhotoModel(),this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireActivity().apply {
            if (this is CertificatePhotoMainView){
                certificatePhotoMainView=this
            }
        }

        mViewBinding?.mRecyclerView?.layoutManager= LinearLayoutManager(requireContext())
        mViewBinding?.mRecyclerView?.adapter=adapter

        // A blank project id makes no request, so nothing calls stopLoading and the spinner is
        // switched off here.
        mViewBinding?.swipeRefreshLayout?.setOnRefreshListener {
            val projectId = certificatePhotoMainView.getSelectProjectId()

            if (projectId.isNotBlank()){
                page = 1
                requestData(projectId)
            }else{
                mViewBinding?.swipeRefreshLayout?.isRefreshing=false
                CommonToast.getInstance("项目Id为空!").show()
            }
        }

        // Keeps the current page, which putData advanced after the previous result.
        adapter.setOnLoadMoreListener({
            val projectId = certificatePhotoMainView.getSelectProjectId()

            if (projectId.isNotBlank()){
                requestData(projectId)
            }else{
                CommonToast.getInstance("项目Id为空!").show()
            }
        },mViewBinding?.mRecyclerView)

        adapter.setOnItemClickListener { adapter, view, position ->

            val item=adapter.data[position] as CertificatePhotoItemBean

            val intent=Intent(requireContext(),CertificatePhotoDetailActivity::class.java)

            intent.putExtra("id",item.id)
            // Request code 101 is matched in onActivityResult to reload after the detail screen
            // returns OK.
            startActivityForResult(intent,101)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->

            val rid=view.id

            val item=adapter.data[position] as CertificatePhotoItemBean

            when (rid) {
                R.id.btn_cancel -> {
                    //注销
                    if (item.id.isNullOrBlank()){
                        CommonToast.getInstance("未获取到证照信息Id!").show()
                        return@setOnItemChildClickListener
                    }

                    // The blank check above makes the !! hold here.
                    cancelDialog.show(item.id!!)
                }
                R.id.btn_edit -> {
                    //编辑
                    val intent=Intent(requireContext(),AddCertificatePhotoActivity::class.java)

                    intent.putExtra("item",item)
                    // Request code 103 reloads the list when editing returns OK.
                    startActivityForResult(intent,103)
                }
            }
        }
    }

    override fun initData() {
        status= arguments?.getString(KEY)!!
        LogUtils.d("CertificatePhotoList","$status initData")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("CertificatePhotoList","$status onResume")

        // The "注销" tab reloads on every resume; the other tabs load only on the first resume.
        if (status == "注销"){
            onLazyLoad()
            return
        }

        if (isFirstResume){
            isFirstResume=false
            //第一次进入，进行懒加载
            onLazyLoad()
        }
    }

    /**
     * With no project selected, it uses the presenter overload that takes only status, page and
     * size.
     */
    private fun onLazyLoad() {
        page = 1
        val projectId = certificatePhotoMainView.getSelectProjectId()

        if (projectId.isBlank()) {
            mPresenter?.getCertificatePhotoList(status,page, size)
        } else {
            requestData(projectId)
        }
    }

    override fun stopLoading() {
        super.stopLoading()

        if (mViewBinding?.swipeRefreshLayout?.isRefreshing==true){
            mViewBinding?.swipeRefreshLayout?.isRefreshing=false
        }
    }

    fun refreshDataByProjectId(projectId:String){
        if (projectId.isBlank()){
            CommonToast.getInstance("项目Id为空!").show()
            return
        }

        page = 1
        resetToFirstLoad(true)
        requestData(projectId)
    }

    /**
     * Example: page 1, size 10, projectId "p" and status "全部" give
     * {"page":1,"size":10,"projectId":"p"}; any other status also adds "licenseState".
     */
    fun requestData(projectId: String) {
        val map = JsonObject()
        map.addProperty("page", page)
        map.addProperty("size", size)
        map.addProperty("projectId", projectId)
        if (status != "全部"){
            map.addProperty("licenseState",status)
        }
        mPresenter?.getCertificatePhotoList(map)
    }

    override fun getCertificatePhotoList(data: CertificatePhotoBean?) {
        data?.let {
            // The returned value becomes the page for the next load-more request.
            page=putData(adapter,it.licenseInfoList?.datas,page,size)
            // Hands the per-state totals to the host together with this tab's status.
            certificatePhotoMainView.resetStateCount(status,it.licenseSumByState)
        }
    }

    override fun userPro(houseTreeBeans: MutableList<HouseTreeBean>) {
        certificatePhotoMainView.putProjectList(houseTreeBeans)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed returns leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 101){
            refreshDataByProjectId(certificatePhotoMainView.getSelectProjectId())
        }

        if (requestCode == 103){
            refreshDataByProjectId(certificatePhotoMainView.getSelectProjectId())
        }
    }

    override fun cancelCertificatePhoto(cancelId: String) {
        CommonToast.getInstance("注销证照信息成功!").show()

        // Unlike refreshDataByProjectId, this path does not check for a blank project id before
        // reloading page 1.
        val projectId = certificatePhotoMainView.getSelectProjectId()

        page = 1
        requestData(projectId)
    }
}
