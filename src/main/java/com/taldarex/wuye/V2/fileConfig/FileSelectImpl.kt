/*
 * Carries out file selection for a FragmentActivity by launching the camera, a video recorder or a
 * system picker, each under its own request code. isFileSelectRequest recognises those codes, and
 * getFilePath turns the returned Intent into a FileBean path and delete flag. The preview methods
 * open a video screen, a big-image viewer or an external viewer app. maxDuration and quality are
 * read when a capture starts, so set them before calling takeRecord or takePhoto.
 */
package com.taldarex.wuye.V2.fileConfig

import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_OPENABLE
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.taldarex.wuye.Utils.FileChooseUtil
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.learn.activity.VideoViewZoomActivity
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V3.bigImageViewer.util.BigImageViewerClient
import com.taldarex.wuye.config.Constants
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory

class FileSelectImpl constructor(
    val activity: FragmentActivity
) : FileSelect {
    /**
     * Passed to the recorder option on every takeRecord call, so a change applies from the next
     * recording onward.
     */
    override var maxDuration = 10
    /**
     * Forwarded to Utils.takePhotoAndCompress on every takePhoto call.
     */
    override var quality = 100
    override fun takePhoto() {
        Utils.takePhotoAndCompress(activity, quality)
    }

    override fun takeRecord() {
        val option = RecordVideoRequestOption()
        option.setMaxDuration(maxDuration)
        // The file name comes from the current millisecond time, so each recording gets a fresh
        // path.
        option.setFilePath(
            FileUtil.createVideoFilePath(System.currentTimeMillis().toString())
        )
        // 1074 is the request code for video recording
        RecorderManagerFactory.getRecordVideoRequest().startRecordVideo(
            activity,
            1074,
            option
        )
    }

    override fun takePhotoFromAlbum() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to items that can be opened as
        // streams. The returned uri comes back in data.data.
        val intent = Intent(ACTION_GET_CONTENT)
        intent.addCategory(CATEGORY_OPENABLE)
        intent.type = "image/*"
        val intent3 = Intent.createChooser(intent, "选择图片")
        activity.startActivityForResult(intent3, Constants.TAKE_PHOTO_ALUM)
    }

    override fun takeVideoFromAlbum() {
        val intent = Intent(ACTION_GET_CONTENT)
        intent.addCategory(CATEGORY_OPENABLE)
        intent.type = "video/*"
        val intent3 = Intent.createChooser(intent, "选择视频")
        activity.startActivityForResult(intent3, Constants.TAKE_VIDEO_ALUM)
    }

    override fun takePhotoVideoFromAlbum() {
        val intent = Intent(ACTION_GET_CONTENT)
        intent.addCategory(CATEGORY_OPENABLE)
        // The type is widened to any type, then EXTRA_MIME_TYPES narrows the picker to images and
        // videos. The result shares TAKE_VIDEO_ALUM with takeVideoFromAlbum, and getFilePath
        // treats both alike.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        val intent3 = Intent.createChooser(intent, "选择图片或视频")
        activity.startActivityForResult(intent3, Constants.TAKE_VIDEO_ALUM)
    }

    override fun selectDocument() {
        // OPEN_DOCUMENT uses the system document picker and accepts any MIME type.
        val intent = Intent(ACTION_OPEN_DOCUMENT)
        intent.addCategory(CATEGORY_OPENABLE)
        intent.type = "*/*"
        val intent3 = Intent.createChooser(intent, "选择文件")
        activity.startActivityForResult(intent3, Constants.SELECT_DOCUMENT)
    }

    override fun preViewVideo(url: String) {
        val intent = Intent(activity, VideoViewZoomActivity::class.java)
        intent.putExtra("path", url)
        activity.startActivity(intent)
    }

    override fun preViewPhoto(urls: List<String>,position: Int) {
        BigImageViewerClient.preViewPhoto(activity,urls,position)
    }

    override fun preViewDocument(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(ACTION_VIEW, uri)
        // If no installed app handles ACTION_VIEW for this uri, the method returns silently.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Camera and recorder results carry their path in extras and are marked deletable. Picker
     * results resolve data.data through FileChooseUtil and are not deletable. Any other request
     * code gives path "", with isDeleteEnable left at FileInfoBean's default.
     */
    override fun getFilePath(requestCode: Int, data: Intent): FileBean {
        var tempPath = ""
        val bean = FileInfoBean()
        if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            tempPath = data.getStringExtra("phone_filepath") ?: ""
            bean.isDeleteEnable=true
        } else if (requestCode == 1074) {
            // A missing result-info parcelable and a null path both fall back to "". For example,
            // code 1074 with no extra yields path "" and isDeleteEnable true.
            tempPath = data.getParcelableExtra<RecordVideoResultInfo>("EXTRA_record_video_result_info")?.getFilePath()?:""
            bean.isDeleteEnable=true
        } else if (requestCode ==  Constants.TAKE_PHOTO_ALUM || requestCode == Constants.TAKE_VIDEO_ALUM||requestCode == Constants.SELECT_DOCUMENT) {
            tempPath =
                data.data?.let { FileChooseUtil.getInstance(activity).getChooseFileResultPath(it) } ?: ""
            bean.isDeleteEnable=false
        }
        bean.path=tempPath
        return bean
    }

    /**
     * Returns true for exactly the five codes that getFilePath handles, so callers can filter
     * results before asking for a path.
     */
    override fun isFileSelectRequest(requestCode: Int): Boolean {
        return if (requestCode == Constants.CAMERA_TAKE_PHOTO) {
            true
        } else if (requestCode == 1074) {
            true
        } else if (requestCode == Constants.TAKE_PHOTO_ALUM) {
            true
        } else if (requestCode == Constants.TAKE_VIDEO_ALUM) {
            true
        }else if (requestCode == Constants.SELECT_DOCUMENT){
            true
        } else {
            false
        }
    }
}
