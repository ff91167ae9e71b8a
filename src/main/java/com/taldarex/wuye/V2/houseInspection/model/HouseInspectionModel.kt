/*
 * Gives the presenter one place for inspection data: server calls through HouseInspectionService
 * and the locally cached problems in LitePal. The network methods pass their arguments straight on
 * and return the service's Observable unsubscribed, leaving threading and subscription to the
 * caller. getRectifyBillList and getUploadReviewData fix the status themselves, and each save or
 * deliver call turns its map into a JSON body. The local queries run synchronously on whichever
 * thread calls them.
 */
package com.taldarex.wuye.V2.houseInspection.model

import com.google.gson.Gson
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.net.HouseInspectionService
import com.taldarex.wuye.V2.learn.bean.PagingBean
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.litepal.LitePal

/**
 * 查房：服务端接口与本地缓存的问题（HouseInspectionSubmitData）
 */
class HouseInspectionModel : IBaseModel() {

    /**
     * Built when the model is constructed, so each HouseInspectionModel, and so each presenter
     * that makes one, holds its own service.
     */
    val service: HouseInspectionService = NewNetApi.createService(HouseInspectionService::class.java, 2)

    fun getHouseInspectionTotalCount(projectId: String) = service.getHouseInspectionTotalCount(projectId)

    fun getBuildHouseInspectionData(map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionHomeChildBean>>> =
        service.getBuildHouseInspectionData(map)

    fun getHouseTypeHouseInspectionData(map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionHomeChildBean>>> =
        service.getHouseTypeHouseInspectionData(map)

    fun getHouseInspectionBillByStatus(map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionBillBean>>> =
        service.getHouseInspectionBillByStatus(map)

    fun getHouseTreeByBuildId(buildId: String) = service.getHouseTreeByBuildId(buildId)

    fun getHouseInspectionReceiver(houseId: String) = service.getHouseInspectionReceiver(houseId)

    fun receiveHouse(houseId: String) = service.receiveHouse(houseId)

    fun cancelReceive(id: String) = service.cancelReceive(id)

    fun startHouseInspection(id: String) = service.startHouseInspection(id)

    fun getHouseInspectionProjectList(houseTypeId: String) = service.getHouseInspectionProjectList(houseTypeId)

    fun getCompanyList(map: Map<String, String>) = service.getCompanyList(map)

    /**
     * Gson writes each map entry as a JSON member, so nested lists such as reforms go out as
     * arrays of their beans' fields.
     */
    fun saveRectifyData(body: Map<String, Any>) = service.saveRectifyData(json(body))

    fun getRectifyBillList(billId: String) = service.getRectifyBillList(billId, "待整改")

    /**
     * Same endpoint as getRectifyBillList, but the status comes from the caller; the review
     * fragment passes its tab title.
     */
    fun getReviewBillList(billId: String, status: String) = service.getReviewBillList(billId, status)

    fun getUploadReviewData(billId: String) = service.getUploadReviewData(billId, "待复验")

    fun completeRectify(id: String) = service.completeRectify(id)

    fun getRectifyDetailById(id: String) = service.getRectifyDetailById(id)

    fun saveReviewData(body: Map<String, Any>) = service.saveReviewData(json(body))

    fun getReviewHistoryById(id: String) = service.getReviewHistoryById(id)

    fun getDictionaryList(dictType: String) = service.getDictionaryList(dictType)

    fun deliverBill(body: Map<String, Any>) = service.deliverBill(json(body))

    /**
     * A new Gson is made per call; since the media type names no charset, OkHttp encodes the text
     * as UTF-8.
     */
    private fun json(body: Map<String, Any>): RequestBody =
        RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body))

    /**
     * 本地缓存的问题：一户的全部，或一户一个验房内容的
     */
    fun localProblems(houseId: String): MutableList<HouseInspectionSubmitData> =
        LitePal.where("houseId = ?", houseId).find(HouseInspectionSubmitData::class.java)

    /**
     * findFirst gives null when no row matches all three fields, and the first match when several
     * do.
     */
    fun localProblem(houseId: String, roomTypeId: String, contentId: String): HouseInspectionSubmitData? =
        LitePal.where("houseId = ? and roomTypeId = ? and contentId = ?", houseId, roomTypeId, contentId)
            .findFirst(HouseInspectionSubmitData::class.java)
}
