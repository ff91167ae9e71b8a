/*
 * Lets a user record or view a rectification problem for one inspected house item: a responsible
 * company, a severity level, a text description and up to eight photos. Intent extras choose the
 * mode. In normal mode the presenter loads the company list and any locally cached problem. In
 * existing-rectification mode a detail request is made and the screen becomes read-only. Presenter
 * results arrive through the view callbacks, which fill houseInspectionSubmitData and the photo
 * lists. Saving validates the fields, builds or updates the submit record and passes it with the
 * photos to the presenter; every exit returns groupPosition, childPosition and an isRectify flag
 * to the caller.
 */
package com.taldarex.wuye.V2.houseInspection.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionInfoBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.presenter.HouseInspectionPresenter
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionProblemView
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean
import com.taldarex.wuye.V2.works.work_order.view.HouseOwnerView
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommSelectAlertDialog
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog
import kotlinx.android.synthetic.main.activity_report_problem.*

import java.io.File

/**
 * Open so subclasses can override saveData and cancelAndBack. It serves as the photo grid's add
 * listener and as both views the presenter reports to.
 */
open class ReportProblemActivity : BaseActivity<HouseInspectionPresenter>(), AddDeleteItemAdapter.AddItemListener,
    HouseInspectionProblemView, HouseOwnerView {
    override fun getLayoutId(): Int = R.layout.activity_report_problem

    private lateinit var photographAdapter: PhotographAdapter
    protected lateinit var houseInfo: HouseInspectionInfoBean
    /**
     * Every photo shown in the grid, whether cached or newly taken. The adapter is built on this
     * same list, so changing it and calling notifyDataSetChanged updates the grid.
     */
    protected val picList = arrayListOf<FileBean>()
    /**
     * Only the photos that came from the cached record; it is passed to the presenter alongside
     * picList when saving.
     */
    protected val cacheList = arrayListOf<FileInfoBean>()
    /**
     * Read from the intent; true selects the read-only mode that loads an existing rectification
     * by reformId.
     */
    private var isExitRectify = false

    private val degreeList = mutableListOf("轻微", "一般", "严重")

    /**
     * Stays null until getProblemInfoBeanCache supplies a record; null at save time means a new
     * record is inserted.
     */
    protected var houseInspectionSubmitData: HouseInspectionSubmitData? = null

    /**
     * Written when the camera is launched and read back in onActivityResult, so it must survive
     * between the two.
     */
    private var picturePath = ""
    private var companyId = ""

    protected var groupPosition = 0
    protected var childPosition = 0

    private val companyList = arrayListOf<HouseOwnerBean>()
    /**
     * sourceList keeps the unfiltered list from the first request, while companyList is what the
     * dialog currently shows and may hold search results.
     */
    private val sourceList = arrayListOf<HouseOwnerBean>()

    /**
     * Lazy, so each dialog is built on first use, after the activity exists.
     */
    private val companySelectAlertDialog by lazy { CommSelectAlertDialog<HouseOwnerBean>(this) }
    private val degreeSelectAlertDialog by lazy { CommSelectAlertDialog<String>(this) }

    override fun initPresenter() {
        mPresenter = HouseInspectionPresenter()
        mPresenter.initPresenter(HouseInspectionModel(), this)
    }

    /**
     * The grid adapter allows at most eight photos and sends add clicks to addItem.
     */
    override fun initView() {
        photographAdapter =
            AddDeleteItemBuilder(this)
                .setItemlayoutResId(R.layout.item_photograph_layout)
                .setAddlayoutResId(R.layout.new_photograph_layout)
                .setAddId(R.id.add_new_picture)
                .setDeleteId(R.id.btn_delete)
                .setMaxNum(8)
                .setAddOnClickListener(this)
                .setData(picList)
                .create(PhotographAdapter::class.java) as PhotographAdapter
        mRecyclerView.adapter = photographAdapter

        mRecyclerView.layoutManager = GridLayoutManager(this, 3)


        // Indexes companyList, the dialog's current possibly filtered list, so the index matches
        // what the user saw.
        val companySelect: (Int) -> Unit = {
            val bean = companyList[it]
            companyId = bean.customerId
            company_name_tv.text = bean.customer
        }

        val degreeSelect: (Int) -> Unit = {
            degree_tv.text = degreeList[it]
        }

        // Each search sends a new request; its results come back through queryHouseOwner, which
        // refreshes the open dialog.
        val searchListener: (String) -> Unit = {
            requestCompanyList(it)
        }

        btn_select_company.setOnClickListener {
            // An empty sourceList means the first request returned nothing or has not returned
            // yet, so no dialog opens.
            if (sourceList.size == 0) {
                CommonToast.getInstance("未获取到责任单位").show()
                return@setOnClickListener
            }

            // Refilling from sourceList drops the previous search filter each time the dialog
            // opens.
            companyList.clear()
            companyList.addAll(sourceList)
            companySelectAlertDialog.setHasSearch(true)
            companySelectAlertDialog.setSearchHint("请输入责任单位名称")
            companySelectAlertDialog.setSearchListener(searchListener)
            companySelectAlertDialog.setItemOnclickListener(companySelect)
            companySelectAlertDialog.setData(companyList)
            companySelectAlertDialog.show()
        }

        btn_select_degree.setOnClickListener {
            degreeSelectAlertDialog.setItemOnclickListener(degreeSelect)
            degreeSelectAlertDialog.setData(degreeList)
            degreeSelectAlertDialog.show()
        }

        btn_save.setOnClickListener {
            saveData()
        }


    }

    /**
     * Order matters: getIntentData sets houseInfo and isExitRectify, which loadLocalProblemCache
     * reads.
     */
    override fun initData() {
        getIntentData()
        loadLocalProblemCache()
    }

    protected fun getIntentData() {
        // An absent or differently typed extra makes this cast throw.
        houseInfo = intent.getSerializableExtra("HouseInfo") as HouseInspectionInfoBean
        groupPosition = intent.getIntExtra("groupPosition", 0)
        childPosition = intent.getIntExtra("childPosition", 0)
        isExitRectify = intent.getBooleanExtra("isExitRectify", false)
    }

    /**
     * A blank search such as "" or "  " omits customerName, so only projectId is sent and the full
     * list is requested.
     */
    private fun requestCompanyList(searchText: String = "") {
        val map = mutableMapOf<String, String>()
        map["projectId"] = houseInfo.projectId
        if (!searchText.isBlank()) {
            map["customerName"] = searchText
        }
        mPresenter.requestCompanyList(map)
    }

    private fun loadLocalProblemCache() {
        if (isExitRectify) {
            val reformId = intent.getStringExtra("reformId")
            // A missing or blank reformId leaves the screen editable and sends no request.
            if (!reformId.isNullOrBlank()) {
                resetToShowPic()
                resetToFirstLoad()
                mPresenter.getRectifyDetailById(reformId)
            }
        } else {

            // Companies are fetched unfiltered, then the cached problem is looked up by houseId,
            // roomTypeId and contentId.
            requestCompanyList()
            mPresenter.loadLocalProblemCache(
                houseInfo.houseId,
                houseInfo.roomTypeId,
                houseInfo.contentId
            )
        }
    }

    /**
     * Replaces the adapter with one that has no add or delete ids and no listener, so the grid
     * only displays picList. It also disables the selectors and the description field and hides
     * the save button.
     */
    private fun resetToShowPic() {
        titleLayout.setContentTitle("已有整改")
        photographAdapter =
            AddDeleteItemBuilder(this)
                .setItemlayoutResId(R.layout.item_photograph_layout)
                .setData(picList)
                .create(PhotographAdapter::class.java) as PhotographAdapter
        mRecyclerView.adapter = photographAdapter

        select_company_img.visibility = View.GONE
        select_degree_img.visibility = View.GONE

        btn_select_degree.isEnabled = false
        btn_select_company.isEnabled = false
        problem_tv.isEnabled = false


        btn_save_layout.visibility = View.GONE

        company_name_tv.hint = "暂无"
        degree_tv.hint = "暂无"
    }

    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        checkAddPhotoDialog()
    }

    private fun checkAddPhotoDialog() {
        AlertDialog.Builder(this)
            .setItems(arrayOf("拍照")) { _, _ ->
                checkTakePhoto()
            }.create().show()
    }

    /**
     * 拍照
     */
    private fun checkTakePhoto() {
        // The returned output path is kept so the file can be found when the camera result
        // arrives.
        val outPath = Utils.takePhoto(this, Constants.CAMERA_TAKE_PHOTO, 50)
        picturePath = outPath
    }

    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多拍${maxNum}照片").show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("picturePath", picturePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        picturePath = savedInstanceState.getString("picturePath") ?: picturePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves picList unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            Constants.CAMERA_TAKE_PHOTO -> {    //拍照返回
                // When FileUtil.checkPaths returns false for this path against picList, nothing is
                // added.
                if (!FileUtil.checkPaths(picList, picturePath)) {
                    return
                }
                val file = File(picturePath)
                val imageBean = FileInfoBean()
                imageBean.path = picturePath
                imageBean.name = file.name
                // New photos go into picList only, never into cacheList.
                picList.add(imageBean)
                photographAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inverse of degreeIntToString: "严重" gives 3, and any unknown label falls back to 1.
     */
    private fun degreeStringToInt(degree: String): Int = when (degree) {
        "一般" -> 2
        "严重" -> 3
        "轻微" -> 1
        else -> 1
    }

    /**
     * In read-only mode the right title button is hidden. Otherwise it becomes "清除", which
     * rightOnClick handles.
     */
    fun putData(houseInspectionSubmitData: HouseInspectionSubmitData) {
        if (isExitRectify) {
            titleLayout.setRightVisible(false)
        } else {
            titleLayout.setRightTitle("清除")
        }

        company_name_tv.text = houseInspectionSubmitData.company
        degree_tv.text = degreeIntToString(houseInspectionSubmitData.degree)
        problem_tv.setText(houseInspectionSubmitData.problemDesc)
        // Puts the cursor after the loaded text.
        problem_tv.setSelection(houseInspectionSubmitData.problemDesc.length)
        // Cached photos enter both lists; later captures enter only picList.
        if (!houseInspectionSubmitData.picList.isNullOrEmpty()) {
            picList.addAll(houseInspectionSubmitData.picList!!)
            cacheList.addAll(houseInspectionSubmitData.picList!!)
            photographAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Checks run in order: degree, then description, then photos. The first missing one shows a
     * toast and stops. The company is not required.
     */
    open fun saveData() {
        val company = company_name_tv.text.toString().trim()
        val degreeString = degree_tv.text.toString().trim()
        val problem = problem_tv.text.toString().trim()
        if (degreeString.isBlank()) {
            CommonToast.getInstance("请选择严重程度").show()
            return
        }
        if (problem.isBlank()) {
            CommonToast.getInstance("请输入问题描述").show()
            return
        }
        if (picList.isEmpty()) {
            CommonToast.getInstance("请添加图片").show()
            return
        }

        // True when no cached record was loaded; otherwise the existing record is updated in
        // place.
        val isInsert = houseInspectionSubmitData == null

        val saveData = houseInspectionSubmitData ?: HouseInspectionSubmitData()
        saveData.apply {
            // Marks the item as having a rectification, which cancelAndBack later reports.
            this.isRectify = true
            this.company = company
            this.companyId = this@ReportProblemActivity.companyId
            this.degree = degreeStringToInt(degreeString)
            this.problemDesc = problem
            this.problemResource = "首次验房"
        }
        resetHouseInfo(saveData)

        resetToFirstLoad()
        mPresenter.saveSubmitRectifyInfo(picList, cacheList, saveData, isInsert)
    }

    /**
     * Copies the house identifiers from houseInfo into the record; a null houseName becomes an
     * empty string.
     */
    protected fun resetHouseInfo(saveData: HouseInspectionSubmitData) {
        saveData.apply {
            houseId = houseInfo.houseId
            houseName = houseInfo.houseName ?: ""
            roomTypeId = houseInfo.roomTypeId
            rooTypeName = houseInfo.roomTypeName
            contentName = houseInfo.contentName
            contentId = houseInfo.contentId
        }
    }

    override fun leftOnClick() {
        cancelAndBack()
    }

    override fun rightOnClick() {
        // Confirming clears the data through cancelAndBack(true); the negative button does
        // nothing.
        TwoButtonDialog(this, "是否清除当前验房项目的整改数据?", false, object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                cancelAndBack(true)
            }

            override fun negativeClick() {

            }
        }).showDialog()
    }

    override fun onBackPressed() {
        cancelAndBack()
    }

    /**
     * The caller always gets RESULT_OK. With isDelete, a saved record is deleted and isRectify is
     * false. Otherwise the record's own isRectify is reported, or false when there is no record.
     * For example, leaving after a rectified cached record loads reports true.
     */
    protected open fun cancelAndBack(isDelete: Boolean = false) {
        val intent = Intent()
        var rectify = false
        if (houseInspectionSubmitData != null) {
            if (isDelete) {
                // Only a record that isSaved reports as persisted is deleted.
                if (houseInspectionSubmitData!!.isSaved) {
                    houseInspectionSubmitData!!.delete()
                }
            } else {
                rectify = houseInspectionSubmitData!!.isRectify
            }
        }

        intent.putExtra("isRectify", rectify)
        intent.putExtra("groupPosition", groupPosition)
        intent.putExtra("childPosition", childPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Keeps the loaded record so a later save updates it instead of inserting a new one.
     */
    override fun getProblemInfoBeanCache(data: HouseInspectionSubmitData) {
        houseInspectionSubmitData = data
        putData(data)
    }

    /**
     * After a successful save the caller is always told isRectify is true, and the screen closes.
     */
    override fun saveProblemInfoBeanCache(data: String) {
        CommonToast.getInstance("保存成功!").show()
        val intent = Intent()
        intent.putExtra("isRectify", true)
        intent.putExtra("groupPosition", groupPosition)
        intent.putExtra("childPosition", childPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * companyList always takes the new results, or becomes empty on null or empty input. While the
     * dialog is open these are search results and only refresh it. Otherwise they come from the
     * first request and are appended to sourceList.
     */
    override fun queryHouseOwner(houseOwnerBeans: MutableList<HouseOwnerBean>?) {
        companyList.clear()
        if (!houseOwnerBeans.isNullOrEmpty()) {
            companyList.addAll(houseOwnerBeans)
        }

        if (companySelectAlertDialog.isShowing) {
            companySelectAlertDialog.notifyData()
        } else if (!houseOwnerBeans.isNullOrEmpty()) {
            sourceList.addAll(houseOwnerBeans)
        }

    }

    /**
     * Unknown values fall back to the first label; for example, 0 gives "轻微".
     */
    private fun degreeIntToString(degree: Int): String = when (degree) {
        1 -> "轻微"
        2 -> "一般"
        3 -> "严重"
        else -> "轻微"
    }


}
