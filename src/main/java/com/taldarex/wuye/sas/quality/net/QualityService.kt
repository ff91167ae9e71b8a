package com.taldarex.wuye.sas.quality.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityPageBean
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Quality-control calls on the SaaS gateway (netType 2), all under quality/quality/.
 */
interface QualityService {

    /** Headquarters check packages whose name contains name, one page. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/page")
    fun getCheckPagesList(
        @Field("name") name: String,
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<QualityPageBean>>

    /** The check items of one package. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/std/list")
    fun getCheckPackageDetailList(@Field("packageId") packageId: String): Observable<HttpResult<List<CheckPageDetail>>>

    /** Creates a check task (bill) of a package for one project; answers its id. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/create")
    fun createQualityTask(@Field("packageId") packageId: String, @Field("projectId") projectId: String,
                          @Field("projectName") projectName: String, @Field("startDt") startDt: String,
                          @Field("endDt") endDt: String, @Field("description") description: String
    ): Observable<HttpResult<String>>

    /** The projects whose standards the user may browse. */
    @POST("quality/quality/project/list")
    fun getProjects(): Observable<HttpResult<List<ProjectData>>>

    /** Check standards of a project whose name contains name, one page. */
    @FormUrlEncoded
    @POST("quality/quality/std/page")
    fun getCheckStandardList(
        @Field("name") name: String,
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("projectId") projectId: String
    ): Observable<HttpResult<QualityStandardBean>>

    /** The check records of one standard of a package bill. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/std/result/list")
    fun getPackageBillStdList(@Field("packageBillId") packageBillId: String,
                              @Field("packageStdId") packageStdId: String): Observable<HttpResult<List<QualityCheckListData>>>

    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/std/result/delete")
    fun deleteCheckResult(@Field("id") id: String): Observable<HttpResult<String>>
}
