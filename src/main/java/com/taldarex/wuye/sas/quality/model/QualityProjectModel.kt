/*
 * Wraps QualityService so that each method returns the service's Observable for one endpoint. Most
 * methods pass the call through ObservableUtil.ui. downLoadNewTasks sets its own io and
 * main-thread schedulers so it can save the download in QualityDbHelper first.
 * zipTimeAndChangeDetail merges two requests into one HttpResult, and uploadQualityFiles turns the
 * raw reply body into text.
 */
package com.taldarex.wuye.sas.quality.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail
import com.taldarex.wuye.sas.quality.bean.SuperviseBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.bean.QualityPageBean
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import com.taldarex.wuye.sas.quality.net.QualityService
import com.google.gson.JsonArray
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.bean.DictionaryType
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityChangeBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckData
import com.taldarex.wuye.sas.quality.bean.QualityDownBean
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MultipartBody
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailBean
import com.taldarex.wuye.sas.quality.bean.AbarbeitungAndTime
import com.taldarex.wuye.sas.quality.bean.QualityAbarbeitung

/**
 * Hands each call to QualityService on the SaaS gateway; replies arrive on the main thread.
 */
class QualityProjectModel : IBaseModel() {

    /**
     * Created once per model with the argument 2, so every call of this instance goes through the
     * same service object.
     */
    val service: QualityService = NewNetApi.createService(QualityService::class.java, 2)

    fun getCheckPagesList(name: String, page: Int, size: Int): Observable<HttpResult<QualityPageBean>> {
        return ObservableUtil.ui(service.getCheckPagesList(name, page, size))
    }

    fun getCheckPackageDetailList(packageId: String): Observable<HttpResult<List<CheckPageDetail>>> {
        return ObservableUtil.ui(service.getCheckPackageDetailList(packageId))
    }

    /**
     * All six values go straight to the service; the reply's data is a String.
     */
    fun createQualityTask(packageId: String, projectId: String, projectName: String, startDt: String,
                          endDt: String, description: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.createQualityTask(packageId, projectId, projectName, startDt, endDt, description))
    }

    fun getProjects(): Observable<HttpResult<List<ProjectData>>> {
        return ObservableUtil.ui(service.getProjects())
    }

    /**
     * projectId narrows the standards to one project; name, page and size are passed through
     * unchanged.
     */
    fun getCheckStandardList(name: String, page: Int, size: Int, projectId: String): Observable<HttpResult<QualityStandardBean>> {
        return ObservableUtil.ui(service.getCheckStandardList(name, page, size, projectId))
    }

    fun getPackageBillStdList(packageBillId: String, packageStdId: String): Observable<HttpResult<List<QualityCheckListData>>> {
        return ObservableUtil.ui(service.getPackageBillStdList(packageBillId, packageStdId))
    }

    fun deleteCheckResult(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.deleteCheckResult(id))
    }

    fun queryQualityBaseSetting(): Observable<HttpResult<QualitySettingBean>> {
        return ObservableUtil.ui(service.queryQualityBaseSetting())
    }

    /** The download is stored on the device (replacing the user's earlier checks) before it is handed on. */
    fun downLoadNewTasks(onlyValid: Boolean): Observable<HttpResult<QualityDownBean>> {
        // doOnNext comes before observeOn, so the save runs on the io thread and finishes before
        // main-thread subscribers see the reply. Only a reply with code 200 is saved, so a failed
        // download does not touch the stored checks.
        return service.downLoadNewTasks(onlyValid)
            .doOnNext { if (it.code == 200) QualityDbHelper.getInstance().saveDownLoadData(it.data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateFinishProjectData(array: JsonArray): Observable<HttpResult<String>> {
        // The array is sent as its JSON text in a UTF-8 JSON request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString())
        // Returned without ObservableUtil.ui, so it runs and is observed on whatever schedulers
        // the caller applies.
        return service.updateFinishProjectData(body)
    }

    fun getCheckUnFinishData(page: Int, size: Int): Observable<HttpResult<PagingBean<QualityCheckData>>> {
        return ObservableUtil.ui(service.getCheckUnFinishData(page, size))
    }

    fun getReceiveList(page: Int, size: Int): Observable<HttpResult<PagingBean<QualityCheckData>>> {
        return ObservableUtil.ui(service.getReceiveList(page, size))
    }

    fun jieDan(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.jieDan(id))
    }

    fun getDictionaryList(dictType: String): Observable<HttpResult<List<DictionaryType>>> {
        return ObservableUtil.ui(service.getDictionaryList(dictType))
    }

    fun queryCompanyUsers(orgId: String): Observable<HttpResult<List<UserInfoBean>>> {
        return ObservableUtil.ui(service.queryCompanyUsers(orgId))
    }

    fun getUsers(roleId: String, orgId: String): Observable<HttpResult<List<UserInfoBean>>> {
        return ObservableUtil.ui(service.getUsers(roleId, orgId))
    }

    fun unconfirmedList(map: Map<String, String>): Observable<HttpResult<PagingBean<QualityChange>>> {
        return ObservableUtil.ui(service.unconfirmedList(map))
    }

    /**
     * ids is a single string; QualityUnConfirmFragment builds it by joining the chosen ids with
     * commas.
     */
    fun qualityConfirm(ids: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.qualityConfirm(ids))
    }

    fun deleteQualityBill(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.deleteQualityBill(id))
    }

    fun getAbarbeitungList(map: Map<String, String>): Observable<HttpResult<QualityChangeBean>> {
        return ObservableUtil.ui(service.getAbarbeitungList(map))
    }

    fun getCheckUnFinishDataDetails(id: String): Observable<HttpResult<QualityCheckDetailBean>> {
        return ObservableUtil.ui(service.getCheckUnFinishDataDetails(id))
    }

    fun allFinishPackageBill(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.allFinishPackageBill(id))
    }

    /**
     * The multipart parts are built by the caller and go into the request as given; the later
     * multipart methods work the same way.
     */
    fun uploadCheckData(parts: List<MultipartBody.Part>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.uploadCheckData(parts))
    }

    fun updateFinishRectifyData(parts: List<MultipartBody.Part>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.updateFinishRectifyData(parts))
    }

    fun uploadQPIRectifyData(parts: List<MultipartBody.Part>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.uploadQPIRectifyData(parts))
    }

    fun getCheckStandardFile(stdId: String): Observable<HttpResult<List<FileDocs>>> {
        return ObservableUtil.ui(service.getCheckStandardFile(stdId))
    }

    fun getQualityChangeDetail(billId: String): Observable<HttpResult<QualityAbarbeitung>> {
        return ObservableUtil.ui(service.getQualityChangeDetail(billId))
    }

    /** The detail and the timeout limits together; the detail's code and message stand for both. */
    fun zipTimeAndChangeDetail(billId: String): Observable<HttpResult<AbarbeitungAndTime>> {
        // zip waits for both requests and pairs their replies; if either request fails, the
        // combined Observable fails.
        return ObservableUtil.ui(Observable.zip(service.getTimeLimit(), service.getQualityChangeDetail(billId)) { time, detail ->
            HttpResult<AbarbeitungAndTime>().apply {
                // Code and message come from the detail reply only. For example, detail code 200
                // with a time reply of code 500 gives code 200 and a null second value.
                code = detail.code
                message = detail.message
                // A time reply that is not 200 becomes null instead of failing the call, so the
                // result still carries the detail.
                data = AbarbeitungAndTime(detail.data, if (time.code == 200) time.data else null)
            }
        })
    }

    fun abarbeitungFinish(parts: List<MultipartBody.Part>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.abarbeitungFinish(parts))
    }

    fun abarbeitungAudit(parts: List<MultipartBody.Part>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.abarbeitungAudit(parts))
    }

    fun supervise(map: Map<String, String>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.supervise(map))
    }

    /**
     * abarbeitungId picks the bill whose supervision records come back as one SuperviseBean page.
     */
    fun getSuperviseList(abarbeitungId: String): Observable<HttpResult<SuperviseBean>> {
        return ObservableUtil.ui(service.getSuperviseList(abarbeitungId))
    }

    /** Uploads one group of files; the reply's text arrives on the main thread. */
    fun uploadQualityFiles(parts: List<MultipartBody.Part>): Observable<String> {
        // The body is read into a String inside map, so callers get the unparsed reply text, not
        // an HttpResult.
        return ObservableUtil.ui(service.uploadQualityFiles(parts).map { it.string() })
    }
}
