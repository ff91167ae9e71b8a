/*
 * Loads stock-take bills from the server and swaps in the phone's stored copy of any bill with the
 * same serviceId. Downloading a bill fetches its asset data, replaces what is stored for that
 * bill, and then stores the bill itself. Both flows wrap the model's observable with
 * ObservableUtil.dataOrErrorOnUi. Results reach the view only when it is a
 * FixedAssetsInventoryView.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsInventoryView

/**
 * Stock-take bills: the server's bills in progress, each replaced by its downloaded copy when the
 * phone has one; downloading a bill stores it with its assets.
 */
class FixedAssetsInventoryPresenter : BasePresenter<FixedAssetsInventoryModel, BaseView>() {

    fun requestFixedAssetsInventoryBill(map: MutableMap<String, String>) {
        ObservableUtil.dataOrErrorOnUi(model.requestFixedAssetsInventoryBill(map))
            .map { bills ->
                val local = model.getLocalInventoryBill(map["belongOrgIds"] ?: "")
                // Keeps the server's order and count. For example, server [A, B] with a stored A'
                // of A's serviceId gives [A', B]; if several stored bills match, the first wins.
                bills.map { bill -> local.firstOrNull { it.serviceId == bill.serviceId } ?: bill }
            }
            .subscribe(object : ResultObserver<List<FixedAssetsInventoryBill>>(this) {
                override fun _onNext(data: List<FixedAssetsInventoryBill>) {
                    (view as? FixedAssetsInventoryView)?.requestFixedAssetsInventoryBill(data)
                }
            })
    }

    fun saveLocalInventoryBill(bill: FixedAssetsInventoryBill) {
        ObservableUtil.dataOrErrorOnUi(model.synInventoryData(mutableMapOf("checkAssetId" to bill.serviceId)))
            .map {
                // Stored data for this bill is deleted before the fresh download is saved, so
                // assets from an earlier download of the same bill are not kept next to the new
                // ones.
                model.deleteLocalInventoryData(bill.serviceId)
                model.saveLocalInventoryData(it)
                model.saveLocalInventoryBill(bill)
                bill
            }
            .subscribe(object : ResultObserver<FixedAssetsInventoryBill>(this) {
                // If the attached view is not a FixedAssetsInventoryView, the result is dropped
                // silently.
                override fun _onNext(data: FixedAssetsInventoryBill) {
                    (view as? FixedAssetsInventoryView)?.saveLocalInventoryBill(data)
                }
            })
    }
}
