/*
 * Loads one page of the fixed-asset ledger list. The query map goes to FixedAssetsLedgerModel on
 * an IO thread, and the PagingBean result is delivered on the main thread.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsLedgerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FixedAssetsLedgerPresenter : BasePresenter<FixedAssetsLedgerModel, FixedAssetsLedgerView>() {

    fun requestFixedAssetsLedgerList(map: MutableMap<String, String>) {
        model.requestFixedAssetsLedgerList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<FixedAssetsLedger>>(this) {
                override fun _onNext(data: PagingBean<FixedAssetsLedger>) {
                    // Because view is typed as FixedAssetsLedgerView here, no cast is needed; the
                    // null-safe call skips delivery when view is null.
                    view?.requestFixedAssetsLedgerList(data)
                }
            })
    }
}
