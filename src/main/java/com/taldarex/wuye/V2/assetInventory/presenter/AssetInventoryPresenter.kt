/*
 * Passes asset inventory requests from the list and bill screens to the model. Each successful
 * reply goes to the attached view through a cast to AssetInventoryListView or
 * AssetInventoryDetailView, so a view that implements neither gets nothing. Bill counts go to a
 * callback supplied by the caller instead. Every method subscribes a ResultObserver bound to this
 * presenter and acts only in _onNext. A null string reply becomes an empty string, and a page
 * without bills becomes an empty list before it reaches the view.
 */
package com.taldarex.wuye.V2.assetInventory.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryDetail
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryNum
import com.taldarex.wuye.V2.assetInventory.bean.AssetListBean
import com.taldarex.wuye.V2.assetInventory.bean.AssetInventoryBean
import com.taldarex.wuye.V2.assetInventory.model.AssetInventoryModel
import com.taldarex.wuye.V2.assetInventory.view.AssetInventoryDetailView
import com.taldarex.wuye.V2.assetInventory.view.AssetInventoryListView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean

/**
 * Asset inventory bills: the list screen (AssetInventoryListView) and the bill screen
 * (AssetInventoryDetailView). Each reply reaches the view only if it implements the matching
 * interface.
 */
class AssetInventoryPresenter : BasePresenter<AssetInventoryModel, BaseView>() {

    /**
     * The filter map goes to the model unchanged, and only the page's datas reach the view, as an
     * empty list when the page carries none.
     */
    fun appList(map: Map<String, String>) {
        model.appList(map).subscribe(object : ResultObserver<PagingBean<AssetInventoryBean>>(this) {
            override fun _onNext(data: PagingBean<AssetInventoryBean>) {
                (view as? AssetInventoryListView)?.getAssetInventoryList(data.datas ?: listOf())
            }
        })
    }

    /** Counts of the bills by state, handed to [onCounts]. */
    fun appBillNum(onCounts: (AssetInventoryNum) -> Unit) {
        // This observer is built with a second argument of false, unlike the others here. It
        // reports to the callback rather than the view, so the counts arrive whichever screen is
        // attached.
        model.appBillNum().subscribe(object : ResultObserver<AssetInventoryNum>(this, false) {
            override fun _onNext(data: AssetInventoryNum) {
                onCounts(data)
            }
        })
    }

    /**
     * For grabbing a bill, the list view receives the reply text, or an empty string when the
     * reply is null.
     */
    fun scrambleBill(id: String) {
        model.scrambleBill(id).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? AssetInventoryListView)?.scrambleBill(data ?: "")
            }
        })
    }

    fun startBill(id: String) {
        model.startBill(id).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? AssetInventoryListView)?.startBill(data ?: "")
            }
        })
    }

    fun detail(id: String) {
        model.detail(id).subscribe(object : ResultObserver<AssetInventoryDetail>(this) {
            override fun _onNext(data: AssetInventoryDetail) {
                (view as? AssetInventoryDetailView)?.assetInventoryDetail(data)
            }
        })
    }

    fun appAssetList(id: String) {
        model.appAssetList(id).subscribe(object : ResultObserver<List<AssetListBean>>(this) {
            override fun _onNext(data: List<AssetListBean>) {
                (view as? AssetInventoryDetailView)?.getAssetList(data)
            }
        })
    }

    fun assetInventory(map: Map<String, String>) {
        model.assetInventory(map).subscribe(object : ResultObserver<String>(this) {
            // The reason is taken from the request map, not from the reply, so the view can show
            // what was sent; a map without reason gives an empty string.
            override fun _onNext(data: String?) {
                (view as? AssetInventoryDetailView)?.assetInventory(data ?: "", map["reason"] ?: "")
            }
        })
    }

    fun allPass(id: String) {
        model.allPass(id).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? AssetInventoryDetailView)?.allPassResult(data ?: "")
            }
        })
    }

    fun empty(id: String) {
        model.empty(id).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? AssetInventoryDetailView)?.emptyResult(data ?: "")
            }
        })
    }

    fun inventoryFinish(id: String, memo: String) {
        model.inventoryFinish(id, memo).subscribe(object : ResultObserver<String>(this) {
            override fun _onNext(data: String?) {
                (view as? AssetInventoryDetailView)?.inventoryFinish(data ?: "")
            }
        })
    }

    /**
     * Attachment documents of one asset go to the bill view as received.
     */
    fun assetInventoryFileDoc(assetId: String) {
        model.assetInventoryFileDoc(assetId).subscribe(object : ResultObserver<List<FileDocBean>>(this) {
            override fun _onNext(data: List<FileDocBean>) {
                (view as? AssetInventoryDetailView)?.assetInventoryFileDoc(data)
            }
        })
    }
}
