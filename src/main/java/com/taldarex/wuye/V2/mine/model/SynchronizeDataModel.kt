/*
 * Declares the offline-download API inside the model and returns its Observable of HttpResult
 * untouched, so the presenter unwraps each reply itself.
 */
package com.taldarex.wuye.V2.mine.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 离线基础数据下载。第一次提交未留下下载接口，设备列表按项目取自 basicdata/equipment/list。
 */
class SynchronizeDataModel : IBaseModel() {

    interface SynchronizeDataService {
        @FormUrlEncoded
        @POST("basicdata/equipment/list")
        fun equipmentList(@Field("projectId") projectId: String): Observable<HttpResult<List<EquipmentWorkBean>>>
    }

    /**
     * Built once when the model is created and reused for every project's request.
     */
    private val service: SynchronizeDataService = NewNetApi.createService(SynchronizeDataService::class.java, 2)

    fun equipmentList(projectId: String): Observable<HttpResult<List<EquipmentWorkBean>>> {
        return service.equipmentList(projectId)
    }
}
