/*
 * Wraps CheckRecordService so that presenters can request check records, check contents, problems,
 * risk levels, problem types and org customers. Each method forwards its arguments unchanged and
 * returns the service's result as is. The service is created once, when the model is constructed.
 * Only submitCheckProblem transforms its input first, turning the map into a JSON request body.
 */
package com.taldarex.wuye.V3.check.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V3.energymeterreading.net.CheckRecordService
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class CheckRecordModel : IBaseModel() {
    // 2 is the SAS network type
    val service: CheckRecordService =
        NewNetApi.createService(CheckRecordService::class.java, 2) as CheckRecordService

    fun getCheckRecord(map: MutableMap<String, Any>) = service.getCheckRecord(map)

    fun getCheckRecordDetail(checkRecordId: String) = service.getCheckRecordDetail(checkRecordId)

    fun getCheckRecordContentList(map: MutableMap<String, Any>) = service.getCheckRecordContentList(map)

    fun getCheckContentDetail(checkRecordContentId: String) = service.getCheckContentDetail(checkRecordContentId)

    fun getCheckProblemListById(map: MutableMap<String, Any>) = service.getCheckProblemListById(map)

    fun getRiskLevelList() = service.getRiskLevelList()

    fun getProblemTypeList(enable: Boolean) = service.getProblemTypeList(enable)

    fun getCheckProblemDetail(id: String) = service.getCheckProblemDetail(id)

    fun startCheckRecord(checkRecordId: String) = service.startCheckRecord(checkRecordId)

    fun getOrgCustomerList(map: Map<String, Any>) = service.getOrgCustomerList(map)

    /**
     * Gson serializes the whole map into one application/json body, so nested maps and lists
     * become nested JSON objects and arrays.
     */
    fun submitCheckProblem(map: MutableMap<String, Any>): Observable<HttpResult<String>> {
        return service.submitCheckProblem(
                RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.getGsson().toJson(map))
        )
    }
}
