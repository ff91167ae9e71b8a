/*
 * Collects an alarm report and submits it through CallPolicePresenter.alarm as a list of photo
 * paths plus a parameter map. The report holds an event type from a list the presenter loads in
 * initData, an optional event state, a building picked in HouseTreeActivity, an optional urgency
 * degree from the radio group, a description that voice dictation can append to, and up to maxMum
 * photos. The type and state buttons share one OptionsPickerView, and isEventTypeClick, set before
 * each show, tells the picker callback which list the chosen index belongs to. A successful alarm
 * callback shows a toast and closes the screen.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.XunFeiUtils
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.CallPoliceView
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.V2.works.work_order.activity.HouseTreeActivity
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.widget.CommonToast

class CallPoliceActivity : BaseActivity<CallPolicePresenter>(), View.OnClickListener,CallPoliceView {

    /**
     * Set only by the result of the building picker (request code 1115); the confirm branch of
     * onClick reads this and checkedProject for buildId, buildName and projectId.
     */
    private lateinit var houseTreeBean: HouseTreeBean
    private lateinit var checkedProject: HouseTreeBean
    /**
     * Must be set before the shared picker is shown, because the callback uses it to decide
     * whether options1 indexes eventTypeData or eventStateData.
     */
    private var isEventTypeClick = false
    private lateinit var photographAdapter: TakePhotoGridAdapter
    /**
     * Passed to the photo adapter as its limit and later replaced by the value that
     * addPathByActivityResult returns.
     */
    private var maxMum = 8  // 照片最大数量
    /**
     * Parallel to eventTypeData: index i in the display names is the bean at index i here, which
     * lets the picker callback map a chosen row back to its bean.
     */
    private val eventTypeSources = mutableListOf<EventTypeBean>()
    private val eventTypeData = mutableListOf<String>()
    private val eventStateData = mutableListOf("前期", "中期", "后期")
    private val picList = mutableListOf<String>()
    /**
     * Stays empty until a radio button is checked, and the confirm branch leaves "degree" out of
     * the parameters while it is empty.
     */
    private var degree = ""  // 一般、紧急、非常紧急

    override fun initView() {
        val recyclerView: RecyclerView = findViewById(R.id.pic_list)
        photographAdapter = addAdapter(recyclerView, picList)
        findViewById<LinearLayout>(R.id.event_type_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.event_state_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.event_address_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.sound_recording).setOnClickListener(this)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)

        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_commonly -> {
                    degree = "一般"
                }
                R.id.radio_urgent -> {
                    degree = "紧急"
                }
                R.id.radio_very_urgent -> {
                    degree = "非常紧急"
                }
            }
        }
    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    override fun getLayoutId(): Int = R.layout.activity_call_police

    override fun initData() {
        mPresenter.getEventTypeList()
    }
    private fun initPickerView(): OptionsPickerView<String> {
        // options1 is the chosen row; both lists are single level, so option2 and options3 are not
        // read.
        return OptionsPickerBuilder(this) { options1, option2, options3, v ->
            if (isEventTypeClick) {
                //返回的分别是三个级别的选中位置
                findViewById<TextView>(R.id.event_type_tv).text = eventTypeData[options1]
                val bean = eventTypeSources[options1]
                // The chosen bean is kept as the view's tag so that confirm can read its id, since
                // the displayed text is only the name.
                findViewById<TextView>(R.id.event_type_tv).tag=bean

                // The state row is shown only for types with existEventState, and confirm requires
                // a state only while this row is visible.
                findViewById<LinearLayout>(R.id.event_state_layout).visibility = if (bean.existEventState) View.VISIBLE else View.GONE
            } else {
                findViewById<TextView>(R.id.event_state_tv).text = eventStateData[options1]
            }
        }
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleColor(ContextCompat.getColor(this, R.color.color_ff333333))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_ff333333))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_ff333333))
                .setDecorView(null)
                .build()

    }
    /**
     * Built on first use, so the picker is created only when one of the two picker buttons is
     * first clicked.
     */
    private val optionsPickerView: OptionsPickerView<String> by lazy {
        initPickerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The building picker's request code from onClick; both the chosen node and
            // checkedProject come back as Serializable extras.
            1115 -> {
                data?.let {
                    houseTreeBean=it.getSerializableExtra("data") as HouseTreeBean
                    checkedProject=it.getSerializableExtra("checkedProject") as HouseTreeBean
                    findViewById<TextView>(R.id.address_tv).text =houseTreeBean.name
                }
            }
            else -> {
                // Every other request code goes to the file-choice delegate, which adds the new
                // paths to picList and updates the adapter.
                data?.let {
                    //回调图片
                    maxMum = delegateBase.addPathByActivityResult(requestCode, picList, photographAdapter, it)
                }
            }
        }
    }
    val delegateBase: ChoiceFile by lazy {
        ChoiceFileImpl(this)
    }
    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }

    /**
     * Only the tag passed by the recording button is handled; XunFeiUtils starts only after the
     * audio permission is granted.
     */
    override fun onPermissionsAllow(tag: String) {
        when (tag) {
            "录音" -> {
                XunFeiUtils.getInstance().getXunFeiResult(this) {result, isLast->
                    if (isLast){
                        val text=findViewById<EditText>(R.id.voice_content).text.toString()+result
                        findViewById<EditText>(R.id.voice_content).setText(text)
                    }
                }
            }
        }
    }
    override fun onClick(v: View) {
        // Compares the clicked view against each looked-up view by equality to pick the branch.
        when (v) {
            findViewById<LinearLayout>(R.id.event_type_btn) -> {
                // The list is empty when loading failed or returned nothing, because
                // getEventTypeList clears it first.
                if (eventTypeData.size == 0) {
                    CommonToast.getInstance("未获取到事件类型数据,请返回重试").show()
                    return
                }
                isEventTypeClick = true
                // The data is swapped on every show because one picker instance serves both lists.
                optionsPickerView.setPicker(eventTypeData)
                optionsPickerView.show()
            }
            findViewById<LinearLayout>(R.id.event_state_btn) -> {
                isEventTypeClick = false
                optionsPickerView.setPicker(eventStateData)
                optionsPickerView.show()
            }
            findViewById<LinearLayout>(R.id.event_address_tv) -> {     //点击选择楼盘
                var intent = Intent(this, HouseTreeActivity::class.java)
                intent.putExtra("LastNodeType", "build")
                startActivityForResult(intent, 1115)
            }
            findViewById<ImageView>(R.id.sound_recording) -> {
                mPermissionRequest.requestPermission(PermissionConstant.RECORD_AUDIO, "录音")   // 录音权限
            }
            findViewById<Button>(R.id.btn_confirm) -> {
                val params = mutableMapOf<String, Any>()
                val eventTypeName=findViewById<TextView>(R.id.event_type_tv).text.toString()
                val eventStateName=findViewById<TextView>(R.id.event_state_tv).text.toString()
                val contentTv=findViewById<EditText>(R.id.voice_content).text.toString()

                if (TextUtils.isEmpty(eventTypeName)){
                    CommonToast.getInstance("事件类型不能为空").show()
                    return
                }

                // A state is required only when the chosen type made the state row visible.
                if (findViewById<LinearLayout>(R.id.event_state_layout).visibility==View.VISIBLE && TextUtils.isEmpty(eventStateName)){
                    CommonToast.getInstance("事故状态不能为空").show()
                    return
                }
                if (!::houseTreeBean.isInitialized){
                    CommonToast.getInstance("楼栋不能为空").show()
                    return
                }
                // 楼栋 id
                params["buildId"]=houseTreeBean.id.toLong()
                // 楼栋名称
                params["buildName"]=houseTreeBean.name
                // 事件等级：一般，非常紧急，紧急，非必传
                if (!TextUtils.isEmpty(degree))
                    params["degree"]=degree
                // 事件描述
                params["described"]=contentTv
                // 事故状态：前期，中期，后期，非必传
                if (findViewById<LinearLayout>(R.id.event_state_layout).visibility==View.VISIBLE && !TextUtils.isEmpty(eventStateName))
                    params["eventState"]=eventStateName
                // 事件类型 id，必传
                params["eventType"]=(findViewById<TextView>(R.id.event_type_tv).tag as EventTypeBean).id.toLong()
                // 事故所在小区 projectId，必传
                params["projectId"]=checkedProject.id.toLong()

                // resetToFirstLoad runs before the request is sent.
                resetToFirstLoad()
                mPresenter.alarm(picList,params)
            }
        }
    }

    /**
     * Both lists are cleared before the null-or-empty check, so a null or empty result leaves them
     * empty, and the type button then shows the "no data" toast.
     */
    override fun getEventTypeList(result: MutableList<EventTypeBean>?) {
        eventTypeData.clear()
        eventTypeSources.clear()
        if (result.isNullOrEmpty()){
            return
        }
        eventTypeData.addAll(result.map {
            it.planTypeName
        })
        eventTypeSources.addAll(result)
    }

    /**
     * The result string is not read; any success toasts and finishes.
     */
    override fun alarm(result: String?) {
        CommonToast.getInstance("一键支援成功").show()
        finish()
    }

    /**
     * 初始化图片的adapter
     */
    private fun addAdapter(recyclerView: RecyclerView, photosPaths: MutableList<String>): TakePhotoGridAdapter {
        // Four photo cells per row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        val takePhotoGridAdapter = TakePhotoGridAdapter(this, photosPaths, 0, maxMum, object : TakePhotoGridAdapter.onClickItemListener {
            override fun click(position: Int) {
                if (!checkPermissions()) {
                    return
                }
                // A tap on the last cell opens the choice dialog while fewer than maxMum paths
                // exist. For example, with maxMum 8 and 5 photos, showDialog(3, 5) is called. When
                // the list is full, the last cell is a photo, so it is previewed instead, as a
                // video when maxMum is 1.
                if (position == photographAdapter.itemCount - 1) {
                    if (photosPaths.size < maxMum) {
                        delegateBase.showDialog(3, photosPaths.size)
                    } else if (photosPaths.size == maxMum) {
                        if (maxMum == 1){
                            delegateBase.preViewVideo(photosPaths[0])
                        }else{
                            delegateBase.preViewBigPhoto(photosPaths, position)
                        }

                    }
                } else {
                    delegateBase.preViewBigPhoto(photosPaths, position)
                }
            }

            override fun imgDeleteClick(position: Int) {
                deletePictureFile(position)
            }
        }, true)
        recyclerView.adapter = takePhotoGridAdapter
        return takePhotoGridAdapter
    }

    /**
     * 从列表中删除选中的图片
     */
    private fun deletePictureFile(position: Int) {

        // Looks up the path at the position, removes that value from picList, and then fully
        // refreshes the adapter.
        val remove = picList[position]
        picList.remove(remove)
        photographAdapter.notifyDataSetChanged()
    }

    /**
     * 校验权限
     */
    fun checkPermissions(): Boolean {
        // When storage permission is missing, the request is started and false is returned, so the
        // tap is dropped and must be repeated after permission is granted.
        if (mPermissionRequest != null && !mPermissionRequest.checkPermissions(PermissionConstant.EXTERNAL_STORAGE)) {
            mPermissionRequest.requestPermission(PermissionConstant.EXTERNAL_STORAGE, "照片")
            return false
        }
        return true
    }
}
