/*
 * Shows one equipment point's maintenance standard and, depending on the point's billState, lets
 * the user scan the point's code, take photos, describe faults and mark the point finished, or
 * just view a finished result. The EquipmentListBean passed as "tasks" picks the layout in
 * initView, and initData asks the presenter for the standard, which comes back through
 * getEquipStandard to fill the task list and the document list. Scanning a matching code opens a
 * second copy of this screen in "扫码" mode with request 9003; that copy saves the result on an IO
 * coroutine and returns RESULT_OK, which closes this copy too. Photo paths live in mPhotoPaths,
 * which the photo adapter shows and finishPoint stores as EquiFileDoc rows.
 */
package com.taldarex.wuye.MaintainWork.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.MaintainWork.adapter.EquipPointAdapter
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.EquiFileDoc
import com.taldarex.wuye.MaintainWork.bean.EquipStandard
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.model.EquipmentListModel
import com.taldarex.wuye.MaintainWork.presenter.EquipmentListPresenter
import com.taldarex.wuye.MaintainWork.view.EquipStandardView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.LocationUtil
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.normalInspection.activity.DocumentViewActivity
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.V2.normalInspection.util.ScanUtils
import com.taldarex.wuye.V2.works.work_order.activity.MaintainRecordOrderActivity
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import com.taldarex.wuye.V2.works.work_order.bean.RecordOrderInfo
import com.taldarex.wuye.V2.works.work_order.pic_item_decoration.PicItemDecoration
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.DropDownMenuPopupWindow

import java.io.File
import java.io.Serializable

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.android.synthetic.main.activity_equipment_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.litepal.LitePal

class EquipmentPointActivity : BaseActivity<EquipmentListPresenter>(), EquipStandardView, AddDeleteItemAdapter.AddItemListener, AddDeleteItemAdapter.DeleteItemListener {
    /**
     * Popup menu entries; filled by initPopup or showScanView before addListener hands them to the
     * popup, and left empty in the other states.
     */
    private val menus = ArrayList<String>()
    /**
     * The list object the photo adapter displays, so adding to it here and calling
     * notifyDataSetChanged updates the grid.
     */
    private lateinit var mPhotoPaths: ArrayList<FileBean>
    private val dropDownMenuPopupWindow: DropDownMenuPopupWindow by lazy { DropDownMenuPopupWindow(this@EquipmentPointActivity) }
    private val adapter: EquipPointAdapter = EquipPointAdapter(R.layout.item_point_standard_content)
    private lateinit var equipmentBean: EquipmentListBean
    private lateinit var mPhotographAdapter: PhotographAdapter
    private lateinit var picItemDecoration: PicItemDecoration //图片间距设置
    /**
     * True only in scan mode; showScanView sets it before initView passes it to the task adapter,
     * so the order of those steps matters.
     */
    private var mIsChange = false
    /**
     * Null until getEquipStandard runs, so showDocument only shows a toast before the standard has
     * loaded.
     */
    private var fileDocs: List<EquiFileDoc>? = null

    /**
     * Latitude and longitude stay empty strings until the first location fix, and finishPoint
     * saves whatever they hold at that moment.
     */
    private var mLatitude: String = ""
    private var mLongitude: String = ""
    /**
     * Camera output path set before the camera opens and read when its result comes back.
     */
    private var mImageFilePath: String = ""

    companion object {
        /**
         * Request code checked in onActivityResult to route the scanned string to bindCode.
         */
        const val SCAN_CODE = 1015
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_equipment_layout
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = EquipmentListPresenter()
        mPresenter.initPresenter(EquipmentListModel(), this)
    }

    override fun initView() {
        mPhotoPaths = ArrayList()
        // The bean's billState picks the layout: "扫码" gives the editable form, "已完成" the read-only
        // result, "进行中" the menu; any other state keeps the plain "文档查看" title set above.
        equipmentBean = intent.getSerializableExtra("tasks") as EquipmentListBean
        ll_point_finish.visibility = View.GONE
        ll_choice_error.visibility = View.GONE
        taldarex_right_title.text = "文档查看"
        taldarex_title.text = "保养标准"
        tv_hint_title.text = "保养内容"
        tv_hint_introduce.text = "保养说明"
        tv_hint_introduce2.text = "保养说明"
        when (equipmentBean.billState) {
            "扫码" -> showScanView()
            "已完成" -> showFinishLayout()
            "进行中" -> {
                initPopup()
            }
        }
        recycler_inspection_point_content.layoutManager = LinearLayoutManager(this)
        recycler_inspection_point_content.adapter = adapter
        adapter.setIsChange(mIsChange)
        adapter.endDate = equipmentBean.endDate
        addListener()
        startLocation()
    }

    override fun initData() {
        super.initData()
        // Points that were taken or started load their saved task rows by beanId; "未接单" and "未开始"
        // points load only the bare standard.
        if (equipmentBean.billState != "未接单" && equipmentBean.billState != "未开始") {
            mPresenter.queryEquipTask(equipmentBean.beanId!!, equipmentBean.standardId)
        } else {
            mPresenter.getStandardContent(equipmentBean.standardId)
        }
        // Empty parts become a single space so the label always has three slash-separated parts,
        // e.g. code "A01", no name, location "B1" gives "A01/ /B1".
        var equiCode = if (TextUtils.isEmpty(equipmentBean.equiCode)) " " else equipmentBean.equiCode
        var equiName = if (TextUtils.isEmpty(equipmentBean.equiName)) " " else equipmentBean.equiName
        var location = if (TextUtils.isEmpty(equipmentBean.locationInfo)) " " else equipmentBean.locationInfo
        point_name_tv.text = StringBuffer().append(equiCode).append("/").append(equiName).append("/").append(location).toString()
    }

    private fun addListener() {
        taldarex_right_title.setOnClickListener {
            if (taldarex_right_title.text == "更多") {
                // The x offset lines up the popup's right edge with the title's, e.g. a 200px
                // title and a 300px popup give -100.
                dropDownMenuPopupWindow.showAsDropDown(taldarex_right_title, taldarex_right_title.width - dropDownMenuPopupWindow.contentViewWidth, 0)
            } else {
                showDocument()
            }
        }
        taldarex_back.setOnClickListener { finish() }
        tv_point_commit.setOnClickListener {
            finishPoint()
        }
        dropDownMenuPopupWindow.setMenuData(menus)
        dropDownMenuPopupWindow.setMenuItemListener { position ->
            val currentMenu = menus[position]
            when (currentMenu) {
                "下单" -> toRecordOrder()
                "扫码" -> queryCurrentEquipmentStatus()
                "文档查看" -> showDocument()
                "呼叫增援" -> startActivityForResult(Intent(this, EquipmentReinforceActivity::class.java)
                        .putExtra("type", "呼叫增援").putExtra("tasks", equipmentBean), 9004)
            }
        }
    }

    //完成当前巡检点
    private fun finishPoint() {
        // Submission needs at least one photo, then every "手数" task needs an input value, and any
        // task marked abnormal needs a description.
        if (mPhotoPaths.size == 0){
            CommonToast.getInstance("请添加照片").show()
            return
        }
        val data = adapter.getData()
        for (task in data) {
            if (task.checkResult == "手数") {
                if (task.inputValue.isNullOrEmpty()) {
                    CommonToast.getInstance("输入框选项不能为空值").show()
                    return
                }
            }

            if (task.isChoiceAbnormal == true) {
                if (point_input_description.text.isNullOrEmpty()) {
                    CommonToast.getInstance("请描述异常选项的原因").show()
                    return
                }
            }
            // Each task that passes the checks is saved right away with checkView set to false.
            task.checkView = false
            task.update(task.id)
        }
        resetToFirstLoad()
        startLoading()
        // The database work runs on IO; only setResult and finish switch back to the main thread.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            // Old photo rows for this point are deleted first, so the saved set always equals the
            // current mPhotoPaths.
            EpMaDbHelper.getInstance().queryFilesByEquipBeanId(equipmentBean.beanId!!).forEach {
                it.delete()
            }

            //删除之前保存的照片，插入当前的照片
            val emd = ArrayList<EquiFileDoc>()
            mPhotoPaths.forEach {
                val file = File(it.filePath)
                //设置文件信息
                val emds = EquiFileDoc(file.length(), "图片", 0L, file.name, null, it.filePath, null, equipmentBean.beanId, null)
                emd.add(emds)
            }
            LitePal.saveAll(emd)

            val currentTime = Utils.getCurrentTime()
            equipmentBean.endDate = currentTime
            equipmentBean.billState = "已完成"
            equipmentBean.memo = point_input_description.text.toString()
            equipmentBean.latitude = mLatitude
            equipmentBean.longitude = mLongitude
            equipmentBean.update(equipmentBean.id)

            // Called after the bean is saved as "已完成", so the parent task is synced from the
            // updated point.
            EpMaDbHelper.getInstance().syncOrderEquipmentNum(equipmentBean.parentId!!)
            withContext(Dispatchers.Main) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initPopup() {
        taldarex_right_title.text = "更多"
        menus.clear()
        menus.add("扫码")
        menus.add("文档查看")
        menus.add("呼叫增援")
    }

    private fun toRecordOrder() {
        // The record order takes its project from the first task found by parentId; with none it
        // stops with a toast.
        val maintainTaskBean = EpMaDbHelper.getInstance().queryMaintainTaskBeanById(equipmentBean.parentId!!)
        if (maintainTaskBean.isNullOrEmpty()) {
            CommonToast.getInstance("未匹配到保养任务单").show()
            return
        }
        val intent = Intent(this, MaintainRecordOrderActivity::class.java)
        val recordOrderInfo = RecordOrderInfo()
        recordOrderInfo.name = UserInfoUtil.getInstance().name
        recordOrderInfo.phone = UserInfoUtil.getInstance().phone
        recordOrderInfo.customerId = UserInfoUtil.getInstance().userId
        recordOrderInfo.projectId = maintainTaskBean[0].projectId
        recordOrderInfo.projectName = maintainTaskBean[0].projectName
        intent.putExtra("RecordOrderInfo", recordOrderInfo)
        intent.putExtra("EquipmentBean", equipmentBean)
        startActivity(intent)
    }

    private fun queryCurrentEquipmentStatus() {
        // A point locked by a reinforcement call cannot be scanned.
        if (equipmentBean.lockState == "呼叫增援锁单") {
            CommonToast.getInstance("呼叫增援锁单状态不能巡检").show()
            return
        }
        ScanUtils.jumpToCaptureActivity(this)
    }

    private fun bindCode(paramString: String?) {
        if (bindEquipment(paramString)) {
            // The scan-mode copy gets this bean with billState already set to "扫码"; when it
            // returns OK under 9003 this copy finishes too.
            val localIntent = Intent(this, EquipmentPointActivity::class.java)
            equipmentBean.billState = "扫码"
            startActivityForResult(localIntent.putExtra("tasks", equipmentBean), 9003)
        } else {
            CommonToast.getInstance("巡检码与当前巡检点不符").show()
        }
    }

    private fun bindEquipment(paramString: String?): Boolean {
        // A blank scan never matches; otherwise any one of equiId, extId or equiCode is enough,
        // e.g. a scan of "EQ-7" matches when equiCode is "EQ-7".
        when {
            paramString.isNullOrBlank() -> return false
            paramString == equipmentBean.equiId -> return true
            paramString == equipmentBean.extId -> return true
            paramString == equipmentBean.equiCode -> return true
            else -> return false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera path if the system rebuilds this activity while the camera app is open;
        // on restore, a missing key keeps the current value.
        outState.putString("mImageFilePath", mImageFilePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFilePath = savedInstanceState.getString("mImageFilePath") ?: mImageFilePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only results that have RESULT_OK are handled. A scan needs its Intent; the camera and
            // the scan-mode screen return none.
            resultCode == Activity.RESULT_OK && (data != null || requestCode != SCAN_CODE) -> {
                when (requestCode) {
                    SCAN_CODE -> bindCode(data?.getStringExtra("sweepJson"))
                    9003 -> finish()
                    // 已呼叫增援：设备锁单，回到列表
                    9004 -> finish()
                    Constants.CAMERA_TAKE_PHOTO -> {
                        // The new photo is added only if FileUtil.checkPaths accepts the path
                        // against the current list.
                        if (FileUtil.checkPaths(mPhotoPaths, mImageFilePath)) {
                            val fileDocBean = FileDocBean(mImageFilePath)
                            mPhotoPaths.add(fileDocBean)
                            mPhotographAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示文档。
     */
    private fun showDocument() {
        if (!fileDocs.isNullOrEmpty()) {
            val intent = Intent(this, DocumentViewActivity::class.java)
            // Converts the stored EquiFileDoc rows to FileDocs, keeping only type, name and path,
            // for DocumentViewActivity.
            val files = getFiles(fileDocs!!)
            startActivity(intent.putExtra("files", files as Serializable))
        } else {
            CommonToast.getInstance("文档为空，请在后台添加").show()
        }
    }

    /**
     * 得到文件集合。
     */
    private fun getFiles(fileDocs: List<EquiFileDoc>): List<FileDocs> {
        val list = ArrayList<FileDocs>()
        fileDocs.forEach {
            val docs = FileDocs()
            docs.fileType = it.fileType
            docs.name = it.name
            docs.path = it.path
            list.add(docs)
        }
        return list
    }


    override fun getEquipStandard(standard: EquipStandard) {
        // The standard's documents are kept for the "文档查看" menu and title button.
        fileDocs = standard.filedocs!!
        //判断是否是已完成巡检，判断是否有异常的保养点，并且判断保养点个数是否大于五个
        if (TextUtils.equals("已完成", equipmentBean.billState)) {
            val taskList = standard.taskList
            // The abnormal-only filter appears only for finished points with more than five tasks,
            // e.g. seven tasks with two abnormal: checking shows two rows, unchecking restores all
            // seven.
            if (!taskList.isNullOrEmpty() && standard.taskList.size > 5) {
                ll_choice_error.visibility = View.VISIBLE
                check_box_error.setOnCheckedChangeListener { _, isChecked ->
                    //设置选择异常点
                    if (isChecked) {
                        val choiceAbnormal = standard.taskList.filter {
                            it.isChoiceAbnormal == true
                        }
                        adapter.setNewData(choiceAbnormal)
                    } else {
                        adapter.setNewData(standard.taskList)
                    }
                }
            }
        }
        // The full task list is always shown first, whatever the filter state.
        adapter.setNewData(standard.taskList)
    }


    /**
     * 加载已完成巡检的布局，读取之前保存的照片描述
     */
    private fun showLastFinishLayout() {
        // When the point was finished before, the old description and photos are loaded into the
        // form before the photo adapter is built, so the grid shows them at once.
        point_input_description.setText(equipmentBean.memo)
        EpMaDbHelper.getInstance().queryFilesByEquipBeanId(equipmentBean.beanId!!).forEach {
            mPhotoPaths.add(FileDocBean(it.localUrl!!))
        }
    }

    //显示扫码布局
    private fun showScanView() {
        // Scan mode offers "文档查看" and "下单" and shows the input and submit areas.
        taldarex_right_title.text = "更多"
        menus.clear()
        menus.add("文档查看")
        menus.add("下单")
        mIsChange = true
        ll_point_input.visibility = View.VISIBLE
        point_submit_layout.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(equipmentBean.endDate)) {
            showLastFinishLayout()
        }
        mPhotographAdapter = getPhotoAdapter(point_picture, true)
    }

    //显示已完成的布局
    private fun showFinishLayout() {
        taldarex_right_title.text = "文档查看"
        ll_finish_show_time.visibility = View.VISIBLE
        ll_point_finish.visibility = View.VISIBLE
        tv_equipment_finish_time.text = equipmentBean.endDate
        // Read-only view: photos come from the saved rows and are shown without add or delete
        // buttons.
        EpMaDbHelper.getInstance().queryFilesByEquipBeanId(equipmentBean.beanId!!).forEach {
            mPhotoPaths.add(FileDocBean(it.localUrl!!))
        }
        mPhotographAdapter = getPhotoAdapter(recycler_inspection_point_finish, false)

        tv_finish_description.text = equipmentBean.memo
    }

    private fun startLocation() {
        // Stops any running location first so the new listener replaces the old one before
        // locating starts again.
        LocationUtil.getInstance().stopInTimeLocation()
        LocationUtil.getInstance().setInTimeLocation()
        LocationUtil.getInstance().setBDLocationListener { bdLocation ->
            if (bdLocation != null) {
                // Each fix overwrites the stored coordinates; null fixes are ignored.
                mLatitude = bdLocation.latitude.toString() + ""
                mLongitude = bdLocation.longitude.toString() + ""
            }
        }
        LocationUtil.getInstance().startInTimeLocation()
    }

    override fun onDestroy() {
        LocationUtil.getInstance().stopInTimeLocation()
        // An empty listener replaces this screen's one so later location fixes no longer reach
        // this activity.
        LocationUtil.getInstance().setBDLocationListener { }
        super.onDestroy()
    }

    //更新适配器的值
    private fun getPhotoAdapter(recyclerView: RecyclerView, isChange: Boolean): PhotographAdapter {
        // Editable mode adds an add tile, delete buttons and a limit of eight photos, all reported
        // back to this activity; read-only mode adds spacing for the three-column grid instead.
        if (isChange) {
            mPhotographAdapter = AddDeleteItemBuilder(this)
                    .setItemlayoutResId(R.layout.item_photograph_layout)
                    .setAddlayoutResId(R.layout.new_photograph_layout)
                    .setAddId(R.id.add_new_picture)
                    .setDeleteId(R.id.btn_delete)
                    .setMaxNum(8)
                    .setAddOnClickListener(this)
                    .setDeleteOnClickListener(this)
                    .setData(mPhotoPaths)
                    .create(PhotographAdapter::class.java) as PhotographAdapter
        } else {
            picItemDecoration = PicItemDecoration(3, true)
            mPhotographAdapter = AddDeleteItemBuilder(this)
                    .setItemlayoutResId(R.layout.item_show_pic_layout)
                    .setData(mPhotoPaths)
                    .create(PhotographAdapter::class.java) as PhotographAdapter
            recyclerView.addItemDecoration(picItemDecoration)
        }
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = mPhotographAdapter
        return mPhotographAdapter
    }

    //添加照片
    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        // Opens the camera with compression value 50 and keeps the path for CAMERA_TAKE_PHOTO in
        // onActivityResult.
        mImageFilePath = Utils.takePhotoAndCompress(this@EquipmentPointActivity, 50)
    }

    //已经达到照片添加的最大值
    override fun maximize(maxNum: Int) {
        // Called by the photo adapter when the add tile is pressed with the limit already reached.
        CommonToast.getInstance("最多拍${maxNum}照片").show()
    }

    //检测是否需要照片
    private fun checkAddPhotoDialog() {
        val dialog = AlertDialog.Builder(this)
                .setItems(arrayOf("拍照")) { _: DialogInterface, which: Int ->
                    when (which) {
                        0 -> mImageFilePath = Utils.takePhotoAndCompress(this@EquipmentPointActivity, 50)
                    }
                }.create()
        dialog.show()
    }

    override fun deleteItem(position: Int) {
        // Deletes the photo file at that position from local storage.
        ImageCacheUtils.deleteFile(mPhotoPaths[position].filePath)
    }
}
