/*
 * Handles the local side of a downloaded stock-take bill through FixedAssetsInventoryModel and
 * reports to the attached view. Listing reads local rows, and syncing replaces them with the
 * server's rows. One-tap inventory rewrites only the unchecked rows. Submitting sends the bill's
 * local rows and deletes the local bill once the request emits data. Deleting removes the rows and
 * the bill without contacting the server.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryLocalView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryOperationView
import io.reactivex.Observable

/**
 * A downloaded stock-take bill (checkAssetId): its assets by result, sync from the server, one-tap
 * inventory of the unchecked assets, submit (then the local copy is deleted) and delete.
 */
class FixedAssetsInventoryLocalPresenter : BasePresenter<FixedAssetsInventoryModel, BaseView>() {

    fun requestInventoryLocalList(map: Map<String, String>) {
        ObservableUtil.ui(model.requestInventoryLocalList(map))
            .subscribe(object : ResultObserver<List<FixedAssetsDetailLocal>>(this, false) {
                // Each reply is cast to the view interface that handles it and is dropped when the
                // view does not implement it.
                override fun _onNext(data: List<FixedAssetsDetailLocal>) {
                    (view as? FixedAssetsInventoryLocalView)?.requestFixedAssetsInventoryLocal(data)
                }
            })
    }

    /**
     * Reads the model directly and returns at once, with no Rx involved.
     */
    fun getLocalInventoryDataCount(checkAssetId: String): Int = model.getLocalInventoryDataCount(checkAssetId)

    fun synFixedAssetsInventoryData(checkAssetId: String) {
        ObservableUtil.dataOrErrorOnUi(model.synInventoryData(mutableMapOf("checkAssetId" to checkAssetId)))
            .map {
                model.deleteLocalInventoryData(checkAssetId)
                model.saveLocalInventoryData(it)
                it
            }
            .subscribe(object : ResultObserver<List<FixedAssetsDetailLocal>>(this) {
                // The view receives the full synced list, not one filtered by result.
                override fun _onNext(data: List<FixedAssetsDetailLocal>) {
                    (view as? FixedAssetsInventoryLocalView)?.requestFixedAssetsInventoryLocal(data)
                }
            })
    }

    /** 一键盘点：未盘点的资产都记为 checkResult（不通过时带原因） */
    fun fixedAssetsInventoryAll(checkAssetId: String, checkResult: String, reason: String) {
        ObservableUtil.ui(Observable.fromCallable {
            // Rows already at 盘点通过 or 盘点不通过 stay as they are. Example: with three rows, one of
            // them 未盘点, and checkResult 盘点不通过 with reason R, only that row becomes 盘点不通过 with R.
            model.getLocalInventoryData(checkAssetId).filter { it.checkResult == "未盘点" }.forEach {
                it.checkResult = checkResult
                it.noPassReason = if (checkResult == "盘点不通过") reason else ""
                // update(id) writes the changed fields to the stored row that has this local id.
                it.update(it.id)
            }
            checkResult
        }).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                (view as? FixedAssetsInventoryOperationView)?.fixedAssetsInventoryAll(data)
            }
        })
    }

    /** 提交盘点结果：[{id, checkAssetId, checkResult, noPassReason}]；成功后删除本地数据 */
    fun fixedAssetsInventorySubmit(checkAssetId: String) {
        val results = JsonArray()
        // Every local row of the bill is sent, including rows still at 未盘点, and id carries the
        // server id rather than the local one.
        model.getLocalInventoryData(checkAssetId).forEach {
            val item = JsonObject()
            item.addProperty("id", it.serviceId)
            item.addProperty("checkAssetId", checkAssetId)
            item.addProperty("checkResult", it.checkResult)
            item.addProperty("noPassReason", it.noPassReason)
            results.add(item)
        }
        ObservableUtil.dataOrErrorOnUi(model.fixedAssetsInventorySubmit(results.toString()))
            .map {
                // Local data is deleted only when the submit emits data; on failure the local
                // results stay for another try.
                deleteLocal(checkAssetId)
                it
            }
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsInventoryOperationView)?.submitInventoryData(data)
                }
            })
    }

    fun deleteLocalInventoryData(checkAssetId: String) {
        ObservableUtil.ui(Observable.fromCallable {
            deleteLocal(checkAssetId)
            checkAssetId
        }).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String) {
                (view as? FixedAssetsInventoryOperationView)?.deleteLocalInventoryData(data)
            }
        })
    }

    private fun deleteLocal(checkAssetId: String) {
        model.deleteLocalInventoryData(checkAssetId)
        // The assets are removed before the bill record, and both are keyed by checkAssetId.
        model.deleteLocalInventoryBill(checkAssetId)
    }
}
