package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.plan.bean.UserInfoBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint
import com.taldarex.wuye.sas.quality.util.QualityDbHelper
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.QualityPointView
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckLocalData
import com.taldarex.wuye.sas.quality.util.QualityRequestHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.lzy.okgo.model.Progress
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.sas.quality.bean.QualityFile
import com.taldarex.wuye.sas.quality.view.UploadFileView
import java.io.File
import io.reactivex.schedulers.Schedulers

/**
 * The quality module's presenter: each call goes through QualityProjectModel and its reply to the
 * matching *Observer, which hands it to the view if the view implements that observer's interface.
 */
class QualityProjectCheckPresenter : BasePresenter<QualityProjectModel, BaseView>() {

    /** Check packages whose name contains [name], page [page] of 15. */
    fun getCheckPagesList(name: String, page: Int) {
        model.getCheckPagesList(name, page, 15).subscribe(GetCheckPagesListObserver(this))
    }

    fun getCheckPackageDetailList(packageId: String) {
        model.getCheckPackageDetailList(packageId).subscribe(GetCheckPackageDetailListObserver(this))
    }

    fun createQualityTask(projectId: String?, projectName: String, startDt: String, endDt: String,
                          description: String, packageId: String?) {
        model.createQualityTask(packageId ?: "", projectId ?: "", projectName, startDt, endDt, description)
            .subscribe(CreateQualityTaskObserver(this))
    }

    fun getProjects() {
        model.getProjects().subscribe(GetProjectsObserver(this))
    }

    /** Check standards of project [projectId] whose name contains [name], page [page] of 15. */
    fun getCheckStandardList(name: String, page: Int, projectId: String) {
        model.getCheckStandardList(name, page, 15, projectId).subscribe(GetCheckStandardListObserver(this))
    }

    fun getPackageBillStdList(packageBillId: String, packageStdId: String) {
        model.getPackageBillStdList(packageBillId, packageStdId).subscribe(GetPackageBillStdListObserver(this))
    }

    fun deleteCheckResult(id: String) {
        model.deleteCheckResult(id).subscribe(DeleteCheckResultObserver(this))
    }

    fun queryQualityBaseSetting() {
        model.queryQualityBaseSetting().subscribe(QueryQualityBaseSettingObserver(this))
    }

    /** Downloads new checks: only those not expired ([onlyValid]) or all. */
    fun downLoadNewTasks(onlyValid: Boolean) {
        model.downLoadNewTasks(onlyValid).subscribe(DownLoadNewTasksObserver(this))
    }

    /** File groups sent and not answered yet. */
    private var pendingUploads = 0

    /** A group of the current round failed: the results wait for the next submit. */
    private var uploadFailed = false

    /**
     * Sends the finished checks: their files first, in groups of at most 3 MB, then the results;
     * they leave the device once the server has them.
     */
    fun updateFinishProjectData() {
        uploadFailed = false
        val files = QualityDbHelper.getInstance().getFinishFile()
        if (!files.isNullOrEmpty()) {
            updateFinishProjectDataFile(files, UserInfoUtil.getInstance().userId ?: "")
            return
        }
        model.updateFinishProjectData(QualityDbHelper.getInstance().getFinishDatasByJsonArray())
            .doOnNext { throwsError(it) }
            .map(UpdateFinishProjectDataResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateFinishProjectDataObserver(this))
    }

    fun getCheckUnFinishData(page: Int) {
        model.getCheckUnFinishData(page, 15).subscribe(GetCheckUnFinishDataObserver(this))
    }

    fun getReceiveList(page: Int) {
        model.getReceiveList(page, 15).subscribe(GetReceiveListObserver(this))
    }

    fun jieDan(id: String) {
        model.jieDan(id).subscribe(JieDanObserver(this))
    }

    /** Asks for the base settings only when none are kept yet. */
    fun queryBaseSettingIfEmpty() {
        if (QualitySettingUtil.getSetting() == null) queryQualityBaseSetting()
    }

    /** The checkpoints of a check on the device: key 0 still to check, key 1 checked this cycle. */
    fun queryQualityPointsByProject(proCheckstdId: String, cycleUnit: String, belongdate: String) {
        val helper = QualityDbHelper.getInstance()
        val map: MutableMap<Int, MutableList<QualityCheckpoint>> = LinkedHashMap()
        map[0] = helper.queryQualityPointsByProject(proCheckstdId, cycleUnit, belongdate, false)
        map[1] = helper.queryQualityPointsByProject(proCheckstdId, cycleUnit, belongdate, true)
        (view as? QualityPointView)?.setMap(map)
    }

    fun getDictionaryList(dictType: String) {
        model.getDictionaryList(dictType).subscribe(GetDictionaryListObserver(this))
    }

    /** The staff of organisation [orgId], for choosing a follower. */
    fun queryCompanyUsers(orgId: String, showLoadingDialog: Boolean = false) {
        model.queryCompanyUsers(orgId).subscribe(QueryCompanyUsersObserver(this, showLoadingDialog))
    }

    /** The staff of organisation [orgId] holding role [roleId]. */
    fun getUsers(roleId: String, orgId: String) {
        model.getUsers(roleId, orgId).subscribe(GetUsersObserver(this, true))
    }

    /** The people of [sources] whose name contains [text] (all of them for an empty text). */
    fun getFollowUserBySearch(sources: List<UserInfoBean>, text: String): List<UserInfoBean> {
        return sources.filter { text.isEmpty() || (it.realName ?: "").contains(text) }
    }

    /** Page [page] of the bills waiting for confirmation, of a project and time range when given. */
    fun unconfirmedList(page: Int, projectId: String?, startTime: String?, endTime: String?) {
        model.unconfirmedList(filterMap(page, projectId, startTime, endTime)).subscribe(UnconfirmedListObserver(this))
    }

    fun qualityConfirm(ids: String) {
        model.qualityConfirm(ids).subscribe(QualityConfirmObserver(this))
    }

    fun deleteQualityBill(id: String) {
        model.deleteQualityBill(id).subscribe(DeleteQualityBillObserver(this))
    }

    /** Page [page] of the bills of tab [flag] (0 待处理, 1 待审核, 2 待督办). */
    fun getAbarbeitungList(flag: Int, page: Int, projectId: String?, startTime: String?, endTime: String?) {
        val map = filterMap(page, projectId, startTime, endTime)
        map["status"] = when (flag) {
            0 -> "待处理"
            1 -> "待审核"
            else -> "待督办"
        }
        model.getAbarbeitungList(map).subscribe(GetAbarbeitungListObserver(this))
    }

    private fun filterMap(page: Int, projectId: String?, startTime: String?, endTime: String?): MutableMap<String, String> {
        val map = mutableMapOf("pageNum" to page.toString(), "pageSize" to "15")
        if (!projectId.isNullOrEmpty()) map["projectId"] = projectId
        if (!startTime.isNullOrEmpty()) map["startTime"] = startTime
        if (!endTime.isNullOrEmpty()) map["endTime"] = endTime
        return map
    }

    /** The standards of a headquarters check bill, to check them one by one. */
    fun getCheckUnFinishDataDetails(id: String) {
        model.getCheckUnFinishDataDetails(id).subscribe(GetCheckUnFinishDataDetailsObserver(this))
    }

    fun allFinishPackageBill(id: String) {
        model.allFinishPackageBill(id).subscribe(AllFinishPackageBillObserver(this))
    }

    /** Uploads one result of a bill's standard: 正常 ([isFinish]) or 整改. */
    fun uploadCheckData(data: QualityCheckLocalData, isFinish: Boolean) {
        val parts = if (isFinish) QualityRequestHelper.getFinishRequest(data) else QualityRequestHelper.getRectifyRequest(data)
        model.uploadCheckData(parts).subscribe(UploadCheckDataObserver(this, data))
    }

    fun uploadQPIRectifyData(data: QualityCheckLocalData) {
        model.uploadQPIRectifyData(QualityRequestHelper.getRectifyRequest(data, true))
            .subscribe(UploadQPIRectifyDataObserver(this, data))
    }

    fun getCheckStandardFile(stdId: String?) {
        model.getCheckStandardFile(stdId ?: "").subscribe(GetCheckStandardFileObserver(this))
    }

    /**
     * Sends an edited result: the photos without a fileId go up as files, the kept ones by their
     * ids (fileIds) inside the std JSON.
     */
    fun updateFinishRectifyData(json: JsonObject, files: List<FileInfoBean>) {
        val parts = arrayListOf<MultipartBody.Part>()
        val kept = JsonArray()
        files.forEach {
            if (!it.fileId.isNullOrEmpty()) {
                kept.add(it.fileId)
            } else if (!it.path.isNullOrEmpty()) {
                val file = ImageCacheUtils.imageCompressorNoSave(it.path)
                if (file.isFile) parts.add(MultipartBody.Part.createFormData("file", file.name,
                    RequestBody.create(MediaType.parse("image/png"), file)))
            }
        }
        json.add("fileIds", kept)
        parts.add(MultipartBody.Part.createFormData("std", GsonUtils.getGsson().toJson(json)))
        model.updateFinishRectifyData(parts).subscribe(UpdateFinishRectifyDataObserver(this))
    }

    fun getQualityChangeDetail(billId: String) {
        model.getQualityChangeDetail(billId).subscribe(GetQualityChangeDetailObserver(this))
    }

    /** The detail with the timeout limits, for the countdown of a bill being rectified. */
    fun zipTimeAndChangeDetail(billId: String) {
        model.zipTimeAndChangeDetail(billId).subscribe(ZipTimeAndChangeDetailObserver(this))
    }

    fun abarbeitungFinish(itemId: String, description: String?, paths: List<String>) {
        model.abarbeitungFinish(QualityRequestHelper.abarbeitungFinish(itemId, description, paths))
            .subscribe(AbarbeitungFinishObserver(this, paths))
    }

    fun abarbeitungAudit(itemId: String, description: String?, paths: List<String>, auditResult: String, auditType: String) {
        model.abarbeitungAudit(QualityRequestHelper.abarbeitungAudit(itemId, description, paths, auditResult, auditType))
            .subscribe(AbarbeitungAuditObserver(this, paths))
    }

    /** A supervision opinion ([content]) on bill [itemId] at timeout level [superviseType], for its follower. */
    fun supervise(itemId: String, content: String, superviseType: String, followId: String?, followName: String?) {
        val map = mutableMapOf("abarbeitungId" to itemId, "content" to content, "superviseType" to superviseType)
        if (!followId.isNullOrEmpty()) map["followId"] = followId
        if (!followName.isNullOrEmpty()) map["followName"] = followName
        model.supervise(map).subscribe(SuperviseObserver(this))
    }

    /** The supervision records of bill [itemId], for a SuperviseView. */
    fun getSuperviseList(itemId: String) {
        model.getSuperviseList(itemId).subscribe(GetSuperviseListObserver(this))
    }

    /** Uploads one group of files; the reply goes to uploadFilesOnFinish with the group on extra1. */
    fun uploadFiles(files: MutableList<QualityFile>, uploadUserId: String) {
        if (files.isEmpty()) return
        val parts = files.map {
            MultipartBody.Part.createFormData("file", it.name,
                RequestBody.create(MediaType.parse("image/png"), File(it.localUrl ?: "")))
        } + MultipartBody.Part.createFormData("uploadUserId", uploadUserId)
        pendingUploads++
        model.uploadQualityFiles(parts).subscribe({
            pendingUploads--
            uploadFilesOnFinish(it, Progress().apply { extra1 = ArrayList(files) })
        }, {
            pendingUploads--
            uploadFailed = true
            (view as? UploadFileView)?.loadError("图片上传失败,请稍后重试")
        })
    }

    /** Whether every file group has been answered, none of them failed. */
    fun queryTasksStatus(): Boolean = pendingUploads == 0 && !uploadFailed

    /** Sends the results of the finished checks, with the ids of their uploaded files. */
    fun updateJsonData() {
        model.updateFinishProjectData(QualityDbHelper.getInstance().getFinishDatasByJsonArray())
            .doOnNext { throwsError(it) }
            .map(UpdateFinishProjectDataResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateJsonDataObserver(this))
    }
}
