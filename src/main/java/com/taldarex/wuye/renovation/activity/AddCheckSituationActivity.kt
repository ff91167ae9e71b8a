/*
 * Collects a written check result and photos for one rectification item, then submits them through
 * the presenter. The item and the pass flag come from the launching intent. Camera shots are
 * appended to picList in onActivityResult, and the adapter displays that list. When the presenter
 * reports success, the activity posts an event, returns the item to its caller and closes.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationRectifyModel
import com.taldarex.wuye.renovation.presenter.RenovationRectifyPresenter
import com.taldarex.wuye.renovation.view.AddCheckSituationView
import com.taldarex.wuye.sas.bean.NormalFile
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_add_check_condition.*

import org.greenrobot.eventbus.EventBus

/**
 * 填写检查情况界面
 */
class AddCheckSituationActivity : BaseActivity<RenovationRectifyPresenter>(), AddDeleteItemAdapter.AddItemListener, AddCheckSituationView {
    /**
     * Passed to the adapter through setData, so adding to this list and then notifying the adapter
     * is how a new photo appears.
     */
    private val picList = ArrayList<FileBean>()
    /**
     * Holds the path returned by the last takePhoto call. onActivityResult reads it when the
     * camera returns, so it must already be set at that point.
     */
    private var picturePath: String = ""
    private lateinit var photographAdapter: PhotographAdapter
    /**
     * When true the check counts as passed, and saveData skips the text and photo requirements.
     */
    private var isPass: Boolean = false

    private lateinit var item:RenovationRectifyBean

    override fun initView() {
        // Allows at most 9 photos, shown below in a 3-column grid, so a full list fills three
        // rows.
        photographAdapter = AddDeleteItemBuilder(this)
            .setItemlayoutResId(R.layout.item_photograph_layout)
            .setAddlayoutResId(R.layout.new_photograph_layout)
            .setAddId(R.id.add_new_picture)
            .setDeleteId(R.id.btn_delete)
            .setMaxNum(9)
            .setAddOnClickListener(this)
            .setData(picList)
            .create(PhotographAdapter::class.java) as PhotographAdapter
        pic_list_view.layoutManager = GridLayoutManager(this, 3)
        pic_list_view.adapter = photographAdapter

        btn_confirm.setOnClickListener {
            saveData()
        }
    }

    override fun initPresenter() {
        mPresenter = RenovationRectifyPresenter().apply {
            initPresenter(RenovationRectifyModel(), this@AddCheckSituationActivity)
        }
    }

    override fun initData() {
        item = intent.getSerializableExtra("item") as RenovationRectifyBean
        isPass = intent.getBooleanExtra("isPass", false)
    }

    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        takePhoto()
    }

    /**
     * Receives the limit given to setMaxNum, so here the toast reports 9.
     */
    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多拍${maxNum}照片").show()
    }

    private fun takePhoto() {
        picturePath = Utils.takePhoto(this, Constants.CAMERA_TAKE_PHOTO, 50)
    }

    private fun checkAddPhotoDialog() {
        AlertDialog.Builder(this)
            .setItems(arrayOf("拍照")) { _, _ ->
                takePhoto()
            }
            .create().show()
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
        // A photo is added only for a successful result with the camera request code. A cancelled
        // capture leaves picList unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
                // The path is appended only when FileUtil.checkPaths accepts it against the
                // current list.
                if (FileUtil.checkPaths(picList, picturePath)) {
                    picList.add(NormalFile().apply { localPath = picturePath })
                    photographAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_check_condition

    fun saveData() {
        val checkSituation = check_condition_tv.text.toString()
        // A failed check needs both a non-blank description and at least one photo. A passed check
        // may be submitted with empty text and no photos.
        if (!isPass) {
            if (checkSituation.isBlank()) {
                CommonToast.getInstance("请输入检查情况").show()
                return
            }
            if (picList.size == 0) {
                CommonToast.getInstance("请先拍照").show()
                return
            }
        }
        resetToFirstLoad()

        mPresenter.addCheckSituation(item, checkSituation, isPass, picList)
    }

    /**
     * Success callback from the presenter. It posts a different event string for passed and failed
     * checks, shows the returned message, and sends the item back to the caller as the item extra.
     */
    override fun addCheckSituation(data: String) {
        if (isPass)
            EventBus.getDefault().post("装修整改完成")
        else
            EventBus.getDefault().post("装修整改修改")

        CommonToast.getInstance(data).show()
        val intent = Intent().apply { putExtra("item", item) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
