/*
 * Ties a three-column photo grid to the camera, with the adapter capping it at eight photos.
 * Tapping the add cell starts the camera and keeps the target path. The host must forward its
 * activity result to onPhotoResult, which appends a photo only when the request code matches, the
 * result is OK and FileUtil.checkPaths accepts the path. The adapter shares picList, so adding to
 * it and notifying is all it takes to show a photo.
 */
package com.taldarex.wuye.V2.works.work_order.util

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommonToast

/**
 * 工单操作页的照片栏（同 WorkOrderStartActivity）：点添加格拍照（最多 8 张），拍好的照片进 picList，
 * 页面在 onActivityResult 里交给 onPhotoResult，提交时把 picList 交给 presenter。
 */
class PhotoGrid(private val activity: Activity, recyclerView: RecyclerView) : AddDeleteItemAdapter.AddItemListener {
    val picList = ArrayList<FileBean>()
    /** 拍照时照片写入的路径 */
    private var picturePath: String? = null
    private val photographAdapter: PhotographAdapter = AddDeleteItemBuilder(activity)
        .setItemlayoutResId(R.layout.item_photograph_layout).setAddlayoutResId(R.layout.new_photograph_layout)
        .setAddId(R.id.add_new_picture).setDeleteId(R.id.btn_delete)
        .setMaxNum(8).setAddOnClickListener(this).setData(picList)
        .create(PhotographAdapter::class.java)

    init {
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.adapter = photographAdapter
    }

    override fun addItem(adapter: AddDeleteItemAdapter<Any>?) {
        // Only the latest path is kept, and only in memory; nothing here saves it if the activity
        // is recreated while the camera is open.
        picturePath = Utils.takePhoto(activity)
    }

    override fun maximize(maxNum: Int) = CommonToast.getInstance("最多拍" + maxNum + "照片").show()

    fun onPhotoResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.CAMERA_TAKE_PHOTO && FileUtil.checkPaths(picList, picturePath)) {
            picList.add(FileDocBean(picturePath))
            photographAdapter.notifyDataSetChanged()
        }
    }
}
