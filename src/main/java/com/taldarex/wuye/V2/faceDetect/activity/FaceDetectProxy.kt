package com.taldarex.wuye.V2.faceDetect.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.mobile.facecustompage.FaceLivenessExpActivity
import com.taldarex.wuye.V2.attendance.view.NewClockInView
import java.lang.ref.WeakReference

/**
 * 打卡页的人脸验证入口：打开人脸采集页（请求码 1092），采集通过后由打卡页提交打卡
 */
object FaceDetectProxy : LifecycleObserver {
    const val REQUEST_FACE_DETECT = 1092

    private var clockInView: WeakReference<NewClockInView>? = null

    @JvmStatic
    fun setClockInView(view: WeakReference<NewClockInView>) {
        clockInView = view
    }

    @JvmStatic
    fun startFaceDetectPage(activity: Activity) {
        val intent = Intent(activity, FaceLivenessExpActivity::class.java)
        intent.putExtra("isRegister", false)
        activity.startActivityForResult(intent, REQUEST_FACE_DETECT)
    }

    /**
     * 采集页完成的广播：注册完成后提示
     */
    @JvmStatic
    fun onFaceCollectionCompleted(isRegister: Boolean) {
        if (isRegister) {
            clockInView?.get()?.showMessage("人脸注册成功")
        }
    }
}
