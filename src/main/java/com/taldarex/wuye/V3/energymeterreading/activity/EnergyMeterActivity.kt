/*
 * Energy meter reading screen. The user picks a meter type tab and a project, then sees the
 * locally stored total, unread and read counts, and can sync, submit or scan a meter code. The
 * activity asks EnergyMeterPresenter for data, and the presenter answers through the
 * EnergyMeterView callbacks resetProject, getMeterNumByLocal, submitMeterData, getMeterByCode and
 * showMessage. currType and selectProject are the shared state behind every request, and most
 * actions are refused until a project list has loaded and a project is selected. Child screens
 * started with request code 1133 cause the counts to refresh when they return; request code 1066
 * returns a scanned code, which is then looked up.
 */
package com.taldarex.wuye.V3.energymeterreading.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.CameraView.WeChatQRCodeActivity
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.Utils.TabPagerUtil
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterProject
import com.taldarex.wuye.V3.energymeterreading.mdoel.EnergyMeterModel
import com.taldarex.wuye.V3.energymeterreading.presenter.EnergyMeterPresenter
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterView
import com.taldarex.wuye.databinding.ActivityEnergyMeterBinding
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

/**
 * 能源抄表
 */
class EnergyMeterActivity : BaseViewBindActivity<ActivityEnergyMeterBinding, EnergyMeterPresenter>(),
    EnergyMeterView {

    private val titles: MutableList<String> = mutableListOf("单元表", "公用表")
    /**
     * The tab title string is also the meter type sent to the presenter and shown in prompts, and
     * it starts as the first tab.
     */
    private var currType = titles[0]

    private var projectList:MutableList<EnergyMeterProject> = mutableListOf()
    private var selectProject:EnergyMeterProject? = null

    /**
     * Built on first use. Picking an entry changes the selected project, updates the title and
     * reloads the counts for that project.
     */
    private val optionsPickerView: OptionsPickerView<EnergyMeterProject> by lazy {
        SelectDialogUtil.initOptionDialog(this) { options1:Int, _, _, _ ->
            selectProject =  projectList[options1]
            mViewBinding.titleTv.text = selectProject!!.projectName
            resetToFirstLoad()
            getMeterNumByLocal()
        }
    }

    override fun getmViewBinding(): ActivityEnergyMeterBinding = ActivityEnergyMeterBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        TabPagerUtil.initTabByViewPager1(
            this,
            titles,
            mViewBinding.magicIndicator,
            onSelectItem = {
                currType = titles[it]
                mViewBinding.typeNameTv.text = currType
                //切换刷新数据
                getMeterNumByLocal()
            })

        //返回
        mViewBinding.taldarexBack.setOnClickListener {
            finish()
        }

        //同步
        mViewBinding.rightTitle.setOnClickListener {
            synchronizeData()
        }

        //选择项目
        mViewBinding.rightTitle2.setOnClickListener {
            showProjectDialog()
        }

        //全部
        mViewBinding.totalNumLayout.setOnClickListener {
            jumpListPage("全部")
        }

        //未抄表
        mViewBinding.noMeterReadingLayout.setOnClickListener {
            jumpListPage("未抄表")
        }

        //已抄表
        mViewBinding.meterReadingLayout.setOnClickListener {
            jumpListPage("已抄表")
        }

        //提交
        mViewBinding.btnSubmit.setOnClickListener {
            submitData()
        }

        //扫一扫
        mViewBinding.scanBtn.setOnClickListener {
            if (selectProject == null){
                CommonToast.getInstance("当前选中项目为空!").show()
            }else{
                startActivityForResult(Intent(this, WeChatQRCodeActivity::class.java),1066)
            }
        }
        //设置底部按钮风格
        MaintainUtil.resetBottomButtonStyle(mViewBinding.bottomBtnLayout)
    }

    override fun initPresenter() {
        mPresenter = EnergyMeterPresenter()
        mPresenter.initPresenter(EnergyMeterModel(), this)
    }

    /**
     * Starts by loading meter data for the default type. Projects arrive later through
     * resetProject.
     */
    override fun initData() {
        mPresenter.initMeterData(currType)
    }

    /**
     * stateType is one of "全部", "未抄表" or "已抄表", matching the count layout that was tapped.
     */
    private fun jumpListPage(stateType:String){
        if (projectList.isEmpty()){
            CommonToast.getInstance("项目列表为空!").show()
        }else{
            if (selectProject == null){
                CommonToast.getInstance("当前选中项目信息为空!").show()
            }else{
                val intent = Intent(this, EnergyMeterListActivity::class.java)
                    .putExtra("meterType", currType)
                    .putExtra("projectId", selectProject!!.projectId)
                    .putExtra("projectName", selectProject!!.projectName)
                    .putExtra("stateType", stateType)
                // Request code 1133 makes onActivityResult refresh the counts if the list reports
                // changes.
                startActivityForResult(intent,1133)
            }
        }
    }

    /**
     * Runs only when a project is selected. The counts come back asynchronously through
     * getMeterNumByLocal(Array).
     */
    private fun getMeterNumByLocal(){
        if (projectList.isEmpty()){
            CommonToast.getInstance("项目列表为空!").show()
        }else{
            if (selectProject == null){
                CommonToast.getInstance("当前选中项目信息为空!").show()
            }else{
                mPresenter.getMeterNumByLocal(currType,selectProject!!.projectId)
            }
        }
    }

    /**
     * 同步本地数据
     */
    private fun synchronizeData(){
        val tipStr = "同步将删除本地${currType}未提交的数据,是否继续?"
        TwoButtonDialog(this, tipStr, object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                resetToFirstLoad()
                // Sync starts only after confirmation. Cancelling leaves the local data untouched.
                mPresenter.synchronizeData(currType)
            }

            override fun negativeClick() {

            }
        }).showDialog()
    }

    /**
     * 显示选择项目dialog
     */
    private fun showProjectDialog() {
        if (projectList.isEmpty()) {
            CommonToast.getInstance("项目列表为空!").show()
        } else {
            optionsPickerView.setPicker(projectList)
            optionsPickerView.show()
        }
    }

    override fun resetProject(projects: List<EnergyMeterProject>) {
        this.projectList.clear()
        // When projects is non-empty, the first project becomes the selection. When it is empty,
        // the list is cleared but selectProject is not changed.
        if (projects.isNotEmpty()){
            this.projectList.addAll(projects)
            selectProject = projectList[0]
            mViewBinding.titleTv.text = selectProject!!.projectName
        }
    }

    override fun showMessage(msg: String?) {
        // Only this specific server message, saying the period has already closed, gets a dialog.
        // Confirming it resubmits through submitMeterData instead of checkAndSubmitMeterData.
        // Every other message uses the base display.
        if (msg!=null && msg.contains("本次提交的抄表数据对应的期间已结束抄表")) {
            TwoButtonDialog(this, msg,false, object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    resetToFirstLoad()
                    mPresenter.submitMeterData(currType)
                }

                override fun negativeClick() {

                }
            }).showDialog()
        } else {
            super.showMessage(msg)
        }
    }

    /**
     * On success the counts on screen are set to zero without asking the presenter again.
     */
    override fun submitMeterData(data:String){
        CommonToast.getInstance("提交成功!").show()
        mViewBinding.totalNumTv.text = "0"
        mViewBinding.noMeterReadingNumTv.text = "0"
        mViewBinding.meterReadingNumTv.text = "0"
    }

    /**
     * The array order is fixed. For example, [10, 4, 6] shows 10 total, 4 unread and 6 read.
     */
    override fun getMeterNumByLocal(data:Array<Int>){
        //{totalCount, noReadCount, haveReadCount}
        mViewBinding.totalNumTv.text = data[0].toString()
        mViewBinding.noMeterReadingNumTv.text = data[1].toString()
        mViewBinding.meterReadingNumTv.text = data[2].toString()
    }

    override fun getMeterByCode(data:List<EnergyMeterBean>){
        if (data.isEmpty()){
            CommonToast.getInstance("未匹配到抄表!").show()
        }else{
            // Only the first match is opened, even when several meters share the code.
            val meterBean = data[0]
            val intent = Intent(this, EnergyMeterDetailActivity::class.java)
                .putExtra("item", meterBean)
            startActivityForResult(intent,1133)
        }
    }

    fun submitData() {
        resetToFirstLoad()
        mPresenter.checkAndSubmitMeterData(currType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without an Intent, are ignored for both request codes.
        if (resultCode!= Activity.RESULT_OK){
            return
        }
        if (data == null){
            return
        }
        if (requestCode == 1133){
            //抄表列表或明细返回
            val isChangeMeterData = data.getBooleanExtra("isChangeMeterData", false)
            // Counts are refreshed when the child sets the change flag or returns an "item" extra.
            if (isChangeMeterData||data.hasExtra("item")){
                getMeterNumByLocal()
            }
        }

        if (requestCode == 1066){
            //本地扫码返回
            val resultJson = data.getStringExtra("sweepJson") ?: ""
            // The total count on screen stands in for the sync state. A value of 0 is treated as
            // not yet synced, so no lookup is made.
            val totalNum = mViewBinding.totalNumTv.text.toString().toDouble()
            if (totalNum == 0.0){
                //未进行同步
                CommonToast.getInstance("请先同步${currType}抄表数据!").show()
            }else{
                if (projectList.isEmpty() || selectProject == null){
                    CommonToast.getInstance("请先同步${currType}抄表数据!").show()
                }else{
                    resetToFirstLoad()
                    mPresenter.getEnergyMeterByCode(currType, resultJson,selectProject!!.projectId)
                }
            }
        }
    }

}
