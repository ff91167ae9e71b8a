/*
 * Serves material requisition data for work orders. Each method forwards its arguments to one
 * SaasService endpoint and returns that call wrapped by ObservableUtil.ui, so callers subscribe to
 * an Observable of HttpResult. Query calls pass a String map or a plain id straight through. Calls
 * that send an object take JSON that is already serialized and wrap it in a request body first.
 * The only state held between calls is the shared service instance.
 */
package com.taldarex.wuye.V2.works.work_order.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.netservice.SaasService
import com.taldarex.wuye.V2.works.work_order.bean.InventoryDocBean
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTotalPrice
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.MaterialDepositoryBean
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean
import com.taldarex.wuye.V2.works.work_order.bean.PricingMannerBean
import com.taldarex.wuye.V2.works.work_order.bean.ReceivingMaterialsPerson
import com.taldarex.wuye.V2.works.work_order.bean.UserOrganizationBean

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MaterialRequestModel : IBaseModel() {

    /**
     * Created once when the model is built, with the argument 2 to NewNetApi.createService, and
     * reused by every method below.
     */
    private val saasService = NewNetApi.createService(SaasService::class.java, 2)

    /**
     *  获取仓库列表
     */
    fun getDepositoryList(orgId: String): Observable<HttpResult<MutableList<MaterialDepositoryBean>>> {

        // The raw HttpResult is returned, and the subscriber must unwrap it and handle errors.
        return ObservableUtil.ui(saasService.getDepositoryList(orgId))
    }

    /**
     * 获取历史领料记录
     */
    fun pageOnStockOut(
        map: Map<String, String>
    ): Observable<HttpResult<PagingBean<InventoryDocBean>>> {

        // The caller builds the whole query map. Nothing is added or checked here, so an empty map
        // is forwarded as it is.
        return ObservableUtil.ui(saasService.pageOnStockOut(map))
    }

    /**
     * 获取领料人
     */
    fun queryCompanyUsers(json: String): Observable<HttpResult<MutableList<ReceivingMaterialsPerson>>> {

        // The media type names no charset, so OkHttp encodes the string as UTF-8. The JSON is not
        // validated here, so malformed text only fails when the server receives it.
        val recipientBody = RequestBody.create(MediaType.parse("application/json"), json)

        return ObservableUtil.ui(saasService.queryCompanyUsers(recipientBody))
    }

    /**
     * 获取组织架构
     */
    fun getUserData(userId: String): Observable<HttpResult<UserOrganizationBean>> {

        return ObservableUtil.ui(saasService.getUserData(userId))
    }

    /**
     * 获取物料树
     */
    fun getInventoryTypeTree(map: Map<String, String>): Observable<HttpResult<MutableList<InventoryTypeBean>>> {

        return ObservableUtil.ui(saasService.getInventoryTypeTree(map))
    }

    /**
     * 领料真实钱数
     */
    fun moneyCalculate(map: Map<String, String>): Observable<HttpResult<InventoryTotalPrice>> {
        // The total is computed by the server from the map's contents, and no pricing happens
        // locally.
        return ObservableUtil.ui(saasService.moneyCalculate(map))
    }

    /**
     * 获取计价方式
     */
    fun getPricingManner(storeHouseId: String): Observable<HttpResult<PricingMannerBean>> {
        return ObservableUtil.ui(saasService.getPricingManner(storeHouseId))
    }

    /**
     * 新增领料单物料
     */
    fun addMaterialList(json: String): Observable<HttpResult<String>> {
        // Uses the same JSON wrapping as queryCompanyUsers. The add and update calls differ only
        // in the endpoint they hit.
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return ObservableUtil.ui(saasService.addMaterialList(body))
    }

    /**
     * 修改领料单物料
     */
    fun updateMaterialList(json: String): Observable<HttpResult<String>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return ObservableUtil.ui(saasService.updateMaterialList(body))
    }

    /**
     * 删除物料
     */
    fun deleteMaterial(map: Map<String, String>): Observable<HttpResult<String>> {
        // The String payload carries no typed result, so the caller must judge success from the
        // HttpResult fields.
        return ObservableUtil.ui(saasService.deleteMaterial(map))
    }

    /**
     * 获取工单领料单记录
     */
    fun getBillMaterialList(map: Map<String, String>): Observable<HttpResult<MutableList<MaterialRecordBean>>> {
        return ObservableUtil.ui(saasService.getBillMaterialList(map));
    }
}
