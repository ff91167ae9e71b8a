/*
 * Callbacks that FaceDetectPresenter calls with each request's outcome; matchFail carries only the
 * failure message.
 */
package com.taldarex.wuye.V2.faceDetect.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.faceDetect.bean.AddFaceResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDataResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDetectToken
import com.taldarex.wuye.V2.faceDetect.bean.FaceMatchResult

interface FaceDetectView : BaseView {

    fun getAccessToken(accessToken: FaceDetectToken)
    /**
     * getFaceList and addFace accept null results, while getAccessToken and matchFace do not.
     */
    fun getFaceList(faceList: FaceDataResult?)
    fun addFace(addFace: AddFaceResult?)
    fun matchFace(matchBean: FaceMatchResult)
    fun matchFail(msg: String)
}
