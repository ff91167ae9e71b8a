/*
 * Supplies fixed-asset inventory data from two sources: the network service for bill lists, sync
 * and submission, and the LitePal local store for downloaded inventory details and bills. Every
 * local query and write is scoped to the current user id from UserInfoUtil, so rows saved under
 * one user are not returned for another. saveLocalInventoryData copies status and assetTypeId from
 * each item's nested fixedAsset onto the item before saving, and getLocalInventoryDataByStatus
 * filters on exactly those copied columns. Local reads that callers consume as streams are wrapped
 * in Observable.create and run on whatever scheduler the subscriber uses.
 */
package com.taldarex.wuye.V3.fixedAssets.model

import android.util.Log

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.ErrorResponse
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill
import com.taldarex.wuye.V3.fixedAssets.net.FixedAssetsService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.litepal.LitePal

class FixedAssetsInventoryModel : IBaseModel() {
    // 2 selects the SAS network type
    val service: FixedAssetsService = NewNetApi.createService(FixedAssetsService::class.java, 2)

    fun requestFixedAssetsInventoryBill(map: MutableMap<String, String>): Observable<HttpResult<MutableList<FixedAssetsInventoryBill>>> {
        return service.requestFixedAssetsInventoryBill(map)
    }

    /**
     * Emits the whole query result once, then completes; an exception thrown by the query is
     * routed to onError by Observable.create.
     */
    fun requestInventoryLocalList(map: Map<String, String>): Observable<MutableList<FixedAssetsDetailLocal>> {
        return Observable.create {
            it.onNext(getLocalInventoryDataByStatus(map))
            it.onComplete()
        }
    }

    fun synInventoryData(map: MutableMap<String, String>): Observable<HttpResult<MutableList<FixedAssetsDetailLocal>>> {
        return service.synFixedAssetsInventoryData(map)
    }

    fun getLocalInventoryDataByStatus(map: Map<String, String>): MutableList<FixedAssetsDetailLocal> {
        Log.d("Fragment", "getLocalInventoryDataByStatus:" + map.toString())
        val userId = UserInfoUtil.getInstance().userId
        // Missing keys become empty strings, so checkAssetId and checkResult are still bound as ""
        // rather than dropped from the where clause.
        val checkAssetId = map["checkAssetId"] ?: ""
        val status = map["checkResult"] ?: ""
        val searchText = map["searchText"] ?: ""
        val requestStatus = map["status"] ?: ""
        val assetTypeId = map["assetTypeId"] ?: ""
        var list: MutableList<FixedAssetsDetailLocal>? = null
        // The base filter always binds userId, checkAssetId and checkResult; each placeholder
        // added below must be matched by an argument in the same position.
        var where = "userId = ? and  checkAssetId = ?  and checkResult = ?"
        var args =  arrayOf(userId, checkAssetId, status)
        // Search text takes priority: the method returns here with an exact match on asset code or
        // name and ignores status and assetTypeId. For example, searchText "A1" with status "x"
        // binds five arguments, and "x" is never used.
        if (searchText.isNotBlank()) {
            where += " and ( assetCode = ? or assetName = ? ) "
            args = arrayOf(userId, checkAssetId, status, searchText, searchText)
            // The true flag makes LitePal load associations eagerly, so each item comes back with
            // its fixedAsset filled in.
            list = LitePal.where(where, *args)
                .find(FixedAssetsDetailLocal::class.java, true)
            return list ?: mutableListOf()
        }
        // Each combination of status and asset type gets its own clause; when both are blank only
        // the base filter applies.
        if (requestStatus.isNotBlank() && assetTypeId.isNotBlank()) {
            where += " and status = ? and assetTypeId = ? "
            args = arrayOf(userId, checkAssetId, status, requestStatus, assetTypeId)
        } else if (requestStatus.isNotBlank()) {
            where += " and status = ?  "
            args = arrayOf(userId, checkAssetId, status, requestStatus)
        } else if (assetTypeId.isNotBlank()) {
            where += " and assetTypeId = ?  "
            args = arrayOf(userId, checkAssetId, status, assetTypeId)
        }
        list = LitePal.where(where, *args)
            .find(FixedAssetsDetailLocal::class.java, true)
        return list ?: mutableListOf()
    }

    fun getLocalInventoryData(checkAssetId: String): MutableList<FixedAssetsDetailLocal> {
        val list = LitePal.where(
            "userId = ? and checkAssetId = ? ",
            UserInfoUtil.getInstance().userId,
            checkAssetId
        ).find(FixedAssetsDetailLocal::class.java, true)
        return list ?: mutableListOf()
    }

    private fun getLocalInventoryDetailById(id: String): FixedAssetsDetailLocal? {
        val list = LitePal.where(
            "userId = ? and serviceId = ? ",
            UserInfoUtil.getInstance().userId,
            id
        ).find(FixedAssetsDetailLocal::class.java, true)
        // If several rows share the serviceId, only the first is returned.
        return if (list.isNullOrEmpty()) null else list[0]
    }

    fun getLocalInventoryDetailByIdObservable(id: String): Observable<FixedAssetsDetailLocal> {
        return Observable.create {
            val item = getLocalInventoryDetailById(id)
            if (item == null) {
                // A missing detail becomes an error on the stream rather than an empty completion.
                it.onError(ErrorResponse("未获取到固定资产详情"))
            } else {
                it.onNext(item)
                it.onComplete()
            }
        }
    }

    fun getLocalInventoryDataCount(checkAssetId: String): Int {
        return LitePal.where(
            "userId = ? and checkAssetId = ? ",
            UserInfoUtil.getInstance().userId,
            checkAssetId
        ).count(FixedAssetsDetailLocal::class.java)
    }

    /**
     * Rows are deleted one at a time, with the nested fixedAsset removed before its owning item.
     */
    fun deleteLocalInventoryData(checkAssetId: String) {
        val list = getLocalInventoryData(checkAssetId)
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            item.fixedAsset?.delete()
            item.delete()
        }
    }

    fun saveLocalInventoryData(data: MutableList<FixedAssetsDetailLocal>?) {
        val userId = UserInfoUtil.getInstance().userId
        if (data.isNullOrEmpty()) {
            return
        }
        // Every item is stamped with the current user id so the user-scoped queries can find it
        // again.
        for (item in data) {
            item.userId = userId
            // Status and assetTypeId are copied up from the nested asset, or set blank when it is
            // absent; these are the columns getLocalInventoryDataByStatus filters on.
            item.status = item.fixedAsset?.status ?: ""
            item.assetTypeId = item.fixedAsset?.assetTypeId ?: ""
            // The nested asset is saved before the item that refers to it.
            item.fixedAsset?.save()
            item.save()
        }
    }

    fun saveLocalInventoryBill(data: FixedAssetsInventoryBill) {
        val userId = UserInfoUtil.getInstance().userId
        data.userId = userId
        // Updates the row with the same user and serviceId if one exists, otherwise inserts, so
        // saving the same bill twice does not create a duplicate.
        data.saveOrUpdate("userId = ? and serviceId = ?", userId, data.serviceId)
    }
    /**
     * Matches checkAssetId against the bill's serviceId, the same id the detail rows store as
     * checkAssetId.
     */
    fun deleteLocalInventoryBill(checkAssetId: String) {
        LitePal.deleteAll(
            FixedAssetsInventoryBill::class.java,
            "userId = ? and serviceId = ?",
            UserInfoUtil.getInstance().userId,
            checkAssetId
        )
    }

    /**
     * Returns only this user's bills whose status equals the in-progress label; a blank
     * belongOrgIds skips the org filter entirely.
     */
    fun getLocalInventoryBill(belongOrgIds: String): MutableList<FixedAssetsInventoryBill> {
        val result = LitePal.where(
            "userId = ? and status = ?",
            UserInfoUtil.getInstance().userId,
            "盘点中"
        ).find(FixedAssetsInventoryBill::class.java) ?: mutableListOf()
        if (belongOrgIds.isBlank()) {
            return result
        }
        // Uses a substring check against the belongOrgIds string, and drops bills with a blank
        // belongOrgId.
        return result.filter {
            !it.belongOrgId.isNullOrBlank() && belongOrgIds.contains(it.belongOrgId!!)
        }.toMutableList()
    }

    /**
     * The JSON string is sent unchanged as an application/json request body.
     */
    fun fixedAssetsInventorySubmit(json: String): Observable<HttpResult<String>> = service.fixedAssetsInventorySubmit(
        RequestBody.create(
            MediaType.parse("application/json"),
            json
        )
    )
}
