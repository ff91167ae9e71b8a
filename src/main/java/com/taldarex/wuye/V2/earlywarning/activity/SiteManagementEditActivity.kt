/*
 * Shows one alarm's details and lets the user report on site handling when the server allows it.
 * initData reads the alarm id and asks CallPolicePresenter for the detail, and the presenter
 * answers through getAlarmDetail, which fills the views. When reporting is allowed, getAlarmDetail
 * adds a footer with a text box, a recording button and a photo grid. The photo grid and
 * ChoiceFileImpl share the picList list. Submitting sends picList and a map through the presenter,
 * and debrief then reloads the detail, which rebuilds the footer with an empty photo list.
 */
package com.taldarex.wuye.V2.earlywarning.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarex.wuye.R
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Utils.XunFeiUtils
import com.taldarex.wuye.V2.earlywarning.adapter.FileListAdapter
import com.taldarex.wuye.V2.earlywarning.adapter.SiteManagementShowAdapter
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean
import com.taldarex.wuye.V2.earlywarning.model.CallPoliceModel
import com.taldarex.wuye.V2.earlywarning.presenter.CallPolicePresenter
import com.taldarex.wuye.V2.earlywarning.view.AlarmDetailView
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.permission.IPermissionRequest
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.permission.PermissionRequestImpl
import com.taldarex.wuye.sas.quality.delegate.ChoiceFile
import com.taldarex.wuye.sas.quality.delegate.ChoiceFileImpl
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_site_management_edit.*

import java.io.Serializable

/**
 * 预警详情（现场处置）
 */
class SiteManagementEditActivity() : BaseActivity<CallPolicePresenter>(), AlarmDetailView, View.OnClickListener {

    private lateinit var photographAdapter: TakePhotoGridAdapter
    private lateinit var picsAdapter:FileListAdapter
    /**
     * Upper limit on attached files; starts at 8, but onActivityResult replaces it with whatever
     * the file delegate returns.
     */
    private var maxMum = 8
    private var alarmId:Long = 0
    /**
     * Set only by getAlarmDetail; reading it before the first response throws because it is
     * lateinit.
     */
    private lateinit var alarmDetailBean: AlarmDetailBean
    private val siteManagementShowAdapter = SiteManagementShowAdapter(R.layout.item_site_management_show_layout)
    /**
     * Owned by the activity and passed by reference to both the photo grid adapter and the file
     * delegate, so all three see the same paths.
     */
    private val picList: MutableList<String> = ArrayList()
    /**
     * Bound from the footer view, so it exists only after a detail with allowDebrief has been
     * shown.
     */
    private lateinit var voice_content_tv:EditText
    // 文件选择实现类
    val delegateBase: ChoiceFile by lazy { ChoiceFileImpl(this) }
    override fun initView() {
        edit_list.layoutManager = LinearLayoutManager(this)
        edit_list.adapter = siteManagementShowAdapter
        pic_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picsAdapter =  FileListAdapter(R.layout.item_site_management_file_layout)
        pic_list.adapter = picsAdapter
    }

    override fun initPresenter() {
        mPresenter = CallPolicePresenter()
        mPresenter.initPresenter(CallPoliceModel(), this)
    }

    /**
     * A missing extra falls back to "0", but a non-numeric string makes toLong throw here.
     */
    override fun initData() {
        val alarmIdStr = intent.getStringExtra("alarmId")?: "0"
        alarmId =  alarmIdStr.toLong()
        mPresenter.getAlarmDetail(alarmId)

        btn_back.setOnClickListener {
            finish()
        }

        btn_people.setOnClickListener {
           startActivity(Intent(this, CheckPeopleActivity::class.java)
               .putExtra("alarmId",alarmId))
        }

        // Relies on the detail having loaded, since alarmDetailBean is lateinit and is read when
        // the button is tapped.
        btn_supplies.setOnClickListener {
            if (!::alarmDetailBean.isInitialized) return@setOnClickListener
            startActivity(Intent(this, CheckSuppliesActivity::class.java)
                .putExtra("alarmDetailBean",alarmDetailBean as Serializable)
                .putExtra("alarmId",alarmId)
            )
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            mPresenter.getAlarmDetail(alarmId)
        }

        btn_reserve_plan.setOnClickListener {
            startActivity(Intent(this, ReservePlanStatisticsActivity::class.java)
                    .putExtra("type", "shortContent")
            )
        }

    }

    /**
     * Also ends a pull-to-refresh, so the spinner stops whether the load came from initData, a
     * refresh or a debrief reload.
     */
    override fun stopLoading() {
        super.stopLoading()
        if(mSwipeRefreshLayout.isRefreshing){
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getAlarmDetail(t: AlarmDetailBean) {
        alarmDetailBean = t
        eventName_tv.text = t.eventName
        address_tv.text = t.buildName
        degree_tv.text = t.degree
        alarmPerson_tv.text = t.alarmPerson
        alarmDt_tv.text = t.alarmDt
        description_tv.text = t.described
        if(TextUtils.isEmpty(t.eventState)){
            event_state_tv.visibility = View.GONE
        }else{
            event_state_tv.visibility = View.VISIBLE
            event_state_tv.text = t.eventState
        }

        picsAdapter.setNewData(t.alarmPaths)
        val debriefs = t.debriefs
        siteManagementShowAdapter.setNewData(debriefs)

        // Each load removes the old footer and inflates a new one, so text and photos entered
        // earlier are lost on refresh.
        if(t.allowDebrief){// 录入详情
            edit_layout.visibility = View.VISIBLE
            siteManagementShowAdapter.removeAllFooterView()
            val footView = LayoutInflater.from(this).inflate(R.layout.site_management_edit_footer_layout, null)

            // This local picList is the footer's RecyclerView and hides the field of the same
            // name; this.picList is the path list.
            val picList: RecyclerView = footView.findViewById(R.id.file_pic)
            // These ids come from com.taldarex.saas.R, and onClick matches against the same ids.
            val sound_recording: ImageView = footView.findViewById(com.taldarex.saas.R.id.sound_recording)
            voice_content_tv = footView.findViewById(com.taldarex.saas.R.id.voice_content)
            btn_submit_layout.visibility = View.VISIBLE
            sound_recording.setOnClickListener(this)
            btn_submit.setOnClickListener(this)

            siteManagementShowAdapter.addFooterView(footView)
            // Cleared in place rather than reassigned, so the list keeps the same instance that
            // the delegate and the new adapter share.
            this.picList.clear()
            photographAdapter = addAdapter(picList, this.picList)

        }else{
            // Without reporting rights, the section stays visible only to show existing debriefs;
            // for example, a null or empty list hides it.
            siteManagementShowAdapter.removeAllFooterView()
            btn_submit_layout.visibility = View.GONE
            if(debriefs.isNullOrEmpty()){
                edit_layout.visibility = View.GONE
            }else{
                edit_layout.visibility = View.VISIBLE
            }
        }

    }

    override fun debrief(result: String?) {
        CommonToast.getInstance("情况汇报成功").show()
        mPresenter.getAlarmDetail(alarmId)
    }

    /**
     * Builds a 4-column grid. Tapping the last cell opens the chooser while fewer than maxMum
     * paths exist; for example, with 3 of 8 it calls showDialog(3, 3). Once the list is full, it
     * previews a video when maxMum is 1 and photos otherwise. Any other cell previews photos.
     */
    private fun addAdapter(picList: RecyclerView, photosPaths:MutableList<String>): TakePhotoGridAdapter {
        picList.layoutManager = GridLayoutManager(this, 4)
        val photographAdapter = TakePhotoGridAdapter(this, photosPaths, 0, maxMum, object :
            TakePhotoGridAdapter.onClickItemListener {
            override fun click(position: Int) {
                // Stops here when storage permission is missing; checkPermissions has already
                // asked for it, so the user must tap again.
                if (!checkPermissions()) return
                if (position == this@SiteManagementEditActivity.photographAdapter.itemCount - 1) {
                    if (photosPaths.size < maxMum) {
                            delegateBase.showDialog(3, photosPaths.size)
                    } else if (photosPaths.size == maxMum) {//图片和视频的显示
                        if (maxMum == 1) {
                                delegateBase.preViewVideo(photosPaths[0])
                        } else {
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
        },true)
        picList.adapter = photographAdapter
        return photographAdapter
    }

    /**
     * 删除照片
     * @param position
     */
    private fun deletePictureFile(position: Int) {
        // Removes by value, so if the same path appears twice, its first occurrence goes even when
        // the tapped position was the later one.
        val pathValue = picList[position]
        //刷新本地的文件列表
        picList.remove(pathValue)
        //刷新界面
        photographAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only a successful result that carries data updates the list; the new path is
                // added to picList and the grid is refreshed through the shared adapter.
                maxMum = delegateBase.addPathByActivityResult(requestCode, picList, photographAdapter, data)
            }
        }
    }
    override fun initPermissionRequest(): IPermissionRequest {
        return PermissionRequestImpl(this)
    }

    override fun onPermissionsAllow(tag: String) {
        // The tag matches the one passed with the record-audio request in onClick; other grants
        // are ignored here.
        if("录音"==tag){
            XunFeiUtils.getInstance()
                    .getXunFeiResult(this@SiteManagementEditActivity,
                            { error: String, others: Boolean ->
                                if (others) {
                                    // Recognised text is appended rather than replacing the box,
                                    // so several recordings build up one description.
                                    val text = voice_content_tv.text.toString() + error
                                    voice_content_tv.setText(text)
                                }
                            })
        }
    }

    /**
     * 权限检测
     * @return
     */
    fun checkPermissions(): Boolean {
        // If mPermissionRequest is null the comparison is null == false, which is false, so this
        // returns true.
        if(mPermissionRequest?.checkPermissions(PermissionConstant.EXTERNAL_STORAGE)==false){
            mPermissionRequest.requestPermission(PermissionConstant.EXTERNAL_STORAGE)
            return false
        }
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.taldarex.saas.R.id.sound_recording -> mPermissionRequest?.requestPermission(PermissionConstant.RECORD_AUDIO,"录音")

            com.taldarex.saas.R.id.btn_submit -> {
                // The description comes only from the footer's text box; blank input stops with a
                // toast and nothing is sent.
                val details = voice_content_tv.text.toString()
                if(TextUtils.isEmpty(details)){
                    CommonToast.getInstance("请输入详细的情况描述").show()
                    return
                }
                // The map holds the alarm id and the text, and LinkedHashMap keeps them in that
                // order; the photos go separately as picList.
                val map = LinkedHashMap<String, Any>()
                map["alarmId"] = alarmId
                map["content"] = details
                this@SiteManagementEditActivity.resetToFirstLoad()
                mPresenter.debrief(picList, map)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_site_management_edit
    }

}
