/*
 * Shows one certificate record and lets the user cancel or edit it. initData reads the "id" extra
 * and asks the presenter for the detail. The presenter answers through getCertificatePhotoDetail,
 * which fills the views, the photo grid and the creator/modifier list, and stores the record in
 * detailBean. The cancel button opens a dialog whose listener calls the presenter, and success
 * comes back through cancelCertificatePhoto. Editing opens AddCertificatePhotoActivity with
 * request code 103. Both a successful cancel and a successful edit end this screen with RESULT_OK.
 */
package com.taldarex.wuye.V3.certificatephoto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V3.certificatephoto.adapter.CertificatePhotoOtherInfoAdapter
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateOtherInfo
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.dialog.CancelCertificatePhotoDialog
import com.taldarex.wuye.V3.certificatephoto.model.CertificatePhotoModel
import com.taldarex.wuye.V3.certificatephoto.presenter.CertificatePhotoPresenter
import com.taldarex.wuye.V3.certificatephoto.view.CancelCertificatePhotoView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoDetailView
import com.taldarex.wuye.databinding.ActivityCertificatePhotoDetailBinding
import com.taldarex.wuye.widget.CommonToast

class CertificatePhotoDetailActivity : BaseViewBindActivity<ActivityCertificatePhotoDetailBinding, CertificatePhotoPresenter>()
    , CertificatePhotoDetailView, CancelCertificatePhotoView{

    /**
     * Holds the "id" intent extra, or an empty string when it is absent; it is sent to the
     * presenter unchanged.
     */
    private var id : String = ""
    private val otherInfoAdapter = CertificatePhotoOtherInfoAdapter(R.layout.item_certificate_photo_other_info_layout)
    private lateinit var photographAdapter: PhotographAdapter
    /**
     * photographAdapter is built over this same list, so the detail callback refills it in place
     * and notifies the adapter instead of creating a new one.
     */
    private val picList = mutableListOf<FileBean>()
    /**
     * Stays null until the detail callback runs; the cancel button checks it, while the edit
     * button passes it on even when it is null.
     */
    private var detailBean : CertificatePhotoItemBean?=null

    /**
     * Built on the first cancel tap. Its listener forwards the id, date and explanation entered in
     * the dialog to the presenter, and the outcome returns through cancelCertificatePhoto.
     */
    private val dialog by lazy { CancelCertificatePhotoDialog(this).apply {
        deleteListener = { cancelId, cancelDate, cancelExplain ->
            mPresenter.cancelCertificatePhoto(cancelId, cancelDate, cancelExplain)
        }
    } }

    override fun getmViewBinding(): ActivityCertificatePhotoDetailBinding = ActivityCertificatePhotoDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        photographAdapter = AddDeleteItemBuilder(this)
            .setItemlayoutResId(R.layout.item_small_photograph_layout)
            .setData(picList)
            .create(PhotographAdapter::class.java)
        mViewBinding.photoRecyclerView.apply {
            // Shows the photos three per row.
            layoutManager = GridLayoutManager(this@CertificatePhotoDetailActivity,3)
            adapter=photographAdapter
        }
        mViewBinding.otherInfoList.apply {
            layoutManager = LinearLayoutManager(this@CertificatePhotoDetailActivity)
            adapter = otherInfoAdapter
        }
        //重设按钮样式
        val bottomView = mViewBinding.bottomBtnLayout
        // Runs once here and again after the detail callback changes which buttons are visible.
        MaintainUtil.resetBottomButtonStyle(bottomView as ViewGroup)

        // Refuses to open the dialog until a record with a non-blank id has loaded, and shows a
        // different toast for each missing case.
        mViewBinding.btnCancel.setOnClickListener {
            if (detailBean==null){
                CommonToast.getInstance("未获取到证照信息!").show()
                return@setOnClickListener
            }
            if (detailBean!!.getId().isNullOrBlank()){
                CommonToast.getInstance("未获取到证照信息Id!").show()
                return@setOnClickListener
            }
            // The id was checked as non-blank just above, so the dialog always receives a real
            // value.
            dialog.show(detailBean!!.getId()!!)
        }
        mViewBinding.btnEdit.setOnClickListener {
            Intent(this@CertificatePhotoDetailActivity, AddCertificatePhotoActivity::class.java).apply {
                putExtra("item",detailBean)
                // Request code 103 is the one onActivityResult reacts to.
                startActivityForResult(this,103)
            }
        }
    }

    override fun initPresenter() {
        mPresenter=CertificatePhotoPresenter()
        mPresenter.initPresenter(CertificatePhotoModel(),this)
    }

    override fun initData() {
        id=intent.getStringExtra("id")?:""
        mPresenter.getCertificateDetail(id)
    }

    /**
     * A null result only clears detailBean and leaves the views as they were, so a later cancel
     * tap shows the first toast.
     */
    override fun getCertificatePhotoDetail(data: CertificatePhotoItemBean?) {
        detailBean=data
        if (data!=null){
            mViewBinding.stateTv.text=data.getState()
            mViewBinding.projectNameTv.text=data.getProjectName()
            //证照信息
            mViewBinding.licenseNameTv.text=data.getLicenseName()
            mViewBinding.licenseTypeNameTv.text=data.getLicenseTypeName()
            mViewBinding.licenseCodeTv.text=data.getLicenseCode()
            mViewBinding.issuAuthorityTv.text=data.getIssuAuthority()
            mViewBinding.issuDateTv.text=data.getIssuDate()
            //判断是否长期
            data.isPermanent().let {
                // Comparing with true treats both null and false as not permanent, in which case
                // the stored validity period is shown.
                if (it==true){
                    mViewBinding.validityPeriodTv.text="永久"
                }else{
                    mViewBinding.validityPeriodTv.text=data.getValidityPeriod()
                }
            }
            //判断是否年审
            data.getAnnualReview().let {
                // The review date row is shown only for records that need an annual review;
                // otherwise it is removed from the layout.
                if (it==true){
                    mViewBinding.annualReviewTv.text="是"
                    mViewBinding.annualReviewDateLayout.visibility=View.VISIBLE
                    mViewBinding.annualReviewDateTv.text=data.getAnnualReviewDate()
                }else{
                    mViewBinding.annualReviewTv.text="否"
                    mViewBinding.annualReviewDateLayout.visibility=View.GONE
                }
            }
            mViewBinding.responsibleTv.text=data.getResponsible()
            mViewBinding.storageLocationTv.text=data.getStorageLocation()
            mViewBinding.remarkTv.text=data.getRemark()
            //是否显示注销信息
            if (data.getState()=="注销"){
                mViewBinding.cancelInfoLayout.visibility=View.VISIBLE
                mViewBinding.cancelPersonTv.text=data.getCancelPerson()
                mViewBinding.cancelDateTv.text=data.getCancelDate()
                mViewBinding.cancelExplainTv.text=data.getCancelExplain()
                mViewBinding.btnCancel.visibility=View.GONE
                mViewBinding.btnEdit.visibility=View.GONE
            }else{
                mViewBinding.cancelInfoLayout.visibility=View.GONE
                mViewBinding.btnCancel.visibility=View.VISIBLE
                mViewBinding.btnEdit.visibility=View.VISIBLE
            }
            //重设按钮样式
            val bottomView = mViewBinding.bottomBtnLayout
            // The visible buttons may have changed above, so the bottom layout is re-styled again.
            MaintainUtil.resetBottomButtonStyle(bottomView as ViewGroup)
            val otherList= mutableListOf<CertificateOtherInfo>()
            // The creator row is always added; a null name or time appears as the text "null"
            // through the string template.
            otherList.add(CertificateOtherInfo("创建人:${data.getCreateName()}","创建时间:${data.getCreateTime()}"))
            // The modifier row is added only when both the name and the time are non-blank, so the
            // list has one or two rows.
            if (!data.getModifierName().isNullOrBlank() && !data.getModifierTime().isNullOrBlank()){
                otherList.add(CertificateOtherInfo("最后修改人:${data.getModifierName()}","最后修改时间:${data.getModifierTime()}"))
            }
            //设置图片
            picList.clear()
            if (!data.getFileDocVOS().isNullOrEmpty()){
                // The null check above makes the non-null assertion hold.
                picList.addAll(data.getFileDocVOS()!!)
            }
            photographAdapter.notifyDataSetChanged()
            // Replaces the whole list, so rows from an earlier load do not remain.
            otherInfoAdapter.setNewData(otherList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed edit leaves this screen open with its current data.
        if (resultCode!= RESULT_OK) return
        when(requestCode){
            103->{
                // After a successful edit this screen does not reload the detail; it passes
                // RESULT_OK back to its own caller and closes.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Called by the presenter once the cancellation succeeds; the screen then closes with
     * RESULT_OK in the same way as after an edit.
     */
    override fun cancelCertificatePhoto(cancelId: String) {
        //注销证照
        CommonToast.getInstance("注销证照信息成功!").show()
        setResult(RESULT_OK)
        finish()
    }
}
