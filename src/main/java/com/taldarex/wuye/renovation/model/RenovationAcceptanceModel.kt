/*
 * Wraps the renovation acceptance network calls: downloading acceptance records, uploading edited
 * records as a JSON array, and uploading image files as multipart parts. Each request comes from
 * the RenovationService created in a field initializer and is wrapped by an ObservableUtil helper.
 * fileUpload turns each FileBean into a form part, gathers them into one list, appends the
 * uploader id and sends them in a single request.
 */
package com.taldarex.wuye.renovation.model

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.rxservice.RenovationService
import com.taldarex.wuye.sas.bean.NormalFile
import io.reactivex.Observable
import io.reactivex.functions.Function
import okhttp3.MultipartBody

class RenovationAcceptanceModel :IBaseModel(){

    companion object {
        /**
         * 3 * 1024 * 1024 = 3,145,728 bytes.
         */
        const val MAX_FILE_SIZE: Long= 3 * 1024 * 1024// 文件上传最大限制
    }
    private val service = NewNetApi.createService(RenovationService::class.java, 2)
    /**
     * Read once, when the model is constructed.
     */
    private val userId = UserInfoUtil.getInstance().userId

    fun downloadAcceptanceData(): Observable<HttpResult<List<RenovationAcceptanceBean>>> = ObservableUtil.ui(service.downloadAcceptanceData())

    fun uploadRenovationData(dataBody: JsonArray): Observable<HttpResult<String>> = ObservableUtil.ui(service.uploadAcceptanceData(dataBody))

    /**
     * toList waits for every part, so all files go in one request; an empty list still sends a
     * request carrying only the uploadUserId part.
     */
    fun fileUpload(filePaths: List<FileBean>): Observable<List<NormalFile>> = Observable.fromIterable(filePaths)
            .map(FileBean::toFormPart)
            .toList()
            .flatMapObservable(object : Function<MutableList<MultipartBody.Part>, Observable<List<NormalFile>>> {
                override fun apply(parts: MutableList<MultipartBody.Part>): Observable<List<NormalFile>> {
                    //添加userId
                    val userId = MultipartBody.Part.createFormData("uploadUserId", UserInfoUtil.getInstance().userId)
                    // Added after the file parts, so the user id is always the last part.
                    parts.add(userId)

                    return ObservableUtil.dataOrErrorOnUi(service.fileUpload(parts))
                }

            })

}
