/*
 * Wraps RenovationService calls for inspection bills and keeps the user's in-progress bills,
 * abnormal events and reported rectifications in LitePal; every local query and delete is filtered
 * by the userId read when the model is built. Downloaded bills replace the user's stored ones. A
 * scan narrows them to the points with the scanned house code, putPoint writes an edited point
 * back and recomputes completion, and uploadInspection sends one bill as a JSON array.
 * Rectifications saved here are read back by sourceId.
 */
package com.taldarex.wuye.renovation.model

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.rxservice.RenovationService
import io.reactivex.Observable
import org.litepal.LitePal
import java.io.File

/**
 * 装修巡检：服务端的巡检单列表、接单派单、详情、异常事件、整改类型与巡检结果上传；
 * 进行中的巡检单与异常事件按当前用户保存在本地（LitePal），上报的整改单存为本机新建的整改单
 */
class RenovationInspectionModel : IBaseModel() {

    private val service = NewNetApi.createService(RenovationService::class.java, 2)
    /**
     * Read once at construction, so a model created earlier keeps filtering by that user's id.
     */
    private val userId: String = UserInfoUtil.getInstance().userId

    /**
     * Pages always hold 10 rows.
     */
    fun getRenovationList(status: String, page: Int) = service.inspectionPage(status, page, 10)

    fun getInspectionList(status: String) = service.inspectionList(status)

    fun getRenovationDetail(id: String) = service.inspectionDetail(id)

    fun receiveOrder(id: String) = service.receiveOrder(id)

    /**
     * A null id or name on the chosen person is sent as an empty string.
     */
    fun dispatchOrder(id: String, person: RenovationInspectionPersonBean) =
        service.dispatchOrder(id, person.id ?: "", person.name ?: "")

    fun getInspectionPersons() = service.inspectionPersons()

    fun getAbnormalEventList() = service.abnormalEventList()

    fun getRectifyTypeList() = service.rectifyTypeList()

    /** 下载的进行中巡检单替换本地数据 */
    fun saveInspectionList(list: List<RenovationInspectionBean>?) {
        // Delete then save: passing null or an empty list leaves the user with no stored bills.
        LitePal.deleteAll(RenovationInspectionBean::class.java, "userId = ?", userId)
        list?.forEach { saveInspectionToLocal(it) }
    }

    fun saveInspectionToLocal(bean: RenovationInspectionBean) {
        bean.userId = userId
        bean.save()
    }

    /**
     * A bill whose status finishIfDone set to 已完成 is no longer returned once it has been stored.
     */
    fun queryInspectionList(): List<RenovationInspectionBean> =
        LitePal.where("userId = ? and status = ?", userId, "进行中").find(RenovationInspectionBean::class.java)

    fun queryInspection(beanId: String?): RenovationInspectionBean? =
        LitePal.where("userId = ? and beanId = ?", userId, beanId ?: "").findFirst(RenovationInspectionBean::class.java)

    /**
     * The point list is shared with the source bill, not copied.
     */
    fun mapRenovationInspectionDetailBean(data: RenovationInspectionBean) = RenovationInspectionDetailBean().apply {
        id = data.beanId
        code = data.code
        projectName = data.projectName
        regionName = data.regionName
        planStartDate = data.planStartDate
        planEndDate = data.planEndDate
        billState = data.billState
        inspectorName = data.inspectorName
        decorateBillInspectionPoints = data.decorateBillInspectionPoints
        allPoint = data.decorateBillInspectionPoints?.size ?: 0
    }

    /** 扫码：含该现场码巡检点的进行中巡检单（只留该巡检点） */
    fun queryScanPoints(code: String): ArrayList<RenovationInspectionBean> {
        // Each matching bill is changed in place, its points replaced by the filtered list; e.g. a
        // bill with points of house codes A, B, A scanned with A keeps the two A points. These are
        // freshly queried objects, so stored rows change only if the caller saves them.
        val result = arrayListOf<RenovationInspectionBean>()
        queryInspectionList().forEach { bill ->
            val points = bill.decorateBillInspectionPoints?.filter { it.houseCode == code }
            if (!points.isNullOrEmpty()) {
                bill.decorateBillInspectionPoints = points
                result.add(bill)
            }
        }
        return result
    }

    /** 把巡检点写回所属巡检单；全部巡检点都有结果时巡检单完成 */
    fun putPoint(bill: RenovationInspectionBean, point: RenovationInspectionPointBean): RenovationInspectionBean {
        // Points are swapped by id match; when no id matches, the new list has the same points,
        // and a null list stays null.
        bill.decorateBillInspectionPoints = bill.decorateBillInspectionPoints?.map { if (it.id == point.id) point else it }
        finishIfDone(bill)
        return bill
    }

    fun finishIfDone(bill: RenovationInspectionBean) {
        // none() on a null list gives null, and != false counts that as done, as it does an empty
        // list or a list with no UN_COMPLETE point. Example: COMPLETE and ABNORMAL gives COMPLETE
        // and 已完成; COMPLETE and UN_COMPLETE gives UN_COMPLETE and leaves status as it was. A null
        // inspectionResult counts as done.
        if (bill.decorateBillInspectionPoints?.none { it.inspectionResult == "UN_COMPLETE" } != false) {
            bill.billState = "COMPLETE"
            bill.status = "已完成"
        } else {
            bill.billState = "UN_COMPLETE"
        }
    }

    fun uploadInspection(bill: RenovationInspectionBean): Observable<HttpResult<String>> {
        // Gson writes the row id as dataBaseId; it is removed along with userId before the bill is
        // wrapped in a one-element array.
        val json = Gson().toJsonTree(bill).asJsonObject
        json.remove("dataBaseId")
        json.remove("userId")
        return service.uploadInspection(JsonArray().apply { add(json) })
    }

    fun saveAbnormalEventList(list: List<RenovationAbnormalEvent>) {
        // The same replace-all as the bill list, limited to the current user.
        LitePal.deleteAll(RenovationAbnormalEvent::class.java, "userId = ?", userId)
        list.forEach {
            it.userId = userId
            it.save()
        }
    }

    fun queryAbnormalEventList(): List<RenovationAbnormalEvent> =
        LitePal.where("userId = ?", userId).find(RenovationAbnormalEvent::class.java)

    /** 上报的整改单存为本机新建、待上传的整改单（图片先存为文件行） */
    fun saveLocalRectifyData(bean: RenovationRectifyBean): Boolean {
        // Each photo is first stored as a file row tagged 装修整改, with its path kept as localUrl and
        // its file name taken from the path.
        bean.fileDocs?.forEach {
            it.localUrl = it.path
            it.name = File(it.path).name
            it.userId = userId
            it.beanType = "装修整改"
            it.save()
        }
        bean.userId = userId
        // Returns LitePal's save result for the bill; the file rows above are already saved even
        // if this returns false.
        return bean.save()
    }

    /**
     * The true argument asks LitePal to load associated rows eagerly.
     */
    fun queryRectifyDataBySourceId(sourceId: String): List<RenovationRectifyBean> =
        LitePal.where("userId = ? and sourceId = ?", userId, sourceId).find(RenovationRectifyBean::class.java, true)
}
