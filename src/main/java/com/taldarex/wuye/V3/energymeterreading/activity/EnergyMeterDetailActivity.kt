/*
 * Shows one energy meter's details from the intent's "item" extra, lets the user enter the current
 * reading, attach a meter photo and a signature, and saves them through EnergyMeterPresenter.
 * Typing in the reading field recomputes usage live through onTextChanged and
 * calculateCurrentDosage, using preDegree, maxRead and rate parsed in initData. The save button
 * runs saveData(), which checks the input and then goes through checkInputNum, either saving
 * directly or after a confirmation dialog. The photo and signature paths are kept in meterFilePath
 * and signFilePath. The presenter reports success through saveMeterData, which returns the bean to
 * the caller and finishes.
 */
package com.taldarex.wuye.V3.energymeterreading.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.ArithUtils
import com.taldarex.wuye.Utils.LogUtils
import com.taldarex.wuye.Utils.MoneyUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.activity.UserSignActivity
import com.taldarex.wuye.V3.bigImageViewer.util.BigImageViewerClient
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.mdoel.EnergyMeterModel
import com.taldarex.wuye.V3.energymeterreading.presenter.EnergyMeterPresenter
import com.taldarex.wuye.V3.energymeterreading.util.GlideUtil
import com.taldarex.wuye.V3.energymeterreading.util.getLocationStr
import com.taldarex.wuye.V3.energymeterreading.view.EnergyMeterDetailView
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.databinding.ActivityEnergyMeterDetailBinding
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.widget.CommonToast
import com.taldarex.wuye.widget.TwoButtonDialog

class EnergyMeterDetailActivity : BaseViewBindActivity<ActivityEnergyMeterDetailBinding, EnergyMeterPresenter>(),
    EnergyMeterDetailView, TextWatcher {

    private val TAG = "EnergyMeterDetail"

    private var meterFilePath: String = ""//表图片路径
    private var signFilePath: String = ""//签名图片路径
    /**
     * Only the first focus gain clears the prefilled reading. The clear fires onTextChanged with a
     * blank value, so usage is computed from a reading of 0.
     */
    private var isFirstHasFocus = true
    private lateinit var energyMeterBean: EnergyMeterBean
    /**
     * These three hold the parsed bean values and keep these defaults when the bean's strings are
     * blank; a blank rate means usage is not scaled.
     */
    private var preDegree: Double = 0.00
    private var maxRead: Double = 0.00
    private var rate: Double = 1.00

    override fun getmViewBinding(): ActivityEnergyMeterDetailBinding {
        return ActivityEnergyMeterDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnSave.setOnClickListener { saveData() }
        mViewBinding.btnSignPictureImg.setOnClickListener {
            val activity = Intent(this, UserSignActivity::class.java)
            // 1017 is the request code that onActivityResult matches to take the signature path.
            startActivityForResult(activity, 1017)
        }
        mViewBinding.meterPictureImg.setOnClickListener {
            // If the permission is granted, onPermissionsAllow opens the photo dialog for the
            // current meterFilePath.
            mPermissionRequest.requestPermission(
                PermissionConstant.EXTERNAL_STORAGE
            )
        }
        mViewBinding.currReadNumTv.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b && isFirstHasFocus) {
                isFirstHasFocus = false
                val editText = view as EditText
                editText.setText("")
            }
        }
    }

    override fun onPermissionsAllow(tag: String) {
        checkAddPhotoDialog(meterFilePath)
    }

    override fun onPermissionsRefused(tag: String) {
        CommonToast.getInstance("读写文件权限被拒绝").show()
    }

    override fun initData() {
        energyMeterBean = intent.getSerializableExtra("item") as EnergyMeterBean
        mViewBinding.meterNameTv.text = energyMeterBean.energyMeterName
        mViewBinding.meterLocationTv.text = getLocationStr(energyMeterBean)
        mViewBinding.meterCodeTv.text = energyMeterBean.energyMeterCode
        mViewBinding.meterTypeTv.text = energyMeterBean.meterType
        mViewBinding.meterCategoryTv.text = energyMeterBean.meterCategoryType
        mViewBinding.meterReadDateTv.text = energyMeterBean.curEndDate
        mViewBinding.preReadNumTv.text = energyMeterBean.preDegree
        mViewBinding.currUseNumTv.text = energyMeterBean.dosage
        mViewBinding.currReadNumTv.setText(energyMeterBean.curDegree)
        // The listener is attached only after setText(curDegree), so the stored reading does not
        // overwrite the bean's dosage already shown in currUseNumTv.
        mViewBinding.currReadNumTv.addTextChangedListener(this)
        initPicture()
        initSignPicture()
        // These values feed every later usage calculation and validation, but they are parsed
        // after the listener is attached.
        preDegree = if (energyMeterBean.preDegree.isNullOrBlank()) 0.00 else energyMeterBean.preDegree!!.toDouble()
        maxRead = if (energyMeterBean.maxRead.isNullOrBlank()) 0.00 else energyMeterBean.maxRead!!.toDouble()
        rate = if (energyMeterBean.rate.isNullOrBlank()) 1.00 else energyMeterBean.rate!!.toDouble()
    }

    override fun initPresenter() {
        mPresenter = EnergyMeterPresenter()
        mPresenter.initPresenter(EnergyMeterModel(), this)
    }

    private fun initPicture() {
        showMeterPic(energyMeterBean.meterFile)
        mViewBinding.btnDeleteMeterFile.setOnClickListener {
            showMeterPic("")
        }
    }

    private fun initSignPicture() {
        showSignPic(energyMeterBean.sign)
        mViewBinding.btnDeleteSignFile.setOnClickListener {
            showSignPic("")
        }
    }

    private fun showMeterPic(meterFilePath: String?) {
        // The field is set before loading. For an http path, the GlideUtil callback later replaces
        // it with the path it hands back. saveData refuses a meterFilePath that still contains
        // "http".
        this.meterFilePath = meterFilePath ?: ""
        if (meterFilePath.isNullOrBlank()) {
            mViewBinding.meterPictureImg.setImageResource(R.mipmap.new_photo_icon)
            mViewBinding.btnDeleteMeterFile.visibility = View.INVISIBLE
        } else {
            if(meterFilePath.contains("http")){
                GlideUtil.loadUrl(meterFilePath, this){bitmap, path->
                    mViewBinding.meterPictureImg.setImageBitmap(bitmap)
                    this.meterFilePath = path
                }
            }else{
                Glide.with(this).load(meterFilePath).into(mViewBinding.meterPictureImg)
            }
            mViewBinding.btnDeleteMeterFile.visibility = View.VISIBLE
        }
    }

    private fun showSignPic(signFilePath: String?) {
        this.signFilePath = signFilePath?:""
        if (signFilePath.isNullOrBlank()) {
            // Resource id 0 clears the signature image instead of showing a placeholder.
            mViewBinding.signPictureImg.setImageResource(0)
            mViewBinding.btnDeleteSignFile.visibility = View.INVISIBLE
        } else {
            if(signFilePath.contains("http")){
                GlideUtil.loadUrl(signFilePath, this){bitmap, path->
                    mViewBinding.signPictureImg.setImageBitmap(bitmap)
                    this.signFilePath = path
                }
            }else{
                Glide.with(this).load(signFilePath).into(mViewBinding.signPictureImg)
            }
            mViewBinding.btnDeleteSignFile.visibility = View.VISIBLE
        }
    }

    /**
     * 有图片跳出选择拍照查看对话框
     *
     * @param image 图片路径
     */
    private fun checkAddPhotoDialog(image: String?) {
        val builder = AlertDialog.Builder(this)
        // The "查看" option is offered only when a path exists; the click handler matches the chosen
        // label, not its index.
        val ss = if (image.isNullOrBlank()) {
            arrayOf("拍照")
        } else {
            arrayOf("拍照", "查看")
        }
        builder.setItems(ss) { dialog, which ->
            val s = ss[which]
            if (s == "拍照") {
                Utils.takePhoto(this)
            } else if (s == "查看") {
                //查看图片
                val imgList = ArrayList<String>()
                // The value is non-null here because "查看" is only listed for a non-blank image.
                imgList.add(image!!)
                BigImageViewerClient.preViewPhoto(this, imgList, 0)
            }
        }.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data leaves both paths unchanged.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 1017) {
                signFilePath = data.getStringExtra("user_sign_bitmap_url")?:""
                // The compressed path replaces the raw path before showSignPic stores it again and
                // displays it.
                signFilePath = mPresenter.compressPicture(signFilePath,true)
                showSignPic(signFilePath)
            } else  if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
                meterFilePath = data.getStringExtra("phone_filepath")?:""
                meterFilePath = mPresenter.compressPicture(meterFilePath,true)
                showMeterPic(meterFilePath)
            }
        }
    }

    /**
     * The checks run in order: reading present, meter photo present and local, reading numeric.
     * Only then does checkInputNum apply the range and direction rules.
     */
    fun saveData() {
        val currReadNum = mViewBinding.currReadNumTv.text.toString().trim()
        //检查抄表数
        if (currReadNum.isBlank()){
            CommonToast.getInstance("请输入本次读数!").show()
            return
        }
        //检查抄表图片
        if(meterFilePath.isBlank() || meterFilePath.contains("http")){
            CommonToast.getInstance("请添加抄表图片!").show()
            return
        }

        //输入合法性检查
        if (!inputLegal(currReadNum)) {
            CommonToast.getInstance("本次读数未输入或输入不合法").show()
            return
        }
        //检查读数输入
        checkInputNum(currReadNum)
    }

    /**
     * This is the final step of both the direct and the confirmed save. The usage sent is whatever
     * currUseNumTv shows: the live calculation, or the bean's dosage if the reading was never
     * edited.
     */
    fun saveData(currReadNum: String) {
        resetToFirstLoad()
        val currUseNum = mViewBinding.currUseNumTv.text.toString()
        mPresenter.saveMeterData(energyMeterBean, currReadNum, currUseNum, meterFilePath, signFilePath)
    }

    override fun saveMeterData(data: EnergyMeterBean) {
        CommonToast.getInstance("保存成功!").show()
        val intent = Intent()
        // The result carries this activity's energyMeterBean under "item", the same key initData
        // reads, not the data passed in.
        intent.putExtra("item", energyMeterBean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            // A blank field counts as 0. A non-numeric value throws, is only logged, and leaves
            // the previous usage text in place.
            val dosage = if(s.isNullOrBlank()) 0.00 else s.toString().toDouble()
            val currentDosage = MoneyUtil.round(calculateCurrentDosage(preDegree, dosage))
            mViewBinding.currUseNumTv.text = currentDosage
        } catch (e: NumberFormatException) {
            LogUtils.e(TAG, "输入不合法!")
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * 按表的类型计算用量
     */
    private fun calculateCurrentDosage(preNum: Double, currNum: Double): Double {
        // Example for a reverse meter with rate 2: pre 500 and current 480 give (500−480)×2=40.
        // With maxRead 999, pre 5 and current 990, the reading is treated as wrapped:
        // (999−990+1+5)×2=30.
        if (energyMeterBean.reverseMeter) {//反向走表
            return if (currNum <= preNum) //本次读小于上次读
            //用量 = (上次读-本次读) * 倍率
                ArithUtils.mul(ArithUtils.sub(preNum, currNum), rate)
            else
            //用量 = (最大读- 本次读+1+上次读)*倍率
                ArithUtils.mul(
                    ArithUtils.add(ArithUtils.add(ArithUtils.sub(maxRead, currNum), 1.0), preNum),
                    rate
                )
        } else {//正向走表
            // Example for a forward meter with rate 1: pre 120 and current 150 give 30. With
            // maxRead 9999, pre 9990 and current 10, the wrap gives 9999−9990+1+10=20.
            return if (currNum >= preNum)//正常读表
            //用量 = (本次读 - 上次读)*倍率
                ArithUtils.mul(ArithUtils.sub(currNum, preNum), rate)
            else
            //用量 = (最大读-上次读+1+本次读)*倍率
                ArithUtils.mul(
                    ArithUtils.add(ArithUtils.add(ArithUtils.sub(maxRead, preNum), 1.0), currNum),
                    rate
                )
        }
    }

    private fun inputLegal(inputDegree: String): Boolean {
        // This checks only that the string parses as a number. Direction and maximum are left to
        // checkInputNum.
        if (TextUtils.isEmpty(inputDegree)) return false
        try { //不论正向、反向走表都判断是否合法上次读都可以大于本次读
            inputDegree.toDouble()
            return true
        } catch (e: NumberFormatException) {
            return false
        }
    }

    /**
     * 检查本次读数 1）本次读数不能大于最大读数
     * 2）正向走表本次读数小于上次读数时提示确认
     * 3）反向走表本次读数大于上次读数时提示确认
     */
    private fun checkInputNum(currDegree: String) {
        // This parses without failing because inputLegal already accepted the same string.
        val inputDegree = currDegree.toDouble()
        // The check is skipped when the bean has no maxRead. Otherwise the 0.00 default would
        // reject every positive reading.
        if (!energyMeterBean.maxRead.isNullOrBlank() && inputDegree > maxRead) {  //最大读数校验
            CommonToast.getInstance("本次读数不能大于最大读数!").show()
            return
        }

        //走表方向校验
        if (energyMeterBean.reverseMeter) {//反向走表
            // An equal reading passes in both directions and saves without a prompt.
            if (inputDegree <= preDegree)
                saveData(currDegree)
            else {
                showErrorTip(currDegree)
            }
        } else { //正常读表需要检查本次读大于等于上次读
            if (inputDegree >= preDegree)
                saveData(currDegree)
            else {
                showErrorTip(currDegree)
            }
        }
    }

    private fun showErrorTip(currDegree: String) {
        val s = if (energyMeterBean.reverseMeter)
            "反向走表,本次读数大于上次读数,是否保存?"
        else "本次读数小于上次读数,是否保存?"

        // Confirming saves the out-of-direction reading unchanged. Cancelling does nothing, so the
        // user can correct the input and press save again.
        val dialog = TwoButtonDialog(this, s, object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                saveData(currDegree)
            }

            override fun negativeClick() {
            }
        })
        dialog.showDialog()
    }
}
