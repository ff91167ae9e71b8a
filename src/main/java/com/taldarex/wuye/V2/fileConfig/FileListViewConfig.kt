/*
 * Shows a form's pictures as a horizontal row backed by PhotographAdapter. When the row is
 * editable, a footer cell starts the camera. The host activity must pass its results to
 * addItemResult, which appends a FileBean to the shown list and refreshes the row.
 * initFileListView must run first, because until then the list and adapter are not connected. The
 * permission request is optional.
 */
package com.taldarex.wuye.V2.fileConfig

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.permission.IPermissionRequest
import java.io.File
import java.io.FileOutputStream

/**
 * A row of pictures on a form. When editable, an "添加图片" cell starts the camera
 * (request Constants.CAMERA_TAKE_PHOTO); addItemResult takes the picture's path from the result
 * extra "phone_filepath" into the list.
 */
class FileListViewConfig(private val activity: Activity) {
    /**
     * When this is null, takePhoto skips the permission check and starts the camera directly.
     */
    private var permissionRequest: IPermissionRequest? = null
    private var fileList: MutableList<FileBean> = ArrayList()
    private var adapter: PhotographAdapter? = null

    fun setPermissionRequest(permissionRequest: IPermissionRequest?) {
        this.permissionRequest = permissionRequest
    }

    fun initFileListView(recyclerView: RecyclerView, list: MutableList<FileBean>, editable: Boolean) {
        // The caller's list is kept by reference, so photos added later also appear in the
        // caller's list.
        fileList = list
        val photographAdapter = PhotographAdapter(activity, R.layout.item_show_pic_layout, list)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = photographAdapter
        if (editable) {
            // Inflated against the RecyclerView without attaching, so it gets fitting layout
            // params while the adapter places it as a footer.
            val addView = LayoutInflater.from(activity).inflate(R.layout.item_file_add_layout, recyclerView, false)
            addView.findViewById<android.view.View>(R.id.btn_add_file).setOnClickListener { takePhoto() }
            photographAdapter.addFooterView(addView)
        }
        adapter = photographAdapter
    }

    /** A row as the config says; files can be added when it offers a way to add them. */
    fun initFileListView(config: FileConfig) {
        // Nothing is set up without a RecyclerView. The row is editable exactly when enums offers
        // at least one way to add a file.
        config.fileRecyclerView?.let { initFileListView(it, config.fileBeans, config.enums.isNotEmpty()) }
    }

    private fun takePhoto() {
        val camera = arrayOf(Manifest.permission.CAMERA)
        val request = permissionRequest
        // When a request object exists and the camera permission is missing, it only asks for the
        // permission and returns, so the user must tap again once it is granted.
        if (request != null && !request.checkPermissions(camera)) {
            request.requestPermission(camera)
            return
        }
        // No output file is given to the camera, so a result may carry only a small thumbnail in
        // its extras; saveThumbnail covers that case.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.CAMERA_TAKE_PHOTO)
    }

    fun addItemResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other requests and cancelled captures are ignored, so the host may forward
        // every result here.
        if (requestCode != Constants.CAMERA_TAKE_PHOTO || resultCode != Activity.RESULT_OK) return
        // A path in phone_filepath is used first; otherwise the thumbnail bitmap is written to
        // cache. If neither exists, nothing is added.
        val path = data?.getStringExtra("phone_filepath") ?: saveThumbnail(data)
        if (path.isNullOrBlank()) return
        fileList.add(FileBean().apply { this.path = path })
        adapter?.notifyDataSetChanged()
    }

    private fun saveThumbnail(data: Intent?): String? {
        val bitmap = data?.extras?.get("data") as? Bitmap ?: return null
        val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        // Written as JPEG at quality 100, and use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
