/*
 * Wraps each asset-inventory endpoint of AssetInventoryService in a method that returns the
 * service's Observable after passing it through ObservableUtil.ui, with no logic of its own. The
 * service is built once per model instance through NewNetApi.createService and is reused by every
 * call. The list screen uses the paged list, the bill counts and the grab and start actions. The
 * detail screen uses the detail, the asset list, the per-asset result, the bulk pass or empty,
 * finishing with a memo, and the file attachments.
 */
package com.taldarex.wuye.V2.assetInventory.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryDetail
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryNum
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.netservice.AssetInventoryService
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean

import io.reactivex.Observable

class AssetInventoryModel : IBaseModel() {

    val service: AssetInventoryService = NewNetApi.createService(AssetInventoryService::class.java, 2)

    /**
     * Paging parameters travel in the map unchanged, and the reply wraps the rows in a PagingBean.
     */
    fun appList(map: Map<String, String>): Observable<HttpResult<PagingBean<AssetInventoryBean>>> {
        return ObservableUtil.ui(service.appList(map))
    }

    fun appBillNum(): Observable<HttpResult<AssetInventoryNum>> {
        return ObservableUtil.ui(service.appBillNum())
    }

    fun scrambleBill(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.scrambleBill(id))
    }

    fun startBill(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.startBill(id))
    }

    fun detail(id: String): Observable<HttpResult<AssetInventoryDetail>> {
        return ObservableUtil.ui(service.detail(id))
    }

    fun appAssetList(id: String): Observable<HttpResult<List<AssetListBean>>> {
        return ObservableUtil.ui(service.appAssetList(id))
    }

    /**
     * The map is sent as given, so the caller and the service interface decide which keys it must
     * hold.
     */
    fun assetInventory(map: Map<String, String>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.assetInventory(map))
    }

    fun allPass(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.allPass(id))
    }

    fun empty(id: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.empty(id))
    }

    fun inventoryFinish(id: String, memo: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.inventoryFinish(id, memo))
    }

    fun assetInventoryFileDoc(assetId: String): Observable<HttpResult<List<FileDocBean>>> {
        return ObservableUtil.ui(service.assetInventoryFileDoc(assetId))
    }
}
