/*
 * Loads one fixed asset's detail, either from a request through the ledger model or from the local
 * inventory store, and hands the result to the same view method. Both paths run on the IO
 * scheduler and deliver on the Android main thread, so the view is only touched on the UI thread.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsInventoryModel
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDetailView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FixedAssetsDetailPresenter : BasePresenter<FixedAssetsLedgerModel, FixedAssetsDetailView>() {
    /**
     * 访问数据库的对象
     */
    private val fixedAssetsInventoryModel by lazy { FixedAssetsInventoryModel() }

    /**
     * 请求固资台账的详情
     * @param map Map<String, String>
     */
    fun requestFixedAssetsDetail(map: MutableMap<String, String>) {
        // The request map goes unchanged to the base model, which is the FixedAssetsLedgerModel
        // type argument.
        model.requestFixedAssetsDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<FixedAssetsDetail>(this) {
                override fun _onNext(data: FixedAssetsDetail) {
                    // The safe call means a result arriving after the view is gone is dropped.
                    view?.requestFixedAssetsDetail(data)
                }
            })
    }

    /**
     * 获取本地的固定资产详情
     * @param id String
     */
    fun requestFixedAssetsDetailLocal(id: String) {
        // This local path uses the lazily created inventory model, not the base model.
        fixedAssetsInventoryModel.getLocalInventoryDetailByIdObservable(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<FixedAssetsDetailLocal>(this) {
                override fun _onNext(data: FixedAssetsDetailLocal) {
                    // The local record goes to the same view method as the remote detail.
                    view?.requestFixedAssetsDetail(data)
                }
            })
    }
}
