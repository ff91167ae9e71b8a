/*
 * Abstract base screen that shows one fixed asset's details, with subclasses deciding which bottom
 * buttons appear and what they do. The presenter is given this activity as its view, and data
 * comes back through one of two requestFixedAssetsDetail overloads. The ledger path stores the
 * detail, runs the ledger button hook, then fills the fields. The inventory path stores the
 * wrapper and its nested asset, fills the same fields, and reveals the recipient and inventory
 * sections when they have data. Both paths keep fixedAssetsDetail set, which rightOnClick needs in
 * order to open the asset's record screen.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.MaintainWork.util.MaintainUtil
import com.taldarex.wuye.Utils.ArithUtils
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsDetailPresenter
import com.taldarex.wuye.V3.fixedAssets.util.FixedAssetsUtil
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDetailView
import com.taldarex.wuye.databinding.ActivityFixedAssetsDetailBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * @desc 固定资产管理详情父类
 */
abstract class FixedAssetsDetailActivity : BaseViewBindActivity<ActivityFixedAssetsDetailBinding, FixedAssetsDetailPresenter>(),
    FixedAssetsDetailView {

    //固定资产详情数据
    protected var fixedAssetsDetail: FixedAssetsDetail? = null

    //固定资产详情数据
    protected var fixedAssetsDetailLocal: FixedAssetsDetailLocal? = null

    /**
     * Every view access below goes through this binding as mViewBinding.
     */
    override fun getmViewBinding(): ActivityFixedAssetsDetailBinding = ActivityFixedAssetsDetailBinding.inflate(layoutInflater)

    override fun initPresenter() {
        // The presenter is built with FixedAssetsLedgerModel and this activity, so its results
        // arrive through the requestFixedAssetsDetail overrides.
        mPresenter = FixedAssetsDetailPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(),this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both buttons start hidden, and a subclass hook may then show and label them; hiding them
        // before the hook runs keeps those changes from being undone.
        mViewBinding.leftBtn.visibility = View.GONE
        mViewBinding.rightBtn.visibility = View.GONE
        //获取布局文件
        val parentView = mViewBinding.bottomBtnLayout
        //设置样式
        MaintainUtil.resetBottomButtonStyle(parentView)
        // The inventory hook runs here during setup, while the ledger hook runs only once ledger
        // data arrives.
        initInventoryButtonView()
        //设置按钮监听
        setOnClickListener()
    }

    /**
     * 资产台账资产详情
     */
    override fun requestFixedAssetsDetail(data: FixedAssetsDetail) {
        // Stored before the ledger hook runs, so a subclass can read it there and rightOnClick can
        // use its serviceId later.
        fixedAssetsDetail = data
        //初始化底部按钮
        initLedgerButtonView()
        //填充详情数据
        putDetailData(data)
    }

    /**
     * 盘点管理资产详情
     */
    override fun requestFixedAssetsDetail(data: FixedAssetsDetailLocal) {
        fixedAssetsDetailLocal = data
        // fixedAsset must be non-null; if it is null, this line throws before any field is filled.
        val fixedAsset = data.fixedAsset!!
        // The nested asset is also kept as fixedAssetsDetail, so rightOnClick works on the
        // inventory path too.
        fixedAssetsDetail = fixedAsset
        //填充详情数据
        putDetailData(fixedAsset)
        //领用信息模块
        if (!data!!.recipientName.isNullOrBlank()){
            // The code only ever makes this section visible, and only when recipientName has
            // non-blank text.
            mViewBinding.recipientInfoLayout.visibility = View.VISIBLE
            mViewBinding.recipientNameTv.text = data.recipientName
            mViewBinding.receiveDateTv.text = data.receiveDate
        }
        //盘点信息模块
        if (!data!!.submitterName.isNullOrBlank()){
            // Only submitterName decides whether this section is shown, so checkResult may appear
            // empty.
            mViewBinding.inventoryInfoLayout.visibility = View.VISIBLE
            //盘点结果
            mViewBinding.checkResultTv.text = data.checkResult
            //盘点人信息
            mViewBinding.submitterNameTv.text = data.submitterName
            mViewBinding.submitterTimeTv.text = data.submitterTime
        }
    }

    /**
     * 填充固定资产数据
     */
    private fun putDetailData(data: FixedAssetsDetail){
        //资产台账
        //资产编码
        mViewBinding.assetCodeTv.text = data!!.assetCode
        //资产状态
        mViewBinding.statusTv.text = data!!.status
        // The badge background is chosen from the same status text that is shown.
        mViewBinding.statusTv.background =FixedAssetsUtil.getStatusBackground(data!!.status)
        //资产名称
        mViewBinding.assetNameTv.text = data!!.assetName
        //资产类型
        mViewBinding.assetTypeNameTv.text = data!!.assetTypeName
        //归属公司
        mViewBinding.belongOrgNameTv.text = data!!.belongOrgName
        //使用区域
        mViewBinding.useOrgNameTv.text = data!!.useOrgName
        //所属项目
        mViewBinding.projectNameTv.text = data!!.projectName
        //使用部门
        mViewBinding.positionNameTv.text = data!!.positionName
        //存放地点
        mViewBinding.depositPointTv.text = data!!.depositPoint
        //品牌
        mViewBinding.brandTv.text = data!!.brand
        //型号
        mViewBinding.modelNumberTv.text = data!!.modelNumber
        //金额
        mViewBinding.priceTv.text = if (data!!.price == null) "" else "${data!!.price}元"
        //购入日期
        mViewBinding.purchaseDateTv.text = data!!.purchaseDate
        //启用日期
        mViewBinding.enableDateTv.text = data!!.enableDate
        //维保日期
        mViewBinding.warrantyDateTv.text = data!!.warrantyDate
        //使用年限
        mViewBinding.useLifeTv.text = if (data!!.useLife == null) "" else "${data!!.useLife}${data!!.useLifeType}"
        //月折旧率
        val mul = ArithUtils.mul(data!!.monthlyRate?.toDouble() ?: 0.0,100.0)
        // The fractional rate is multiplied by 100 for display, so 0.0125 shows as "1.25%"; a null
        // rate counts as 0.0, and zero or negative values show empty text.
        mViewBinding.monthlyRateTv.text = if (mul > 0) "$mul%" else ""
        //净值
        mViewBinding.residualValueTv.text = if (data!!.residualValue == null) "" else data!!.residualValue.toString()
        //责任人
        mViewBinding.responsiblePersonTv.text = data!!.responsiblePerson
        //备注
        mViewBinding.remarksTv.text = data!!.remarks
    }

    /**
     * 初始化按钮 - 资产台账模块
     */
    open fun initLedgerButtonView() {
    }

    /**
     * 初始化按钮 - 盘点管理模块
     */
    open fun initInventoryButtonView() {
    }

    private fun setOnClickListener() {
        // Each button passes its current label text rather than its identity, so subclasses
        // dispatch on whatever text their hooks set.
        mViewBinding.leftBtn.setOnClickListener {
            operation(mViewBinding.leftBtn.text.toString())
        }

        mViewBinding.rightBtn.setOnClickListener {
            operation(mViewBinding.rightBtn.text.toString())
        }

    }

    override fun rightOnClick() {
        // If the button is tapped before any detail has arrived, a toast is shown and nothing
        // opens.
        if (fixedAssetsDetail == null){
            CommonToast.getInstance("固定资产详情不能为空").show()
            return
        }
        //跳转至资产记录
        val intent = Intent(this,FixedAssetsRecordActivity::class.java)
        // The record screen receives the asset's serviceId under the key "id".
        intent.putExtra("id",fixedAssetsDetail!!.serviceId)
        startActivity(intent)
    }

    /**
     * Subclasses perform the action matching a button's label text.
     */
    abstract fun operation(operation: String)

}
