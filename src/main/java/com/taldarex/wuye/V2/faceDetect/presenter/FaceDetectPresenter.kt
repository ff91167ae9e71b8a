/*
 * Runs the face requests between FaceDetectModel and FaceDetectView. Each request method
 * serializes its arguments with Gson, subscribes to the model's Observable, and passes the parsed
 * result to the matching view callback. The token from getToken must be obtained first, because
 * every other request takes it as an argument. The other methods show dialogs and start a face
 * capture activity for a result.
 */
package com.taldarex.wuye.V2.faceDetect.presenter

import android.app.Activity
import android.content.Intent
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.faceDetect.bean.AddFaceResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDataResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDetectToken
import com.taldarex.wuye.V2.faceDetect.bean.FaceMatchResult
import com.taldarex.wuye.V2.faceDetect.model.FaceDetectModel
import com.taldarex.wuye.V2.faceDetect.view.FaceDetectView
import com.taldarex.wuye.widget.TwoButtonDialog
import com.mobile.facecustompage.FaceDetectExpActivity
import com.mobile.facecustompage.FaceLivenessExpActivity

class FaceDetectPresenter : BasePresenter<FaceDetectModel, FaceDetectView>() {

    /**
     * Chooses the capture page that toCollectFacePage opens: the liveness page when true, and the
     * detect page otherwise.
     */
    private var isActionLive = true // 动作活体

    fun getToken(map: MutableMap<String, String>) {
        // The empty showMessage override discards any message, so a failed token request gives the
        // view no callback from here.
        model.getToken(map).subscribe(object : ResultObserver<FaceDetectToken>(this, false) {
            override fun _onNext(data: FaceDetectToken) {
                view.getAccessToken(data)
            }

            override fun showMessage(msg: String) {
            }
        })
    }

    fun getFaceList(accessToken: String, group_id: String, user_id: String) {
        // For group "g1" and user "u1", this serializes to {"group_id":"g1","user_id":"u1"}.
        val map = mutableMapOf<String, String>()
        map["group_id"] = group_id
        map["user_id"] = user_id
        val json = GsonUtils.getGsson().toJson(map)
        model.getFaceList(accessToken, json).subscribe(object : ResultObserver<FaceDataResult>(this, false) {
            override fun _onNext(data: FaceDataResult) {
                view.getFaceList(data)
            }

            override fun showMessage(msg: String) {
            }
        })
    }

    fun addFace(accessToken: String, map: Map<String, String>) {
        val json = GsonUtils.getGsson().toJson(map)
        // Unlike the other requests, this passes true and keeps ResultObserver's own showMessage,
        // so its messages are not silenced here.
        model.addFace(accessToken, json).subscribe(object : ResultObserver<AddFaceResult>(this, true) {
            override fun _onNext(data: AddFaceResult) {
                view.addFace(data)
            }
        })
    }

    fun matchFace(accessToken: String, map: MutableList<MutableMap<String, String>>) {
        // The list becomes a JSON array of objects, so two maps produce [{...},{...}].
        val json = GsonUtils.getGsson().toJson(map)
        model.matchFace(accessToken, json).subscribe(object : ResultObserver<FaceMatchResult>(this, false) {
            override fun _onNext(data: FaceMatchResult) {
                view.matchFace(data)
            }

            // A failed match reaches the view through matchFail with the message.
            override fun showMessage(msg: String) {
                view.matchFail(msg)
            }
        })
    }

    fun faceRegisterTip(context: Activity, isRegister: Boolean) {
        // When registering, the user must confirm the dialog before capture starts; choosing the
        // negative button does nothing.
        if (isRegister) {
            TwoButtonDialog(context, "当前没有人脸数据，请采集人脸", object : TwoButtonDialog.DialogClickListener {
                override fun sureBtnClick() {
                    toCollectFacePage(context, isRegister)
                }

                override fun negativeClick() {
                }
            }).showDialog()
        } else {
            toCollectFacePage(context, isRegister)
        }
    }

    /**
     * Both branches send the same isRegister extra and request code 1092, so only the launched
     * activity class differs, and the result returns to the given Activity's onActivityResult.
     */
    fun toCollectFacePage(context: Activity, isRegister: Boolean) {
        if (isActionLive) {
            val intent = Intent(context, FaceLivenessExpActivity::class.java)
            intent.putExtra("isRegister", isRegister)
            context.startActivityForResult(intent, 1092)
        } else {
            val intent = Intent(context, FaceDetectExpActivity::class.java)
            intent.putExtra("isRegister", isRegister)
            context.startActivityForResult(intent, 1092)
        }
    }

    fun faceRegisterSuccess(sure: () -> Unit) {
        // Uses the application's current activity instead of a passed context, so the dialog
        // attaches to whichever screen is in front.
        val currentActivity = App.getMyApplication().currentActivity
        val twoButtonDialog = TwoButtonDialog(currentActivity, "人脸注册成功", true, object : TwoButtonDialog.DialogClickListener {
            override fun sureBtnClick() {
                // The sure callback runs only when the dialog is confirmed.
                sure()
            }

            override fun negativeClick() {
            }
        })
        twoButtonDialog.showDialog()
    }
}
