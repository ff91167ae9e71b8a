/*
 * Connects the inspection screens to HouseInspectionModel, with HouseTreeModel for project lookup
 * and FileDocModel for uploads. Most public methods build an RxJava chain, pass it through ui()
 * and subscribe an observer class constructed with this presenter. Problems found on a first
 * inspection are kept in the local LitePal table: saveSubmitRectifyInfo writes them,
 * getHouseInspectionProjectList and getLocalSubmitList read them, and saveRectifyData submits them
 * and then clears them. saveRectifyData and saveReviewData upload the signature bitmap through
 * uploadSign before their own request, so a failed upload stops the save.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import android.graphics.Bitmap
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.houseInspection.bean.DeliverContentBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.bean.SignFileInfoBean
import com.taldarex.wuye.V2.houseInspection.model.HouseInspectionModel
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionHomeView
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * 查房：首页统计、查房单、验房问题（本地缓存）、整改、复验与交付
 */
class HouseInspectionPresenter : BasePresenter<HouseInspectionModel, BaseView>() {

    /**
     * Created on first use only, so screens that never list projects or upload files never build
     * these models.
     */
    private val houseTreeModel: HouseTreeModel by lazy { HouseTreeModel() }
    private val fileDocModel: FileDocModel by lazy { FileDocModel() }

    /**
     * Upstream work is subscribed on an io thread, and every emission, error or completion is
     * delivered on the main thread.
     */
    private fun <T> Observable<T>.ui(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 当前位置的项目列表
     */
    fun userPro(latitude: String?, longitude: String?) {
        // There is no ui() call here, so the threads are those of the model's Observable; the list
        // reaches the view only when the view is a HouseTreeView.
        houseTreeModel.userPro(latitude, longitude)
            .subscribe(object : ResultObserver<List<HouseTreeBean>>(this, false) {
                override fun _onNext(data: List<HouseTreeBean>?) {
                    (view as? HouseTreeView)?.userPro(data)
                }
            })
    }

    fun getHouseInspectionTotalCount(projectId: String) {
        model.getHouseInspectionTotalCount(projectId).ui().subscribe(HouseInspectionTotalCountObserver(this))
        // the home screen's building list follows its project
        if (view is HouseInspectionHomeView) {
            getBuildHouseInspectionData(mapOf("projectId" to projectId, "pageNum" to "1", "pageSize" to "100"))
        }
    }

    fun getBuildHouseInspectionData(map: Map<String, String>) {
        model.getBuildHouseInspectionData(map).ui().subscribe(BuildHouseInspectionDataObserver(this))
    }

    fun getHouseTypeHouseInspectionData(map: Map<String, String>) {
        model.getHouseTypeHouseInspectionData(map).ui().subscribe(HouseTypeHouseInspectionDataObserver(this))
    }

    fun getHouseInspectionBillByStatus(map: Map<String, String>) {
        model.getHouseInspectionBillByStatus(map).ui().subscribe(HouseInspectionBillByStatusObserver(this))
    }

    fun getHouseTreeByBuildId(buildId: String) {
        model.getHouseTreeByBuildId(buildId).ui().subscribe(HouseTreeByBuildIdObserver(this))
    }

    fun getHouseInspectionReceiver(houseId: String) {
        model.getHouseInspectionReceiver(houseId).ui().subscribe(HouseInspectionReceiverInfoObserver(this))
    }

    fun receiveHouse(houseId: String) {
        model.receiveHouse(houseId).ui().subscribe(ReceiveHouseObserver(this))
    }

    fun startHouseInspection(id: String) {
        model.startHouseInspection(id).ui().subscribe(StartHouseInspectionObserver(this))
    }

    fun cancelReceive(id: String) {
        model.cancelReceive(id).ui().subscribe(CancelReceiveObserver(this))
    }

    /**
     * 两种字典一起取，按字典类型放入 map
     */
    fun getDeliverContentList(meterType: String, deliverType: String) {
        // zip emits once, after both dictionary requests have answered; an error from either one
        // ends the combined stream.
        Observable.zip(model.getDictionaryList(meterType), model.getDictionaryList(deliverType),
            BiFunction<HttpResult<List<DictionaryTypeBean>>, HttpResult<List<DictionaryTypeBean>>, Map<String, List<DictionaryTypeBean>>> { meter, deliver ->
                throwsError(meter)
                throwsError(deliver)
                // Missing data becomes an empty list; if both type strings are equal, the map
                // keeps one key holding the deliver list.
                mapOf(meterType to (meter.data ?: listOf()), deliverType to (deliver.data ?: listOf()))
            }).ui().subscribe(DeliverContentListObserver(this))
    }

    fun transferDictionaryList(list: List<DictionaryTypeBean>): ArrayList<DeliverContentBean> {
        val result = arrayListOf<DeliverContentBean>()
        for (item in list) {
            result.add(DeliverContentBean().apply {
                id = item.id
                name = item.dictValue
            })
        }
        return result
    }

    /**
     * 户型的验房项目；本地已有问题的验房内容标为整改
     */
    fun getHouseInspectionProjectList(houseTypeId: String, houseId: String) {
        model.getHouseInspectionProjectList(houseTypeId)
            .map {
                throwsError(it)
                // Read inside map, off the main thread and before observeOn; only cached problems
                // still marked isRectify count.
                val local = model.localProblems(houseId).filter { p -> p.isRectify }
                for (group in it.data ?: listOf<HouseInspectionProjectBean>()) {
                    for (child in group.contentList) {
                        // Each server flag is overwritten, and a match needs both the group's
                        // roomTypeId and the content's contentId. For example, a cached problem
                        // for room A, content 3 marks content 3 in group A but not in group B.
                        child.isRectify = local.any { p -> p.roomTypeId == group.roomTypeId && p.contentId == child.contentId }
                    }
                }
                it
            }.ui().subscribe(HouseInspectionProjectListObserver(this))
    }

    fun requestCompanyList(map: Map<String, String>) {
        model.getCompanyList(map).ui().subscribe(CompanyListObserver(this))
    }

    fun loadLocalProblemCache(houseId: String, roomTypeId: String, contentId: String) {
        Observable.create<HouseInspectionSubmitData> { emitter ->
            model.localProblem(houseId, roomTypeId, contentId)?.let { emitter.onNext(it) }
            emitter.onComplete()
        }.ui().subscribe(RectifyDetailObserver(this))
    }

    fun getRectifyDetailById(reformId: String) {
        model.getRectifyDetailById(reformId).ui().subscribe(RectifyDetailObserver(this))
    }

    /**
     * 新拍的照片先上传，再把问题存入本地缓存
     */
    fun saveSubmitRectifyInfo(
        picList: List<FileBean>, cacheList: List<FileInfoBean>,
        saveData: HouseInspectionSubmitData, isInsert: Boolean
    ) {
        // Only pictures whose path is not among the cached entries are uploaded; e.g. picList a,
        // b, c and cacheList a, d upload b and c.
        val newPics = picList.filter { pic -> cacheList.none { it.path == pic.path } }
        fileDocModel.fileUploadPic(newPics)
            .map { serverPaths(it) }
            .map {
                throwsError(it)
                // Cached pictures still in picList are kept and the rest dropped; in that example
                // a stays and d is gone, giving a, then the uploaded b and c.
                val kept = cacheList.filter { cache -> picList.any { it.path == cache.path } }
                saveData.picList = (kept + it.data).toMutableList()
                // a new problem is inserted (isInsert), a cached one rewritten in its row
                saveData.save()
                "保存成功"
            }.ui().subscribe(SaveSubmitRectifyInfoObserver(this))
    }

    /**
     * 整改（首次验房）提交：上传签名，提交本户缓存的问题，成功后清除本地缓存
     */
    fun saveRectifyData(billId: String, houseId: String, rectifyData: List<HouseInspectionProjectBean>, sign: Bitmap, tag: String) {
        // Keys are roomTypeId and contentId joined by a slash, one per content ticked in
        // rectifyData.
        val contents = rectifyData.flatMap { g -> g.contentList.filter { it.isRectify }.map { g.roomTypeId + "/" + it.contentId } }
        // The local query runs here on the calling thread, before the upload starts; only cached
        // problems marked isRectify whose key was ticked are sent.
        val reforms = model.localProblems(houseId).filter { it.isRectify && contents.contains(it.roomTypeId + "/" + it.contentId) }
        uploadSign(sign)
            .flatMap { model.saveRectifyData(mapOf("billId" to billId, "houseId" to houseId, "signPath" to it, "reforms" to reforms)) }
            .map {
                throwsError(it)
                // Once the save result has gone through throwsError, every cached problem of the
                // house is deleted, including those not in reforms.
                model.localProblems(houseId).forEach { p -> p.delete() }
                it
            }.ui().subscribe(SaveRectifyDataObserver(this, tag))
    }

    /**
     * 复验提交：上传签名，提交每个整改单的复验结果（isRectify 为仍有问题）
     */
    fun saveReviewData(billId: String, reviewData: List<HouseInspectionSubmitData>, sign: Bitmap, tag: String) {
        // One entry per reform, in list order, holding only its reformId and the isRectify choice.
        val retests = reviewData.map { mapOf("reformId" to it.reformId, "isRectify" to it.isRectify) }
        uploadSign(sign)
            .flatMap { model.saveReviewData(mapOf("billId" to billId, "signPath" to it, "retests" to retests)) }
            .ui().subscribe(SaveReviewDataObserver(this, tag))
    }

    private fun uploadSign(sign: Bitmap): Observable<String> {
        val file = File(App.mContext.cacheDir, "sign_${System.currentTimeMillis()}.png")
        return Observable.fromCallable {
            // The file is written only when the chain is subscribed, on io; PNG is lossless, so
            // the quality value 100 has no effect.
            FileOutputStream(file).use { sign.compress(Bitmap.CompressFormat.PNG, 100, it) }
            listOf(FileInfoBean().apply { path = file.path; name = file.name })
        }.subscribeOn(Schedulers.io())
            .flatMap { fileDocModel.fileUploadPic(it) }
            .map { serverPaths(it) }
            .doOnNext(DeleteSignFileAction(this, file.path))
            .map(SignFilePathMapper)
    }

    /** The uploaded file's address stands for its path on the server. */
    private fun serverPaths(result: HttpResult<List<FileInfoBean>>): HttpResult<MutableList<FileInfoBean>> {
        val out = HttpResult<MutableList<FileInfoBean>>()
        out.code = result.code
        out.message = result.message
        // The incoming items are changed in place, with their path set to url; null data becomes
        // an empty list, and code and message are copied unchanged.
        out.data = result.data?.onEach { it.path = it.url }?.toMutableList() ?: mutableListOf()
        return out
    }

    fun getRectifyBillList(billId: String) {
        model.getRectifyBillList(billId).ui().subscribe(RectifyBillListObserver(this))
    }

    fun completeRectify(id: String) {
        model.completeRectify(id).ui().subscribe(CompleteRectifyObserver(this))
    }

    fun getReviewBillList(billId: String, status: String) {
        model.getReviewBillList(billId, status).ui().subscribe(ReviewBillListObserver(this))
    }

    /**
     * 待复验的整改单，作为复验结果（默认通过）
     */
    fun getUploadReviewData(billId: String) {
        model.getUploadReviewData(billId)
            .map {
                throwsError(it)
                // Every row starts as passed; null data yields an empty list for the adapter.
                it.data?.onEach { d -> d.isRectify = false } ?: listOf<HouseInspectionSubmitData>()
            }.ui().subscribe(UploadReviewDataObserver(this))
    }

    fun getReviewHistoryById(reformId: String) {
        model.getReviewHistoryById(reformId).ui().subscribe(ReviewHistoryObserver(this))
    }

    /**
     * 本户本地缓存的问题
     */
    fun getLocalSubmitList(id: String) {
        Observable.fromCallable {
            // Only cached problems marked isRectify are listed, and problemResource is shown as
            // the row's status.
            model.localProblems(id).filter { it.isRectify }.map {
                HouseInspectionRectifyChildBean().apply {
                    houseId = it.houseId
                    rooTypeName = it.rooTypeName
                    contentName = it.contentName
                    company = it.company
                    problemDesc = it.problemDesc
                    status = it.problemResource
                }
            }
        }.ui().subscribe(LocalSubmitListObserver(this))
    }

    /**
     * 上传交付的两个签名文件，得到 key -> 服务端路径
     */
    fun uploadDeliverSignFile(data: MutableList<SignFileInfoBean>) {
        // One FileInfoBean is built per SignFileInfoBean, in the same order, and
        // DeliverSignFileMapper also receives the original list.
        fileDocModel.fileUploadPic(data.map { FileInfoBean().apply { path = it.path; name = it.name } })
            .map { serverPaths(it) }
            .map(DeliverSignFileMapper(this, data))
            .ui().subscribe(UploadDeliverSignFileObserver(this))
    }

    fun deliverBill(billId: String, deliverData: List<DeliverContentBean>, meterData: List<DeliverContentBean>, signMap: Map<String, String>) {
        val body = mutableMapOf<String, Any>("billId" to billId, "deliverContent" to deliverData, "meterData" to meterData)
        // Signature entries sit at the top level of the body; a signMap key named billId,
        // deliverContent or meterData replaces that entry.
        body.putAll(signMap)
        model.deliverBill(body).ui().subscribe(DeliverBillObserver(this))
    }
}
