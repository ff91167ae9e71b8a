/*
 * Downloads and uploads renovation rectification bills through RenovationService and keeps them in
 * the LitePal database. saveRectifyBeanToLocal tags each bill with the current user's id, which is
 * read once when the model is built, and the query methods filter on that id. A bill or check
 * record flagged isLocalAdd counts as a local change: synRectifyData leaves such bills alone on
 * re-download, and the upload queries return only them. addCheckSituation stores the photos, then
 * a new check record, then the bill with that record appended, and copies the outcome back to the
 * caller's object. Photos go up as multipart form parts with the uploader's id added.
 */
package com.taldarex.wuye.renovation.model

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.renovation.bean.RectifyCheckSituationBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.rxservice.RenovationService
import com.taldarex.wuye.sas.bean.NormalFile
import io.reactivex.Observable
import okhttp3.MultipartBody
import org.litepal.LitePal
import java.io.File

/**
 * 装修整改单：服务端下载/上传，本地（LitePal）按当前用户保存、查询、删除
 */
class RenovationRectifyModel : IBaseModel() {

    /**
     * Built once per model; every network call in this class goes through it.
     */
    private val service = NewNetApi.createService(RenovationService::class.java, 2)
    /**
     * Read once when the model is created, so a model that outlives a change of user keeps the
     * earlier id for tagging and filtering.
     */
    private val userId: String = UserInfoUtil.getInstance().userId

    fun downloadRectifyData(): Observable<HttpResult<List<RenovationRectifyBean>>> = service.downloadRectifyData()

    fun uploadRenovationRectifyData(data: JsonArray): Observable<HttpResult<List<RenovationRectifyBean>>> = service.uploadRectifyData(data)

    fun fileUploadPic(files: List<NormalFile>): Observable<HttpResult<List<NormalFile>>> {
        // map yields a read-only list, so it is copied into a mutable one before the uploader
        // field is appended.
        val parts = files.map { it.toFormPart() }.toMutableList()
        // Added once after all file parts, so each request carries one uploadUserId whatever the
        // number of files.
        parts.add(MultipartBody.Part.createFormData("uploadUserId", userId))
        return service.fileUpload(parts)
    }

    /** 每组至多9个文件 */
    fun getFileListGroup(list: List<NormalFile>): List<List<NormalFile>> = list.chunked(9)

    /** 下载的整改单替换本地同一单据（本地新增、未上传的保留） */
    fun synRectifyData(data: List<RenovationRectifyBean>?) {
        // A null list does nothing. Each downloaded bill is matched to local rows of the same user
        // and beanId, with their check records loaded eagerly so hasLocalChange can see them.
        data?.forEach { bean ->
            val locals = LitePal.where("userId = ? and beanId = ?", userId, bean.beanId ?: "")
                .find(RenovationRectifyBean::class.java, true)
            // return@forEach skips only this bill and goes on with the next. Example: the download
            // holds A and B, and A's local copy has an unsent check record; A keeps its local
            // copy, while B's old rows are replaced.
            if (locals.any { hasLocalChange(it) }) return@forEach
            // Every matching row goes, duplicates included, each with its check records, so saving
            // the download does not leave the old copy beside the new one.
            locals.forEach { deleteRectifyBeanFromLocal(it) }
            saveRectifyBeanToLocal(bean)
        }
    }

    fun saveRectifyBeanToLocal(bean: RenovationRectifyBean) {
        // Tags the bill so the user-filtered queries find it.
        bean.userId = userId
        // The check records are saved before the bill so that saving the bill can store its link
        // to them.
        bean.decorateBillDecreformInspectInfos?.forEach { it.save() }
        bean.save()
    }

    /**
     * Counts every bill of the current user, whatever its state.
     */
    fun queryAllRectifyDataCount(): Int = LitePal.where("userId = ?", userId).count(RenovationRectifyBean::class.java)

    /**
     * An empty billId adds no sourceId condition, so this filters only by user, state and text.
     */
    fun queryRectifyData(status: String, content: String?): List<RenovationRectifyBean> =
        queryRectifyDataFromPoint("", status, content)

    fun queryRectifyDataFromPoint(billId: String, status: String, content: String?): List<RenovationRectifyBean> {
        // The where clause and its argument list grow side by side, so each placeholder meets its
        // argument in order.
        val where = StringBuilder("userId = ?")
        val args = mutableListOf(userId)
        // A blank billId or status drops that condition instead of matching empty values.
        if (billId.isNotBlank()) {
            where.append(" and sourceId = ?")
            args.add(billId)
        }
        if (status.isNotBlank()) {
            where.append(" and billState = ?")
            args.add(status)
        }
        // The text is searched as a substring of either code or houseCode, so it is added twice,
        // once per placeholder. Example: content "3-2" with blank billId and status gives "userId
        // = ? and (code like ? or houseCode like ?)" with the arguments userId, "%3-2%" and
        // "%3-2%".
        if (!content.isNullOrBlank()) {
            where.append(" and (code like ? or houseCode like ?)")
            args.add("%$content%")
            args.add("%$content%")
        }
        // The true flag loads each bill's check records eagerly, which hasLocalChange relies on.
        return LitePal.where(where.toString(), *args.toTypedArray()).find(RenovationRectifyBean::class.java, true)
    }

    /**
     * The scanned text is compared exactly with code, billId and beanId, so a match on any of them
     * returns the bill, for the current user only.
     */
    fun queryRectifyDateByScanCode(code: String): List<RenovationRectifyBean> =
        LitePal.where("userId = ? and (code = ? or billId = ? or beanId = ?)", userId, code, code, code)
            .find(RenovationRectifyBean::class.java, true)

    /** 有待上传内容（本机新建或有新的检查情况）的整改单 */
    fun queryUploadRectifyData(status: String): List<RenovationRectifyBean> =
        queryRectifyData(status, null).filter { hasLocalChange(it) }

    /**
     * The given id is compared with each bill's sourceId, with no state filter, before only bills
     * with local changes are kept.
     */
    fun queryUploadRectifyDataFromInspection(beanId: String): List<RenovationRectifyBean> =
        queryRectifyDataFromPoint(beanId, "", null).filter { hasLocalChange(it) }

    /**
     * True when the bill itself or any of its check records was made on this device. A null record
     * list counts as none, because the any call then yields null, which is not true.
     */
    private fun hasLocalChange(bean: RenovationRectifyBean): Boolean =
        bean.isLocalAdd || bean.decorateBillDecreformInspectInfos?.any { it.isLocalAdd } == true

    /** 记录一次检查情况：通过则整改单完成 */
    fun addCheckSituation(item: RenovationRectifyBean, situation: String, isPass: Boolean, picList: List<FileBean>) {
        // Reloads the bill with its check records by row id, so the new record is appended to what
        // is stored; if no row is found, the passed object is used as it is.
        val bean = LitePal.find(RenovationRectifyBean::class.java, item.id, true) ?: item
        // Each photo is stored first as a NormalFile row holding its local path and file name, so
        // the record refers to saved files.
        val files = picList.map { pic ->
            NormalFile().apply {
                localUrl = pic.path
                name = File(pic.path).name
                userId = this@RenovationRectifyModel.userId
                beanType = "装修整改"
                save()
            }
        }
        // The isLocalAdd flag makes the bill show up in the upload queries and keeps
        // synRectifyData from overwriting it.
        val info = RectifyCheckSituationBean().apply {
            decreformId = bean.beanId
            inspectResult = if (isPass) "通过" else "不通过"
            inspectSituation = situation
            inspectTime = Utils.getCurrentTime()
            inspectorId = userId
            inspectorName = UserInfoUtil.getInstance().name
            isLocalAdd = true
            fileDocs = files
            save()
        }
        // Appends to the earlier records instead of replacing them; a null list is treated as
        // empty.
        bean.decorateBillDecreformInspectInfos = (bean.decorateBillDecreformInspectInfos ?: emptyList()) + info
        // Only a pass changes the state; a fail leaves the bill's earlier state unchanged.
        if (isPass) {
            bean.billState = "已完成"
        }
        // Saved after the record, so the stored bill is linked to it.
        bean.save()
        // Copies the outcome into the caller's object, which may not be the reloaded one, so that
        // object shows the new state and records without a reload.
        item.billState = bean.billState
        item.decorateBillDecreformInspectInfos = bean.decorateBillDecreformInspectInfos
    }

    fun deleteRectifyBeanFromLocal(bean: RenovationRectifyBean) {
        // Check records are removed first, matched by the foreign-key column that holds this
        // bill's row id, so none is left pointing at a deleted bill.
        LitePal.deleteAll(RectifyCheckSituationBean::class.java, "renovationrectifybean_id = ?", bean.id.toString())
        LitePal.delete(RenovationRectifyBean::class.java, bean.id)
    }
}
