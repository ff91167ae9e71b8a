/*
 * Adds a certificate to a project ("projectId", "projectName") or edits one ("item"): type from the
 * server's type list, code, authority, dates, permanent or not, annual review, responsible person
 * (the signed-in user), storage location, remark and photos. Saving goes through
 * CertificatePhotoPresenter, which uploads the new photos first; success ends with RESULT_OK.
 */
package com.taldarex.wuye.V3.certificatephoto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateTypeBean
import com.taldarex.wuye.V3.certificatephoto.model.CertificatePhotoModel
import com.taldarex.wuye.V3.certificatephoto.presenter.CertificatePhotoPresenter
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.V3.certificatephoto.view.AddCertificatePhotoView
import com.taldarex.wuye.V3.certificatephoto.view.CertificatePhotoTypeView
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.databinding.ActivityAddCertificatePhotoBinding
import com.taldarex.wuye.widget.CommonToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements both the save view and the type-list view so one CertificatePhotoPresenter serves
 * both, and acts as the add-cell listener of the photo grid.
 */
class AddCertificatePhotoActivity : BaseViewBindActivity<ActivityAddCertificatePhotoBinding, CertificatePhotoPresenter>(),
    AddCertificatePhotoView, CertificatePhotoTypeView, AddDeleteItemAdapter.AddItemListener {

    /**
     * Non-null only in edit mode; it decides whether save sends an id and calls update instead of
     * add.
     */
    private var item: CertificatePhotoItemBean? = null
    private var projectId = ""
    private var projectName = ""
    /**
     * Set by the picker or from the edited item; save checks this id, not the label text.
     */
    private var licenseTypeId = ""
    /**
     * Backing list for the picker. It is refilled whenever a type list arrives, so picker indexes
     * stay aligned with it.
     */
    private val types = mutableListOf<CertificateTypeBean>()
    /**
     * Shared with the adapter. Existing photos carry a fileId and an empty path; camera photos
     * carry a path and an empty fileId.
     */
    private val picList = mutableListOf<FileBean>()
    /**
     * Where the camera writes the pending photo; it is kept across recreation through the
     * saved-state bundle.
     */
    private var photoPath = ""
    private lateinit var photographAdapter: PhotographAdapter
    /**
     * Every picked date is written into its label in this pattern, and save sends the label text
     * as is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Built on first use. The callback indexes types by the picked option, so types must be filled
     * before the picker is shown, as getCertificateTypeList does.
     */
    private val typePicker: OptionsPickerView<CertificateTypeBean> by lazy {
        SelectDialogUtil.initOptionDialog(this) { options1, _, _, _ ->
            licenseTypeId = types[options1].id
            mViewBinding.licenseTypeNameTv.text = types[options1].name
        }
    }

    override fun getmViewBinding() = ActivityAddCertificatePhotoBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = CertificatePhotoPresenter()
        mPresenter.initPresenter(CertificatePhotoModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        photographAdapter = AddDeleteItemBuilder(this)
            .setItemlayoutResId(R.layout.item_photograph_layout)
            .setAddlayoutResId(R.layout.new_photograph_layout)
            .setAddId(R.id.add_new_picture)
            .setDeleteId(R.id.btn_delete)
            .setMaxNum(9)
            .setAddOnClickListener(this)
            .setData(picList)
            .create(PhotographAdapter::class.java)
        mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.mRecyclerView.adapter = photographAdapter
        // Types are fetched from the server on every tap, and the picker opens only when the reply
        // arrives.
        mViewBinding.licenseTypeNameLayout.setOnClickListener { mPresenter.getCertificateTypeList() }
        mViewBinding.issuDateLayout.setOnClickListener { pickDate(mViewBinding.issuDateTv) }
        mViewBinding.validityPeriodLayout.setOnClickListener { pickDate(mViewBinding.validityPeriodTv) }
        mViewBinding.annualReviewDateLayout.setOnClickListener { pickDate(mViewBinding.annualReviewDateTv) }
        // Permanent hides the validity date, and annual review "no" hides the review date; in
        // those cases save ignores the hidden label's text.
        mViewBinding.isPermanentLayout.setOnCheckedChangeListener { _, checkedId ->
            mViewBinding.validityPeriodLayout.visibility = if (checkedId == R.id.isPermanent_yes) View.GONE else View.VISIBLE
        }
        mViewBinding.annualReviewLayout.setOnCheckedChangeListener { _, checkedId ->
            mViewBinding.annualReviewDateLayout.visibility = if (checkedId == R.id.annualReview_yes) View.VISIBLE else View.GONE
        }
        mViewBinding.btnConfirm.setOnClickListener { save() }
    }

    override fun initData() {
        // Edit mode when an item is passed; otherwise project id and name come from the extras.
        item = intent.getSerializableExtra("item") as? CertificatePhotoItemBean
        val bean = item
        // Defaults to the signed-in user; further down, only a non-blank stored name replaces it.
        mViewBinding.responsibleTv.text = UserInfoUtil.getInstance().name
        if (bean == null) {
            projectId = intent.getStringExtra("projectId") ?: ""
            projectName = intent.getStringExtra("projectName") ?: ""
            // A new certificate starts as not permanent and with no annual review.
            mViewBinding.isPermanentNo.isChecked = true
            mViewBinding.annualReviewNo.isChecked = true
        } else {
            projectId = bean.projectId ?: ""
            projectName = bean.projectName ?: ""
            licenseTypeId = bean.licenseTypeId ?: ""
            mViewBinding.licenseNameTv.setText(bean.licenseName)
            mViewBinding.licenseTypeNameTv.text = bean.licenseTypeName
            mViewBinding.licenseCodeTv.setText(bean.licenseCode)
            mViewBinding.issuAuthorityTv.setText(bean.issuAuthority)
            mViewBinding.issuDateTv.text = bean.issuDate
            mViewBinding.validityPeriodTv.text = bean.validityPeriod
            mViewBinding.annualReviewDateTv.text = bean.annualReviewDate
            mViewBinding.storageLocationTv.setText(bean.storageLocation)
            mViewBinding.remarkTv.setText(bean.remark)
            if (!bean.responsible.isNullOrBlank()) mViewBinding.responsibleTv.text = bean.responsible
            (if (bean.isPermanent() == true) mViewBinding.isPermanentYes else mViewBinding.isPermanentNo).isChecked = true
            (if (bean.annualReview == true) mViewBinding.annualReviewYes else mViewBinding.annualReviewNo).isChecked = true
            // Existing photos enter with their server id and an empty path, unlike new camera
            // shots.
            bean.fileDocVOS?.forEach { doc ->
                picList.add(FileInfoBean().apply { fileId = doc.id ?: ""; url = doc.url; name = doc.name; path = "" })
            }
            photographAdapter.notifyDataSetChanged()
        }
        mViewBinding.projectNameTv.text = projectName
    }

    private fun pickDate(target: TextView) {
        // The picked date lives only in the label text.
        SelectDialogUtil.choiceTimeDialog(this) { date, _ -> target.text = dateFormat.format(date) }
    }

    private fun save() {
        val name = mViewBinding.licenseNameTv.text.toString().trim()
        val permanent = mViewBinding.isPermanentYes.isChecked
        val annualReview = mViewBinding.annualReviewYes.isChecked
        // Checks run in this order and only the first failure is shown: with no name and no
        // photos, only the name message appears.
        val message = when {
            projectId.isBlank() -> "项目信息为空!"
            name.isBlank() -> "请输入证照名称!"
            licenseTypeId.isBlank() -> "请选择证照类型!"
            !permanent && mViewBinding.validityPeriodTv.text.isBlank() -> "请选择有效期!"
            annualReview && mViewBinding.annualReviewDateTv.text.isBlank() -> "请选择年审日期!"
            picList.isEmpty() -> "请添加证照照片!"
            else -> null
        }
        if (message != null) {
            CommonToast.getInstance(message).show()
            return
        }
        val json = JsonObject()
        // An id is sent only when editing.
        item?.let { json.addProperty("id", it.id) }
        json.addProperty("projectId", projectId)
        json.addProperty("projectName", projectName)
        json.addProperty("licenseName", name)
        json.addProperty("licenseTypeId", licenseTypeId)
        json.addProperty("licenseTypeName", mViewBinding.licenseTypeNameTv.text.toString())
        json.addProperty("licenseCode", mViewBinding.licenseCodeTv.text.toString().trim())
        json.addProperty("issuAuthority", mViewBinding.issuAuthorityTv.text.toString().trim())
        json.addProperty("issuDate", mViewBinding.issuDateTv.text.toString())
        json.addProperty("permanent", permanent)
        // Hidden fields are sent as empty strings, so a date left in a hidden label is not saved.
        json.addProperty("validityPeriod", if (permanent) "" else mViewBinding.validityPeriodTv.text.toString())
        json.addProperty("annualReview", annualReview)
        json.addProperty("annualReviewDate", if (annualReview) mViewBinding.annualReviewDateTv.text.toString() else "")
        json.addProperty("responsible", mViewBinding.responsibleTv.text.toString())
        // Editing keeps the stored responsible id; a new certificate uses the signed-in user's id.
        json.addProperty("responsibleId", item?.responsibleId ?: UserInfoUtil.getInstance().userId)
        json.addProperty("storageLocation", mViewBinding.storageLocationTv.text.toString().trim())
        json.addProperty("remark", mViewBinding.remarkTv.text.toString().trim())
        // Every entry is sent as FileInfoBean. Anything else is rebuilt from its path with an
        // empty fileId, the same shape camera photos already have.
        val files = picList.map { it as? FileInfoBean ?: FileInfoBean().apply { path = it.path; fileId = "" } }
        resetToFirstLoad()
        if (item == null) {
            mPresenter.addCertificatePhoto(json, files)
        } else {
            mPresenter.updateCertificatePhoto(json, files)
        }
    }

    override fun addItem(adapter: AddDeleteItemAdapter<Any>?) {
        // Only the latest path is kept; a second tap before a result replaces it.
        photoPath = Utils.takePhoto(this)
    }

    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多添加${maxNum}张照片").show()
    }

    /**
     * Android may recreate this activity while the camera is in front; saving the path lets
     * onActivityResult still find the photo.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keeps the current value when the bundle holds none.
        photoPath = savedInstanceState.getString("photoPath") ?: photoPath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File.length() is 0 for an empty or missing file, as after a cancelled shot, so such
        // results add nothing.
        if (requestCode == Constants.CAMERA_TAKE_PHOTO && resultCode == RESULT_OK && File(photoPath).length() > 0) {
            picList.add(FileInfoBean().apply { path = photoPath; fileId = "" })
            photographAdapter.notifyDataSetChanged()
        }
    }

    override fun getCertificateTypeList(data: List<CertificateTypeBean>) {
        // An empty list shows a toast and leaves the previous types and the picker untouched.
        if (data.isEmpty()) {
            CommonToast.getInstance("暂无证照类型!").show()
            return
        }
        types.clear()
        types.addAll(data)
        typePicker.setPicker(types)
        typePicker.show()
    }

    override fun addCertificatePhoto(data: String) {
        CommonToast.getInstance("新增证照成功!").show()
        // RESULT_OK tells the opening screen the save succeeded; update ends the same way.
        setResult(RESULT_OK)
        finish()
    }

    override fun updateCertificatePhoto(data: String) {
        CommonToast.getInstance("修改证照成功!").show()
        setResult(RESULT_OK)
        finish()
    }
}
