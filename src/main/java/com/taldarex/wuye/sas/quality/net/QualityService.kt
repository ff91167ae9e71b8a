package com.taldarex.wuye.sas.quality.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityPageBean
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import io.reactivex.Observable
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.bean.DictionaryType
import com.taldarex.wuye.sas.quality.bean.QualityCheckData
import com.taldarex.wuye.sas.quality.bean.QualityDownBean
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityChangeBean
import com.taldarex.wuye.sas.quality.bean.SuperviseBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailBean
import com.taldarex.wuye.sas.quality.bean.QualityAbarbeitung
import com.taldarex.wuye.sas.quality.bean.TimeLimit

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

    /** The quality base settings of the tenant (forced photo, process nodes, package finish way). */
    @POST("quality/quality/setting/base")
    fun queryQualityBaseSetting(): Observable<HttpResult<QualitySettingBean>>

    /** Downloads the user's project checks with their checkpoints and files; onlyValid: not expired. */
    @FormUrlEncoded
    @POST("quality/quality/checkbill/download")
    fun downLoadNewTasks(@Field("onlyValid") onlyValid: Boolean): Observable<HttpResult<QualityDownBean>>

    /** Uploads the results of the finished project checks (a JSON array). */
    @POST("quality/quality/checkbill/finish")
    fun updateFinishProjectData(@Body body: RequestBody): Observable<HttpResult<String>>

    /** The user's unfinished headquarters check bills, one page. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/unFinish/page")
    fun getCheckUnFinishData(@Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Observable<HttpResult<PagingBean<QualityCheckData>>>

    /** The headquarters check bills that can be taken, one page. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/receive/page")
    fun getReceiveList(@Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Observable<HttpResult<PagingBean<QualityCheckData>>>

    /** Takes (接单) a headquarters check bill. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/receive")
    fun jieDan(@Field("id") id: String): Observable<HttpResult<String>>

    /** The dictionary entries of one type (for example 品质核查问题类型). */
    @FormUrlEncoded
    @POST("userauth/dictionary/list")
    fun getDictionaryList(@Field("dictType") dictType: String): Observable<HttpResult<List<DictionaryType>>>

    /** The staff of an organisation (followers). */
    @FormUrlEncoded
    @POST("quality/quality/user/company")
    fun queryCompanyUsers(@Field("orgId") orgId: String): Observable<HttpResult<List<UserInfoBean>>>

    /** The staff of an organisation holding a role (executors, managers). */
    @FormUrlEncoded
    @POST("quality/quality/user/role")
    fun getUsers(@Field("roleId") roleId: String, @Field("orgId") orgId: String): Observable<HttpResult<List<UserInfoBean>>>

    /** Rectification bills waiting for confirmation, one page (project and time optional). */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/unconfirmed/page")
    fun unconfirmedList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<QualityChange>>>

    /** Confirms rectification bills (ids joined by commas). */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/confirm")
    fun qualityConfirm(@Field("ids") ids: String): Observable<HttpResult<String>>

    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/delete")
    fun deleteQualityBill(@Field("id") id: String): Observable<HttpResult<String>>

    /** Rectification bills in one state (待处理, 待审核, 待督办), one page. */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/page")
    fun getAbarbeitungList(@FieldMap map: Map<String, String>): Observable<HttpResult<QualityChangeBean>>

    /** The bill with the standards of its package (each with its bill and package-standard ids). */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/detail")
    fun getCheckUnFinishDataDetails(@Field("id") id: String): Observable<HttpResult<QualityCheckDetailBean>>

    /** Finishes every standard of a headquarters check bill at once. */
    @FormUrlEncoded
    @POST("quality/quality/checkpackage/bill/finish")
    fun allFinishPackageBill(@Field("id") id: String): Observable<HttpResult<String>>

    /** One result of a bill's standard: photos plus the std JSON (QualityRequestHelper). */
    @Multipart
    @POST("quality/quality/checkpackage/bill/std/result/add")
    fun uploadCheckData(@Part parts: List<MultipartBody.Part>): Observable<HttpResult<String>>

    /** Changes a recorded result: new photos plus the std JSON naming the result and the kept files. */
    @Multipart
    @POST("quality/quality/checkpackage/bill/std/result/update")
    fun updateFinishRectifyData(@Part parts: List<MultipartBody.Part>): Observable<HttpResult<String>>

    /** A rectification raised from a project standard: photos plus the qpi JSON. */
    @Multipart
    @POST("quality/quality/abarbeitung/qpi/add")
    fun uploadQPIRectifyData(@Part parts: List<MultipartBody.Part>): Observable<HttpResult<String>>

    /** The documents of a check standard. */
    @FormUrlEncoded
    @POST("quality/quality/std/file/list")
    fun getCheckStandardFile(@Field("stdId") stdId: String): Observable<HttpResult<List<FileDocs>>>

    /** A rectification bill with its graded people, photos and history. */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/detail")
    fun getQualityChangeDetail(@Field("billId") billId: String): Observable<HttpResult<QualityAbarbeitung>>

    /** The hours of the timeout levels of the tenant. */
    @POST("quality/quality/setting/timeLimit")
    fun getTimeLimit(): Observable<HttpResult<TimeLimit>>

    /** Rectified: id, memo and photos (QualityRequestHelper.abarbeitungFinish). */
    @Multipart
    @POST("quality/quality/abarbeitung/finish")
    fun abarbeitungFinish(@Part parts: List<MultipartBody.Part>): Observable<HttpResult<String>>

    /** Audited: id, auditContent, auditResult, auditType and photos. */
    @Multipart
    @POST("quality/quality/abarbeitung/audit")
    fun abarbeitungAudit(@Part parts: List<MultipartBody.Part>): Observable<HttpResult<String>>

    /** A supervision opinion on a rectification bill. */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/supervise")
    fun supervise(@FieldMap map: Map<String, String>): Observable<HttpResult<String>>

    /** The supervision records of a rectification bill. */
    @FormUrlEncoded
    @POST("quality/quality/abarbeitung/supervise/list")
    fun getSuperviseList(@Field("abarbeitungId") abarbeitungId: String): Observable<HttpResult<SuperviseBean>>

    /** One group of a finished check's files (file parts + uploadUserId); the raw reply lists {name, id}. */
    @Multipart
    @POST("filedoc/file/doc/upload")
    fun uploadQualityFiles(@Part parts: List<MultipartBody.Part>): Observable<ResponseBody>
}
