/*
 * Coordinates renovation rectification records between local LitePal storage, the model's network
 * calls and the screen. Each public method builds an RxJava chain: work runs on the io scheduler,
 * results return on the main thread, and the matching view callback is invoked. Uploading goes in
 * a fixed order. First, pending records are gathered. Next, any of their attached files that lack
 * a server id are uploaded and the local file rows are updated. Then the records are serialized to
 * JSON from those updated rows and posted. Finally, local copies are pruned or refreshed according
 * to each record's state.
 */
package com.taldarex.wuye.renovation.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.ErrorResponse
import com.taldarex.wuye.Utils.ImageCacheUtils
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.model.RenovationRectifyModel
import com.taldarex.wuye.renovation.view.AddCheckSituationView
import com.taldarex.wuye.renovation.view.RenovationRectifyDeleteView
import com.taldarex.wuye.renovation.view.RenovationRectifyListView
import com.taldarex.wuye.renovation.view.RenovationTransferView
import com.taldarex.wuye.renovation.view.RenovationUploadView
import com.taldarex.wuye.sas.bean.NormalFile
import com.taldarex.wuye.sas.bean.deleteLocal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal

/**
 * Every result is delivered only when the current view implements the matching callback interface;
 * if it does not, the result is dropped without any error.
 */
class RenovationRectifyPresenter : BasePresenter<RenovationRectifyModel, BaseView>() {

    private val TAG = "RenovationManage"
    /**
     * Read once at construction and later used to scope the local file lookup after an image
     * upload, so it does not follow a later change of user.
     */
    var userId: String?

    init {
        userId = UserInfoUtil.getInstance().userId
    }

    fun <T> createObservable(action: () -> T): Observable<T> {
        return Observable.create<T> {
            // The !! turns a null result from the action into an exception inside create, which
            // reaches the observer as onError instead of an emitted item.
            it.onNext(action.invoke()!!)
            it.onComplete()
        }
    }

    fun isAutoLoad(): Boolean {
        // Auto-loading applies only when no rectification records are stored locally at all.
        return model.queryAllRectifyDataCount() == 0
    }

    /**
     * 下载整改单数据
     */
    fun downloadRectifyData() {
        model.downloadRectifyData()
                .doOnNext {
                    throwsError(it)
                    model.synRectifyData(it.data)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<List<RenovationRectifyBean>?>(this) {
                    override fun _onNext(data: List<RenovationRectifyBean>?) {
                        if (view is RenovationRectifyListView) {
                            (view as RenovationRectifyListView).getRectifyListData(data)
                        }
                    }
                })
    }

    /**
     * Only picList is required. The record is saved through the model on the io thread, and then a
     * fixed success message is passed to the view.
     */
    fun addCheckSituation(item: RenovationRectifyBean, situation: String = "", isPass: Boolean = false, picList: ArrayList<FileBean>) {
        Observable.create<String> {
            model.addCheckSituation(item, situation, isPass, picList)
            it.onNext("保存成功")
            it.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<String>(this) {
                    override fun _onNext(data: String) {
                        if (view is AddCheckSituationView) {
                            (view as AddCheckSituationView).addCheckSituation(data)
                        }
                    }

                })
    }

    /**
     * 查询整改单数据
     */
    fun queryRectifyData(status: String, content: String? = null, showLoadingDialog: Boolean = false) {
        // Filters by status and optional content text. showLoadingDialog is passed straight to
        // ResultObserver.
        createObservable {
            model.queryRectifyData(status, content)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<List<RenovationRectifyBean>>(this, showLoadingDialog) {
                    override fun _onNext(data: List<RenovationRectifyBean>) {
                        if (view is RenovationRectifyListView) {
                            (view as RenovationRectifyListView).getRectifyListData(data)
                        }
                    }
                })
    }

    /**
     * 查询指定单号的整改数据
     */
    fun queryRectifyDataFromPoint(billId: String, status: String = "", content: String? = null, showLoadingDialog: Boolean = false) {
        // Same flow as queryRectifyData, but limited to the given billId. status defaults to an
        // empty string.
        createObservable {
            model.queryRectifyDataFromPoint(billId, status, content)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<List<RenovationRectifyBean>>(this, showLoadingDialog) {
                    override fun _onNext(data: List<RenovationRectifyBean>) {
                        if (view is RenovationRectifyListView) {
                            (view as RenovationRectifyListView).getRectifyListData(data)
                        }
                    }
                })
    }

    /**
     * Unlike the other queries, this one is synchronous and runs on the caller's thread.
     */
    fun queryRectifyDateByScanCode(code: String) = model.queryRectifyDateByScanCode(code)

    /**
     * 上传指定装修巡查的整改单信息
     */
    fun uploadRenovationRectifyDataFromInspection(beanId: String = "") =
            Observable.create<List<RenovationRectifyBean>> {
                // Returns a cold Observable with no schedulers and no subscriber, so the caller
                // must subscribe and choose threads. An empty beanId is passed to the model as-is.
                it.onNext(model.queryUploadRectifyDataFromInspection(beanId))
                it.onComplete()
            }.flatMap {
                if (it.isEmpty()) {
                    // Unlike uploadRenovationRectifyData, an empty result here completes normally
                    // with a message rather than signalling an error.
                    Observable.just("暂无整改数据可提交")
                } else {
                    // Files still lacking uploadSuccessId decide the route. If there are none, the
                    // JSON is posted directly. Otherwise the files are uploaded first, so their
                    // server ids can be included.
                    val noUploadFileList = getUploadRectifyFile(it)
                    if (noUploadFileList.isNullOrEmpty()) {
                        uploadRenovationRectifyObservable(it)
                    } else {
                        uploadFileAndRenovationRectifyObservable(noUploadFileList, it)
                    }
                }
            }

    /**
     * 上传整改装修单数据
     */
    fun uploadRenovationRectifyData(status: String) {
        Observable.create<List<RenovationRectifyBean>> {
            val list = model.queryUploadRectifyData(status)
            if (list.isEmpty()) {
                // The status is inserted into the error text, so the view can tell which group had
                // nothing to submit.
                it.onError(ErrorResponse("暂无${status}整改数据可提交"))
            } else {
                it.onNext(list)
                it.onComplete()
            }
        }.flatMap {
            val noUploadFileList = getUploadRectifyFile(it)
            if (noUploadFileList.isNullOrEmpty()) {
                uploadRenovationRectifyObservable(it)
            } else {
                uploadFileAndRenovationRectifyObservable(noUploadFileList, it)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<String?>(this) {
                    override fun _onNext(data: String?) {
                        if (view is RenovationUploadView) {
                            (view as RenovationUploadView).uploadSuccess()
                        }
                    }
                })
    }


    /**
     * Collects the files that have not yet been uploaded, from both the record itself and each
     * nested inspection entry. For example, a record with two files, one already holding an
     * uploadSuccessId, plus an inspection entry with one blank-id file, yields two files.
     */
    private fun getUploadRectifyFile(data: List<RenovationRectifyBean>): MutableList<NormalFile> {
        val list = mutableListOf<NormalFile>()
        data.forEach {
            it.fileDocs?.forEach { file ->
                if (file.uploadSuccessId.isNullOrBlank()) {
                    list.add(file)
                }
            }
            it.decorateBillDecreformInspectInfos?.forEach { info ->
                info.fileDocs?.forEach { file ->
                    if (file.uploadSuccessId.isNullOrBlank()) {
                        list.add(file)
                    }
                }
            }
        }

        return list
    }

    /**
     * 上传文件
     */
    private fun uploadFileObservable(files: List<List<NormalFile>>) =
            Observable.fromIterable(files)
                    .flatMap { model.fileUploadPic(it) }
                    .flatMap {
                        // Any response code other than 200 goes to throwsError before the returned
                        // files are read.
                        if (it.code != 200) {
                            throwsError("图片上传失败,请稍后重试")
                        }
                        // Splits one upload response into its individual returned files, so each
                        // one updates its own local row.
                        Observable.fromIterable(it.data)
                    }
                    .map {
                        val name = it.name
                        // The matching local row is found by user and file name. findLast picks
                        // the latest row when several share a name.
                        val localNormalFile = LitePal.where("userid = ? and name= ?", userId, name).findLast(NormalFile::class.java)
                        // Storing the server id is what later excludes this file from
                        // getUploadRectifyFile and includes it in getJsonByRectifyData's fileIds.
                        localNormalFile.uploadSuccessId = it.id.toString()
                        localNormalFile.path = it.path
                        // The cached path is read before localUrl is cleared, so the image cache
                        // file can be deleted after the row is saved.
                        val localUrl = localNormalFile.localUrl
                        localNormalFile.localUrl = ""
                        localNormalFile.update(localNormalFile.id)
                        if (!localUrl.isNullOrEmpty()) {
                            ImageCacheUtils.deleteFile(localUrl)
                        }
                        // The server item is passed through unchanged. The caller only waits for
                        // completion through toList.
                        it
                    }
                    .subscribeOn(Schedulers.io())


    /**
     * 转单
     */
    fun transferOrder(data: RenovationRectifyBean, orgUserBean: OrgUserBean) {
        Observable.create<JsonArray> {
            // Transferring needs the server-side id. A record known only locally fails immediately
            // and the network is not called.
            if (data.beanId.isNullOrBlank()) {
                it.onError(ErrorResponse("整改单Id不能为空"))
            } else {
                // The payload is a one-element array that uses the same endpoint as a full
                // rectification upload, carrying only the id and the new follow-up person.
                val uploadData = JsonArray()
                val json = JsonObject()
                json.addProperty("id", data.beanId)
                json.addProperty("followPeopleId", orgUserBean.id)
                json.addProperty("followPeopleName", orgUserBean.realName)
                uploadData.add(json)

                it.onNext(uploadData)
                it.onComplete()
            }
        }.flatMap {
            model.uploadRenovationRectifyData(it)
        }.map {
            throwsError(it)
            // The local record changes to the new follow-up person only after the response has
            // passed throwsError, so a failed transfer leaves local data untouched.
            data.followPeopleId = orgUserBean.id
            data.followPeopleName = orgUserBean.realName
            data.update(data.id)
            "转单成功"
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<String>(this) {
                    override fun _onNext(data: String) {
                        if (view is RenovationTransferView) {
                            (view as RenovationTransferView).transferResult(data)
                        }
                    }
                })
    }

    private fun uploadRenovationRectifyObservable(data: List<RenovationRectifyBean>) = Observable.create<JsonArray> {
        val uploadData = getJsonByRectifyData(data)
        // getJsonByRectifyData adds one object per record, so this error only fires when the list
        // itself is empty.
        if (uploadData.size() == 0) {
            it.onError(ErrorResponse("暂无可提交的数据"))
        } else {
            it.onNext(uploadData)
            it.onComplete()
        }
    }
            .flatMap {
                model.uploadRenovationRectifyData(it)
            }
            .flatMap {
                // Everything below runs only if throwsError does not throw, so local data is
                // pruned only after the server accepted the batch.
                throwsError(it)

                data.forEach { item ->
                    if (item.isLocalAdd) {
                        model.deleteRectifyBeanFromLocal(item)
                    }

                    // 如果是已完成的单子 删除本地图片和本地整改单
                    // 如果是未完成的单子,则清除巡查信息的isLocalAdd状态
                    if (item.billState == "已完成") {
                        // Files are located through their foreign-key column and removed one by
                        // one with deleteLocal before the record itself is deleted.
                        LitePal
                                .where("renovationrectifybean_id = ?", item.id.toString())
                                .find(NormalFile::class.java)?.forEach { normalFile ->
                                    deleteLocal(normalFile)
                                }
                        model.deleteRectifyBeanFromLocal(item)
                    }
                    if (item.billState == "未完成") {
                        item.decorateBillDecreformInspectInfos?.forEach { info ->
                            info.isLocalAdd = false
                            // LitePal's update ignores fields set to their default value, so
                            // setToDefault is needed for false to actually be written to the
                            // database.
                            info.setToDefault("isLocalAdd")
                            info.update(info.id)
                        }
                    }
                }

                // Server records flagged as started are stored locally again, replacing the
                // device-created ones removed above.
                it.data?.forEach { item ->
                    if (item.started) {
                        model.saveRectifyBeanToLocal(item)
                    }
                }

                Observable.just("上传整改数据成功")
            }

    private fun uploadFileAndRenovationRectifyObservable(list: MutableList<NormalFile>, data: List<RenovationRectifyBean>) =
            uploadFileObservable(model.getFileListGroup(list)).toList()
                    .flatMapObservable {
                        uploadRenovationRectifyObservable(data)
                    }

    /**
     * 组装整改单上传数据
     */
    private fun getJsonByRectifyData(uploadData: List<RenovationRectifyBean>): JsonArray {
        val array = JsonArray()
        uploadData.forEach {
            val json = JsonObject()
            // The id is sent only for records the server already knows. Locally added records go
            // without it so the server treats them as new.
            if (it.beanId?.isNotBlank() == true && !it.isLocalAdd) {
                json.addProperty("id", it.beanId)
            }
            if (it.billId?.isNotBlank() == true) {
                json.addProperty("billId", it.billId)
            }
            if (it.createDate?.isNotBlank() == true) {
                json.addProperty("createDate", it.createDate)
            }
            if (it.orgId?.isNotBlank() == true) {
                json.addProperty("orgId", it.orgId)
            }
            if (it.orgName?.isNotBlank() == true) {
                json.addProperty("orgName", it.orgName)
            }
            // These fields are always written. Gson stores a null string as JSON null rather than
            // leaving the key out.
            json.addProperty("alreadyCharge", it.alreadyCharge)
            json.addProperty("billState", it.billState)
            json.addProperty("builderresponser", it.builderresponser)
            json.addProperty("builderresponserPhone", it.builderresponserPhone)
            if (it.businessDate?.isNotBlank() == true) {
                json.addProperty("businessDate", it.businessDate)
            }
            if (it.code?.isNotBlank() == true) {
                json.addProperty("code", it.code)
            }
            json.addProperty("concent", it.concent)
            json.addProperty("houseCode", it.houseCode)
            json.addProperty("limitedDate", it.limitedDate)
            json.addProperty("constructionName", it.constructionName)
            json.addProperty("sourceId", it.sourceId)
            json.addProperty("sourceType", it.sourceType)
            json.addProperty("followPeopleId", it.followPeopleId)
            json.addProperty("followPeopleName", it.followPeopleName)
            json.addProperty("decreformTypeId", it.decreformTypeId)
            val fileDocs = it.fileDocs
            if (!fileDocs.isNullOrEmpty()) {
                val fileArray = JsonArray()
                // Each file row is re-read from the database by id, because uploadFileObservable
                // updated a separately loaded row. Files still without a server id are skipped, so
                // the array can end up empty.
                fileDocs.forEach { normalFile ->
                    LitePal.find(NormalFile::class.java, normalFile.id)?.let { localNormalFile ->
                        if (!localNormalFile.uploadSuccessId.isNullOrBlank()) {
                            fileArray.add(localNormalFile.uploadSuccessId)
                        }
                    }
                }
                json.add("fileIds", fileArray)
            }

            val decorateBillDecreformInspectInfos = it.decorateBillDecreformInspectInfos
            if (!decorateBillDecreformInspectInfos.isNullOrEmpty()) {
                val inspectArray = JsonArray()
                decorateBillDecreformInspectInfos.forEach { info ->
                    val inspectJson = JsonObject()
                    // A blank decreformId is left out, but the inspection entry is still sent with
                    // its result, situation, time and inspector fields.
                    if (!info.decreformId.isNullOrBlank()) {
                        inspectJson.addProperty("decreformId", info.decreformId)
                    }

                    val inspectFileDocs = info.fileDocs
                    if (!inspectFileDocs.isNullOrEmpty()) {
                        val inspectFileArray = JsonArray()
                        // Uses the same database re-read as the record-level files, so only
                        // inspection images that were uploaded successfully are listed.
                        inspectFileDocs.forEach { inspectFile ->
                            LitePal.find(NormalFile::class.java, inspectFile.id)?.let { localNormalFile ->
                                if (!localNormalFile.uploadSuccessId.isNullOrBlank()) {
                                    inspectFileArray.add(localNormalFile.uploadSuccessId)
                                }
                            }
                        }
                        inspectJson.add("fileIds", inspectFileArray)
                    }
                    inspectJson.addProperty("inspectResult", info.inspectResult)
                    inspectJson.addProperty("inspectSituation", info.inspectSituation)
                    inspectJson.addProperty("inspectTime", info.inspectTime)
                    inspectJson.addProperty("inspectorId", info.inspectorId)
                    inspectJson.addProperty("inspectorName", info.inspectorName)
                    inspectArray.add(inspectJson)
                }
                json.add("decorateBillDecreformInspectInfos", inspectArray)
            }

            array.add(json)
        }
        return array
    }

    /**
     * 删除本地数据
     */
    fun deleteRectifyBeanFromLocal(rectifyBean: RenovationRectifyBean) {
        // The model deletes the record on the io thread. No loading dialog is shown, and the view
        // receives a fixed success message.
        Observable.create<String> {
            model.deleteRectifyBeanFromLocal(rectifyBean)
            it.onNext("删除整改单成功")
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<String>(this, false) {
                    override fun _onNext(data: String) {
                        if (view is RenovationRectifyDeleteView) {
                            (view as RenovationRectifyDeleteView).deleteResult(data)
                        }
                    }
                })
    }
}
