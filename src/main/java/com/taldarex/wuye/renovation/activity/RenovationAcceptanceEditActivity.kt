/*
 * Lets the user fill in and save a renovation acceptance bill. initData reads the bill from the
 * intent, shows its header fields and builds one AcceptanceProjectFragment per detail in a pager
 * that the previous and next buttons move through the presenter. A photo grid backed by picList
 * collects camera shots, up to eight. saveData walks the fragments in pager order, copies each
 * edited detail back into the bill and derives its state. It then replaces the stored files with
 * picList, updates the bill and returns it as the activity result.
 */
package com.taldarex.wuye.renovation.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.learn.adapter.CommonFragmentPagerAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean
import com.taldarex.wuye.renovation.fragment.AcceptanceProjectFragment
import com.taldarex.wuye.renovation.model.RenovationAcceptanceModel
import com.taldarex.wuye.renovation.presenter.RenovationAcceptancePresenter
import com.taldarex.wuye.sas.bean.NormalFile
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_renovation_acceptance_edit.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the photo adapter's listener, so a tap on the add cell reaches addItem and going over
 * the limit reaches maximize.
 */
class RenovationAcceptanceEditActivity : BaseActivity<RenovationAcceptancePresenter>(), AddDeleteItemAdapter.AddItemListener {

    private lateinit var commonFragmentPagerAdapter: CommonFragmentPagerAdapter
    /**
     * Set by Utils.takePhoto when the camera starts and read again in onActivityResult, so it must
     * be set before the camera result arrives.
     */
    private var picturePath: String? = null
    /**
     * Holds one fragment per detail in the same order, so index i always edits details[i];
     * saveData relies on this match.
     */
    private val fragments = mutableListOf<Fragment>()

    private lateinit var acceptanceBean: RenovationAcceptanceBean
    private lateinit var details: ArrayList<RenovationAcceptanceDetailBean>
    /**
     * The adapter gets this same list instance, so adding to it and calling notifyDataSetChanged
     * refreshes the grid.
     */
    private val picList = ArrayList<FileBean>()
    private lateinit var photographAdapter: PhotographAdapter

    private val mainScope by lazy { MainScope() }

    override fun initPresenter() {
        mPresenter = RenovationAcceptancePresenter().apply {
            initPresenter(RenovationAcceptanceModel(), this@RenovationAcceptanceEditActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renovation_acceptance_edit
    }

    override fun initView() {
        // Builds a photo grid of at most 8 items, shown in 3 columns and backed by picList.
        photographAdapter = AddDeleteItemBuilder(this@RenovationAcceptanceEditActivity)
            .setItemlayoutResId(R.layout.item_photograph_layout)
            .setAddlayoutResId(R.layout.new_photograph_layout)
            .setAddId(R.id.add_new_picture)
            .setDeleteId(R.id.btn_delete)
            .setMaxNum(8)
            .setAddOnClickListener(this@RenovationAcceptanceEditActivity)
            .setData(picList)
            .create(PhotographAdapter::class.java)
        pic_list_view.layoutManager = GridLayoutManager(this@RenovationAcceptanceEditActivity, 3)
        pic_list_view.adapter = photographAdapter

        btn_confirm.setOnClickListener { saveData() }
        acceptance_result_layout.visibility = View.GONE
    }

    override fun initData() {
        // The caller must put a serializable RenovationAcceptanceBean under "item", or this cast
        // throws.
        acceptanceBean = intent.getSerializableExtra("item") as RenovationAcceptanceBean

        code_tv.text = acceptanceBean.code
        businessDate_tv.text = acceptanceBean.businessDate
        house_code_tv.text = acceptanceBean.houseCode
        runbrand_tv.text = acceptanceBean.runbrand
        type_tv.text = acceptanceBean.type
        roadworkUnit_tv.text = acceptanceBean.constructionName
        builderresponser_tv.text = acceptanceBean.builderresponser
        builderresponserPhone_tv.text = acceptanceBean.builderresponserPhone
        memo_tv.text = acceptanceBean.memo

        // This is the same list object as acceptanceBean.details, so the writes in saveData also
        // change details and the title count.
        details = acceptanceBean.details!!

        details.forEach {
            val fragment = AcceptanceProjectFragment.newInstance(it)
            fragments.add(fragment)
        }
        commonFragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        card_view.adapter = commonFragmentPagerAdapter
        // A page limit equal to the fragment count keeps every page alive, so saveData can read
        // fragments the user never opened.
        card_view.offscreenPageLimit = fragments.size

        // The presenter moves the pager, and the title is rebuilt afterwards so it shows the new
        // page and the current inspected count.
        btn_previous.setOnClickListener {
            mPresenter.setAcceptanceDetail(false, details, card_view)
            setAcceptanceTitleInfo()
        }
        btn_next.setOnClickListener {
            mPresenter.setAcceptanceDetail(true, details, card_view)
            setAcceptanceTitleInfo()
        }
        setAcceptanceTitleInfo()

        // Loads the files already stored for this bill, so a bill opened again shows its earlier
        // photos.
        val picList = mPresenter.getRenovationFileByBeanId(acceptanceBean.beanId, "装修验收", true)
        this.picList.addAll(picList)

    }

    /**
     * Builds the progress title from the detail count, the number of details with a non-blank
     * result (blue) and the 1-based page (orange). For example, 5 details with 2 results on the
     * first page give 5, 2 and 1.
     */
    private fun setAcceptanceTitleInfo() {
        val currentLocation = card_view.currentItem + 1
        val acceptanceList = details.filter {
            !it.result.isNullOrBlank()
        }
        val spannableAcceptance = SpannableString("${acceptanceList.size}")
        val spannableLocation = SpannableString("$currentLocation")
        spannableAcceptance.setSpan(ForegroundColorSpan(ActivityCompat.getColor(this, R.color.color_3e9ffe)), 0, spannableAcceptance.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableLocation.setSpan(ForegroundColorSpan(ActivityCompat.getColor(this, R.color.color_ff6600)), 0, spannableLocation.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val spannerTitle = SpannableStringBuilder()
        spannerTitle.append("共\t${details.size}\t个验收项目,已巡检\t").append(spannableAcceptance).append("\t个,当前第\t").append(spannableLocation).append("\t个")
        description_tv.text = spannerTitle

    }

    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多拍${maxNum}照片")
                .show()
    }

    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        checkAddPhotoDialog()
    }

    /**
     * Offers a single camera option, and choosing it starts the camera.
     */
    private fun checkAddPhotoDialog() {
        AlertDialog.Builder(this).setItems(arrayOf("拍照")) { _, _ -> checkTakephoto() }
            .create().show()
    }

    private fun checkTakephoto() {
        picturePath = Utils.takePhoto(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("picturePath", picturePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        picturePath = savedInstanceState.getString("picturePath")
    }

    /**
     * Only a successful camera result adds a file, and only when FileUtil.checkPaths accepts
     * picturePath against the current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.CAMERA_TAKE_PHOTO -> {
                    if (FileUtil.checkPaths(picList, picturePath)) {
                        picList.add(NormalFile(filePath = picturePath))
                        photographAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * Runs on the main scope. The steps are: validate and collect every fragment, check the
     * photos, replace the stored files, update the bill, then finish with the bill as the result.
     */
    fun saveData() {
        mainScope.launch {
            try {
                resetToFirstLoad()
                startLoading()
                // The state starts as complete and changes to the other value if any fragment
                // reports isNotAcceptance. For example, three items with one failing give the
                // incomplete state.
                var billState = "已完成"
                fragments.forEachIndexed { index, fragment ->
                    fragment as AcceptanceProjectFragment
                    fragment.saveData()
                    // The first fragment that needs a reason stops the whole save and names its
                    // 1-based position. Earlier fragments have already been copied into the bill
                    // in memory, but nothing has been stored yet.
                    if (fragment.isNeedEditReason()) {
                        Toast.makeText(this@RenovationAcceptanceEditActivity, "(第${index + 1}项)验收项目不通过时,需要填写备注", Toast.LENGTH_SHORT).show()
                        stopLoading()
                        return@launch
                    }
                    if (fragment.isNotAcceptance()) {
                        billState = "未完成"
                    }
                    acceptanceBean.details!![index] = fragment.detailBean
                }
                // With no photos the save stops here, and the finally block still calls
                // stopLoading.
                if (picList.size == 0) {
                    CommonToast.getInstance("图片不能为空").show()
                    return@launch
                }
                val files = picList.map { file -> file.filePath }
                mPresenter.apply {
                    val beanId = acceptanceBean.beanId
                    val fileType = "装修验收"
                    val mRela = "单据图片"
                    // The old files are deleted before the new ones are created, so the stored set
                    // for this bill and type ends up matching picList.
                    deleteRenovationFile(beanId, fileType, mRela)
                    createRenovationFile(beanId, files, fileType, mRela)
                }
                acceptanceBean.billState = billState
                // Stores the edited details and the state under the bill's numeric id.
                acceptanceBean.update(acceptanceBean.id.toLong())
                CommonToast.getInstance("保存成功").show()
                EventBus.getDefault().post("装修验收完成")
                // Returns the updated bill under "RenovationAcceptanceBean" so the caller can
                // refresh without reloading.
                Intent().apply {
                    putExtra("RenovationAcceptanceBean", acceptanceBean)
                }.also {
                    setResult(RESULT_OK, it)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonToast.getInstance("保存失败").show()
            } finally {
                stopLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a save that is still running once the activity is gone.
        mainScope.cancel()
    }
}
