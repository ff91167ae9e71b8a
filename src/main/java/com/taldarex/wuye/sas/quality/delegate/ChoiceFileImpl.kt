/*
 * Implements ChoiceFile for a FragmentActivity, so the user can attach a photo, an album image or
 * a recorded video. showDialog offers options by type and routes each choice to takePhoto,
 * takePhotoFromAlbum or takeRecord, which start activities for a result. When the result arrives,
 * the caller passes it to addPathByActivityResult with the same request code; that method appends
 * the returned path to the caller's list and resets the grid adapter's limit. maxDuration is read
 * only when recording starts, so setMaxDuration must come before takeRecord.
 */
package com.taldarex.wuye.sas.quality.delegate

import android.app.AlertDialog
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.learn.activity.VideoViewZoomActivity
import com.taldarex.wuye.V2.works.newInspection.adapter.TakePhotoGridAdapter
import com.taldarex.wuye.V3.bigImageViewer.util.BigImageViewerClient
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommonToast
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory

class ChoiceFileImpl(val activity: FragmentActivity) : ChoiceFile {
    /**
     * Recording length limit passed to the recorder option; 4 unless changed.
     */
    private var maxDuration = 4

    fun setMaxDuration(duration: Int) {
        maxDuration = duration
    }

    override fun takePhoto() {
        Utils.takePhoto(activity)
    }

    override fun takeRecord() {
        val option = RecordVideoRequestOption()
        //设置视频最大时长
        option.maxDuration = maxDuration
        //设置视频文件的路径
        option.filePath = FileUtil.createVideoFilePath(System.currentTimeMillis().toString())
        // The file name comes from the current time in milliseconds, so recordings started at
        // different times get different paths. Request code 1074 must equal the value
        // addPathByActivityResult checks, or the video result is never read.
        RecorderManagerFactory.getRecordVideoRequest().startRecordVideo(activity, 1074, option)

    }

    override fun takePhotoFromAlbum() {
        Utils.takePhotoFromAlbum(activity)
    }

    override fun preViewVideo(url: String) {
        val intent = Intent(activity, VideoViewZoomActivity::class.java)
        intent.putExtra("path", url)
        activity.startActivity(intent)
    }

    override fun preViewBigPhoto(urls: List<String>, position: Int) {
        BigImageViewerClient.preViewPhoto(activity, urls, position)
    }

    /**
     * type 0 offers only "拍照", 1 adds "相册", 2 adds "视频", and any other value offers all three.
     * size is the number of items already chosen: at 1 or more, video is refused with a toast, so
     * a video can only be the sole attachment; a null size allows recording.
     */
    override fun showDialog(type: Int, size: Int?) {
        val builder = AlertDialog.Builder(activity)
        val items: Array<CharSequence> = when (type) {
            0 -> arrayOf("拍照")
            1 -> arrayOf("拍照", "相册")
            2 -> arrayOf("拍照", "视频")
            else -> arrayOf("拍照", "相册", "视频")
        }
        builder.setItems(items) { di, i ->
            when (items[i] as String) {
                "拍照" -> {
                    takePhoto()
                }
                "相册" -> {
                    takePhotoFromAlbum()
                }
                "视频" -> if (size != null && size >= 1) {
                    CommonToast.getInstance("视频最多1个,不能含有图片").show()
                } else {
                    takeRecord()
                }
            }
        }.create().show()
    }

    /**
     * Returns the new item limit and applies it to the adapter: 1 after a video result, and 8 for
     * a photo, an album image or any other request code, even when nothing was added.
     */
    override fun addPathByActivityResult(requestCode: Int, paths: MutableList<String>, adapter: TakePhotoGridAdapter?, data: Intent): Int {
        var max = 8
        if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            val path = data.getStringExtra("url")
            paths.add(path ?: "")
        } else if (requestCode == 1074) {
            max = 1
            // The recorder library returns its result under this key; a null result adds no path.
            val result = data.getParcelableExtra<RecordVideoResultInfo>("EXTRA_record_video_result_info")
            result?.run {
                paths.add(result.filePath)
            }
        } else if (requestCode == Constants.TAKE_PHOTO_ALUM) {
            val uri = data.data
            val path = ImageCacheUtils.getPath(activity, uri)
            // The album path is added only when checkFilePaths accepts it against the paths
            // already present.
            if (FileUtil.checkFilePaths(paths, path)) {
                paths.add(path!!)
            }
        }
        // The caller must pass a non-null adapter here.
        adapter!!.resetMaxNum(max)
        return max
    }
}
