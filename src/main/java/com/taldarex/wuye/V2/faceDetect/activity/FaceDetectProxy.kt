/*
 * Drives face verification for clock-in as one app-wide object, so every call shares its state:
 * the presenter, two weak screen references, the access token and the stored face token.
 * startFaceDetectPage must run first, because it binds the presenter, registers the receiver and
 * starts the reply chain: token, then face list, then faceRegisterTip. Broadcast images are then
 * registered or matched, and the callbacks end the collection page with RESULT_OK or
 * RESULT_CANCELED. Each start overwrites the shared state.
 */
package com.taldarex.wuye.V2.faceDetect.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mobile.facecustompage.FaceDetectExpActivity
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.attendance.view.NewClockInView
import com.taldarex.wuye.V2.faceDetect.bean.AddFaceResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDataResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDetectToken
import com.taldarex.wuye.V2.faceDetect.bean.FaceMatchResult
import com.taldarex.wuye.V2.faceDetect.model.FaceDetectModel
import com.taldarex.wuye.V2.faceDetect.presenter.FaceDetectPresenter
import com.taldarex.wuye.V2.faceDetect.view.FaceDetectView
import com.taldarex.wuye.net.ApiContant
import com.taldarex.wuye.widget.CommonToast
import java.lang.ref.WeakReference

/**
 * 打卡页的人脸验证入口：先查当前用户是否已注册人脸，没有则提示采集并注册，有则打开人脸采集页（请求码 1092）。
 * 采集页采到人脸后发广播 com.face.collection.completed（isRegister、image），这里注册或与已注册的人脸比对；
 * 比对通过才让采集页以 RESULT_OK 返回，打卡页收到后提交打卡
 */
object FaceDetectProxy : LifecycleObserver, FaceDetectView {
    const val REQUEST_FACE_DETECT = 1092
    /**
     * The comparison is inclusive: a score of 80.0 passes and 79.9 fails.
     */
    private const val MATCH_SCORE = 80.0

    /**
     * Held weakly so this object does not keep a closed screen alive. Every use goes through
     * ?.get()?, so a collected screen just skips that step.
     */
    private var clockInView: WeakReference<NewClockInView>? = null
    private var host: WeakReference<Activity>? = null
    private val presenter = FaceDetectPresenter()
    /**
     * Empty until getAccessToken runs. The receiver sends whatever this holds, so an image
     * broadcast before that reply goes out with an empty token.
     */
    private var accessToken = ""
    private var faceToken: String? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val image = intent.getStringExtra("image") ?: return
            // isRegister picks the path. A register request stores the image under the tenant
            // group and user id; otherwise the image is compared against the stored face, sent as
            // FACE_TOKEN, with an empty string when none is known.
            if (intent.getBooleanExtra("isRegister", false)) {
                presenter.addFace(accessToken, mapOf("image" to image, "image_type" to "BASE64",
                        "group_id" to groupId(), "user_id" to UserInfoUtil.getInstance().userId))
            } else {
                presenter.matchFace(accessToken, mutableListOf(
                        mutableMapOf("image" to image, "image_type" to "BASE64"),
                        mutableMapOf("image" to faceToken.orEmpty(), "image_type" to "FACE_TOKEN")))
            }
        }
    }

    @JvmStatic
    fun setClockInView(view: WeakReference<NewClockInView>) {
        clockInView = view
    }

    @JvmStatic
    fun startFaceDetectPage(activity: Activity) {
        host = WeakReference(activity)
        presenter.initPresenter(FaceDetectModel(), this)
        val broadcastManager = LocalBroadcastManager.getInstance(activity.applicationContext)
        // Unregistering first keeps repeated starts from adding the same receiver twice, which
        // would make it handle each broadcast twice.
        broadcastManager.unregisterReceiver(receiver)
        broadcastManager.registerReceiver(receiver, IntentFilter("com.face.collection.completed"))
        presenter.getToken(mutableMapOf("grant_type" to "client_credentials", "client_id" to ApiContant.getClientAppId()))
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

    /**
     * Faces are grouped by tenant id, and a null id becomes an empty group.
     */
    private fun groupId() = UserInfoUtil.getInstance().loginInfoBean.currentTenantUser.tenantId.orEmpty()

    /** 关闭采集页，resultCode 回到打卡页 */
    private fun closePage(resultCode: Int) {
        // The page is looked up as the app's current activity rather than held. If another screen
        // is in front by then, nothing is closed.
        val page = App.getMyApplication().currentActivity
        if (page is FaceDetectExpActivity) {
            page.setResult(resultCode)
            page.finish()
        }
    }

    override fun getAccessToken(accessToken: FaceDetectToken) {
        this.accessToken = accessToken.access_token.orEmpty()
        presenter.getFaceList(this.accessToken, groupId(), UserInfoUtil.getInstance().userId)
    }

    override fun getFaceList(faceList: FaceDataResult?) {
        // Only the first listed face is used. A null reply, a null result or an empty list all
        // leave null, and faceRegisterTip then receives true.
        faceToken = faceList?.result?.face_list?.firstOrNull()?.face_token
        host?.get()?.let { presenter.faceRegisterTip(it, faceToken == null) }
    }

    override fun addFace(addFace: AddFaceResult?) {
        // A null reply or a non-zero error_code counts as failure; the server's message is shown,
        // or a fixed one when it is null.
        if (addFace == null || addFace.error_code != 0) {
            closePage(Activity.RESULT_CANCELED)
            showMessage(addFace?.error_msg ?: "人脸注册失败")
            return
        }
        // 注册成功后再验证一次本次打卡
        presenter.faceRegisterSuccess {
            // Closing as cancelled and starting over fetches the face list again, so the newly
            // stored face token is the one matched.
            closePage(Activity.RESULT_CANCELED)
            host?.get()?.let { startFaceDetectPage(it) }
        }
    }

    override fun matchFace(matchBean: FaceMatchResult) {
        // A missing result scores 0.0, so it fails even when error_code is 0.
        val score = matchBean.result?.score ?: 0.0
        if (matchBean.error_code == 0 && score >= MATCH_SCORE) {
            closePage(Activity.RESULT_OK)
        } else {
            matchFail(if (matchBean.error_code == 0) "人脸验证未通过" else matchBean.error_msg.orEmpty())
        }
    }

    override fun matchFail(msg: String) {
        closePage(Activity.RESULT_CANCELED)
        showMessage(msg)
    }

    override fun showMessage(msg: String) {
        CommonToast.getInstance(msg).show()
    }

    override fun startLoading() {
    }

    override fun stopLoading() {
    }
}
