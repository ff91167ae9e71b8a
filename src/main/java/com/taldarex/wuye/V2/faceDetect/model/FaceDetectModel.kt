/*
 * Sends the face service requests as Observables. getToken passes its map straight to the service.
 * The other three calls wrap a JSON string from the caller in an application/json request body and
 * send it with an access token. Every call's Observable goes through ObservableUtil.ui before it
 * is returned.
 */
package com.taldarex.wuye.V2.faceDetect.model

import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.faceDetect.bean.AddFaceResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDataResult
import com.taldarex.wuye.V2.faceDetect.bean.FaceDetectToken
import com.taldarex.wuye.V2.faceDetect.bean.FaceMatchResult
import com.taldarex.wuye.V2.netservice.FaceDetectService
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class FaceDetectModel : IBaseModel() {

    /**
     * Created once for each model instance and shared by all four requests.
     */
    private val faceDetectService: FaceDetectService = NewNetApi.createService(FaceDetectService::class.java, 3)

    fun getToken(map: MutableMap<String, String>): Observable<FaceDetectToken> {
        return ObservableUtil.ui(faceDetectService.getToken(map))
    }
    fun addFace(accessToken: String, json: String): Observable<AddFaceResult> {
        // The caller must pass JSON that is already serialized; RequestBody.create only wraps the
        // string and does not check it.
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return ObservableUtil.ui(faceDetectService.addFace(accessToken, body))
    }

    fun getFaceList(accessToken: String, json: String): Observable<FaceDataResult> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return ObservableUtil.ui(faceDetectService.getFaceList(accessToken, body))
    }

    fun matchFace(accessToken: String, json: String): Observable<FaceMatchResult> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return ObservableUtil.ui(faceDetectService.matchFace(accessToken, body))
    }
}
