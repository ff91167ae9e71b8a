/*
 * Lets the user file a rectification order against the renovation bill of an inspection point and
 * save it locally. initData reads the point from the intent and asks the presenter for
 * rectification types, which return through getRectifyTypeList and fill riskLevelData with a
 * default choice. The user then picks a deadline, a type, a follow-up person and up to nine
 * photos. submitData checks these inputs in a fixed order, builds a RenovationRectifyBean from
 * them and the point, and hands it to the presenter; saveRectifyBill closes the screen once saved.
 * selectType, picList, orgUserBean and pointBean are the shared state that the pickers, callbacks
 * and submitData read and write.
 */
package com.taldarex.wuye.renovation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.V3.certificatephoto.activity.OrganizationPersonSingleActivity
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.RenovationReportRectifyView
import com.taldarex.wuye.sas.bean.NormalFile
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_report_rectify.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

// 裝修單整改功能-上報整改單界面
class RenovationReportRectifyActivity : BaseActivity<RenovationInspectionPresenter>(),
    AddDeleteItemAdapter.AddItemListener, RenovationReportRectifyView {

    override fun getLayoutId(): Int {
        return R.layout.activity_report_rectify
    }

    /**
     * Stays null until getRectifyTypeList picks a default or the user chooses one in the picker;
     * submitData refuses to save while it is null.
     */
    private var selectType: CheckRiskLevel? = null // 隱患類型選擇
    private lateinit var photographAdapter: PhotographAdapter

    /**
     * The adapter is given this same list through setData, so photos added in onActivityResult
     * appear after notifyDataSetChanged. submitData later casts it to ArrayList<NormalFile>, and
     * this class only ever adds NormalFile items to it.
     */
    private val picList = arrayListOf<FileBean>()

    /**
     * Keeps the path returned by Utils.takePhoto until the camera result comes back, because
     * onActivityResult only receives the request code.
     */
    private var picturePath = ""

    /**
     * Assigned in initData; any earlier read throws because the property is lateinit.
     */
    private lateinit var pointBean: RenovationInspectionPointBean

    /**
     * Defaults to the logged-in user. The person picker changes its fields in place, so submitData
     * always reads the latest choice.
     */
    private val orgUserBean by lazy {
        OrgUserBean().apply {
            realName = UserInfoUtil.getInstance().name
            id = UserInfoUtil.getInstance().userId
        }
    } // 選中的整改責任人

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter()
        mPresenter.initPresenter(RenovationInspectionModel(), this)
    }

    override fun initView() {

        // The add tile calls addItem on this activity; maximize is the listener method this class
        // gives for the cap of 9 photos set here.
        photographAdapter = AddDeleteItemBuilder(this).setItemlayoutResId(R.layout.item_photograph_layout)
            .setAddlayoutResId(R.layout.new_photograph_layout).setAddId(R.id.add_new_picture).setDeleteId(R.id.btn_delete)
            .setMaxNum(9)
            .setAddOnClickListener(this)
            .setData(picList)
            .create(PhotographAdapter::class.java)
        pic_list_view.layoutManager = GridLayoutManager(this, 3)
        pic_list_view.adapter = photographAdapter
        pic_list_view.isNestedScrollingEnabled = false
        choice_time_btn.setOnClickListener { choiceTime() }
        btn_complete.setOnClickListener {
            submitData()
        }
        choice_type_btn.setOnClickListener {
            selectType()
        }
        choice_person_btn.setOnClickListener {
            selectPerson()
        } // 选择整改责任人

        // The first access of the lazy bean happens here, so the current user is shown before any
        // pick is made.
        choice_person_tv.text = orgUserBean.realName
    }

    /**
     * The result arrives as an OrgUserBean under the extra key "checkedItem". Both the label and
     * the bean used on submit are updated.
     */
    private val selectPersonLauncher = this.launchActivityForResultData<OrgUserBean>("checkedItem") {
        choice_person_tv.text = it.realName
        orgUserBean.realName = it.realName
        orgUserBean.id = it.id
    }

    private fun selectPerson() {
        val intent = Intent(this, OrganizationPersonSingleActivity::class.java)
        selectPersonLauncher.launch(intent)
    }

    private fun selectType() {
        // The list stays empty until getRectifyTypeList delivers enabled types, for example when
        // the request failed or every type was disabled.
        if (riskLevelData.isNotEmpty()) {
            // The list is set again on every open, so a reloaded list is always the one shown.
            optionsPickerView.setPicker(riskLevelData)
            optionsPickerView.show()
        } else {
            CommonToast.getInstance("未获取到整改类型数据，请返回重试").show()
        }
    }

    /**
     * 選擇時間
     */
    @SuppressLint("WrongConstant")
    private fun choiceTime() {
        // One calendar set to now is used both as the start of the range and as the first date
        // shown, so days before today cannot be picked; a null end leaves the range open.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        // 时间选择器
        val pvTime = TimePickerBuilder(this) { date, v ->
            val time = Utils.ymdLongParseString(date.time)
            // Only year, month and day are shown. submitData reads this text back as the deadline,
            // so it stays blank until a date is chosen.
            choice_time_tv.text = time
        }
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .setRangDate(calendar, null)
            .setLabel("年", "月", "日", "时", "分", "秒") // 默认设置为年月日时分秒

            .build()
        pvTime.setDate(calendar)
        pvTime.show()
    }

    /**
     * Built on first use, from selectType, and bound to choice_type_tv.
     */
    private val optionsPickerView by lazy { initTypeDialog(choice_type_tv) }
    private val riskLevelData = mutableListOf<CheckRiskLevel>()

    /**
     * 選擇隱患類型Dialog
     */
    fun initTypeDialog(textView: TextView): OptionsPickerView<CheckRiskLevel> =
        OptionsPickerBuilder(this) { options1, option2, options3, v ->
            val checkType = riskLevelData[options1]
            selectType = checkType
            textView.text = checkType.riskName
        }.isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))//标题文字颜色
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))//设置分割线的颜色
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))//设置选中项的颜色
            .setDecorView(null)
            .build()

    /**
     * 拍照添加图片
     */
    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        takePhoto()
    }

    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多拍${maxNum}照片").show()
    }

    private fun takePhoto() {
        // The returned path is kept for the camera result; the request code ties that result back
        // to onActivityResult.
        picturePath = Utils.takePhoto(
            this@RenovationReportRectifyActivity, Constants.CAMERA_TAKE_PHOTO,
            50
        )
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
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    Constants.CAMERA_TAKE_PHOTO -> {
                        // The photo is added only when FileUtil.checkPaths accepts picturePath
                        // against the current list.
                        if (FileUtil.checkPaths(picList, picturePath)) {
                            picList.add(NormalFile().apply { filePath = picturePath })
                            photographAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * 完成按钮
     */
    fun submitData() {
        // Checks run in order: bill, type, deadline, content, photos. The first one that fails
        // shows its toast and returns, so only one message appears per tap.
        pointBean.decorateBill ?: let {
            CommonToast.getInstance("装修单信息为空!").show()
            return
        }

        selectType ?: let {
            CommonToast.getInstance("整改类型不能为空!").show()
            return
        }

        val time = choice_time_tv.text.toString().trim()
        val content = rectify_content_tv.text.toString().trim()
        if (time.isBlank()) {
            CommonToast.getInstance("请选择整改期限").show()
            return
        }

        if (content.isBlank()) {
            CommonToast.getInstance("请输入整改内容").show()
            return
        }

        if (picList.isEmpty()) {
            CommonToast.getInstance("图片不能为空").show()
            return
        }
        // 获取当前时间
        val currentTime = Utils.getCurrentTime()
        val date = Utils.getCurrentDate()
        // 将整改单保存本地的格式
        val localBean: RenovationRectifyBean = RenovationRectifyBean().apply {
            // billId and sourceId both take the point's billId, and sourceType below marks the
            // source as a renovation bill.
            billId = this@RenovationReportRectifyActivity.pointBean.billId
            //// 单据状态
            billState = "未完成"
            //// 设置创建时间
            createDate = currentTime
            //// 设置登记日期的格式
            businessDate = date
            //// 设置住户信息
            houseCode = this@RenovationReportRectifyActivity.pointBean.houseName
            //// 装修单id
            sourceId = this@RenovationReportRectifyActivity.pointBean.billId
            //// 整改期限
            limitedDate = time
            // 装修队
            constructionName = this@RenovationReportRectifyActivity.pointBean.decorateBill?.constructionName ?: ""
            //// 装修队负责人
            builderresponser = this@RenovationReportRectifyActivity.pointBean.decorateBill?.dutyPerson ?: ""
            // 装修队 负责人电话
            builderresponserPhone = this@RenovationReportRectifyActivity.pointBean.decorateBill?.dutyPersonPhone ?: ""
            //// 装修队id
            orgId = this@RenovationReportRectifyActivity.pointBean.decorateBill?.orgId ?: ""
            //// 装修队名称
            orgName = this@RenovationReportRectifyActivity.pointBean.decorateBill?.orgName ?: ""
            //// 整改内容
            concent = content
            // Marks the bill as created on this device.
            isLocalAdd = true
            ////// 源单类型
            sourceType = "装修单"
            // 添加整改跟进人
            followPeopleId = orgUserBean.id
            //// 整改跟进人
            followPeopleName = orgUserBean.realName
            //整改类型的id
            decreformTypeId = selectType?.id ?: ""
            //// 图片路径
            fileDocs = picList as ArrayList<NormalFile>
        }
        // 保存整改单到本地
        resetToFirstLoad()
        // The outcome comes back through saveRectifyBill.
        mPresenter.saveLocalRectifyData(localBean)
    }

    /**
     * The success toast and finish happen only when result is true; otherwise the screen stays
     * open.
     */
    override fun saveRectifyBill(result: Boolean) {
        if (!result) {
            CommonToast.getInstance("整改单保存失败").show()
            return
        }
        CommonToast.getInstance("整改单保存成功").show()
        finish()
    }

    override fun getRectifyTypeList(data: MutableList<CheckRiskLevel>?) {

        // The list is cleared first, so null or empty data leaves no types to pick and keeps any
        // earlier selectType.
        riskLevelData.run {
            clear()
            data?.let {
                if (it.isNotEmpty()) {
                    // Disabled types are dropped and never offered.
                    val tempData = it.filter { item -> item.enable }
                    if (tempData.isNotEmpty()) {
                        addAll(tempData)
                        // 初始化选择的隐患类型
                        val defaultSelectType = tempData.filter { item -> item.levelName == "等级五" }
                        // The first enabled type with levelName "等级五" wins, otherwise the last
                        // one. Example: [A 等级一, B 等级五, C 等级三] gives B; [A 等级一, C 等级三] gives C.
                        selectType = if (defaultSelectType.isNotEmpty()) defaultSelectType[0] else last()
                        // selectType was assigned on the line above, so the assertion holds here.
                        choice_type_tv.text = selectType!!.riskName
                    }
                }
            }
        }
    }

    override fun initData() {

        // The cast throws if the extra is missing or of another type, so callers must always send
        // "pointBean".
        pointBean =
            intent.getSerializableExtra("pointBean") as RenovationInspectionPointBean

        house_name_tv.text = pointBean.houseName
        // 获取整改类型
        mPresenter.getRectifyTypeList()

    }
}
