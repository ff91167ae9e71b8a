/*
 * Fetches fixed-asset use and discard records, as paged lists or single details, and hands each
 * result to whichever screen interface can show it. Every method follows the same path: the
 * caller's query map goes unchanged to FixedAssetsLedgerModel, the request runs on the IO
 * scheduler, and the result comes back on the Android main thread. It then goes through a
 * ResultObserver, whose _onNext forwards the data to the attached view. No state is kept between
 * calls.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecordDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecordDetail
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDiscardDetailView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsRecordView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsUseDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view type is only BaseView, so one presenter can serve the record list and both detail
 * screens. Each callback therefore checks for the interface it needs.
 */
class FixedAssetsRecordPresenter : BasePresenter<FixedAssetsLedgerModel, BaseView>() {
    fun requestFixedAssetsUseRecord(map: MutableMap<String, String>) {
        // subscribeOn moves the model request onto the IO pool. observeOn makes _onNext run on the
        // main thread, where view calls are allowed.
        model.requestFixedAssetsUseRecord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<FixedAssetsUseRecord>>(this) {
                override fun _onNext(data: PagingBean<FixedAssetsUseRecord>) {
                    (view as? FixedAssetsRecordView)?.requestFixedAssetsUseRecord(data)
                }

            })
    }


    fun requestFixedAssetsUseRecordDetail(map: MutableMap<String, String>) {
        model.requestFixedAssetsUseRecordDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<FixedAssetsUseRecordDetail>(this) {
                    override fun _onNext(data: FixedAssetsUseRecordDetail) {
                        (view as? FixedAssetsUseDetailView)?.requestFixedAssetsUseDetail(data)
                    }

                })
    }

    fun requestFixedAssetsDiscardRecord(map: MutableMap<String, String>) {
        model.requestFixedAssetsDiscardRecord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PagingBean<FixedAssetsDiscardRecord>>(this) {
                override fun _onNext(data: PagingBean<FixedAssetsDiscardRecord>) {
                    (view as? FixedAssetsRecordView)?.requestFixedAssetsDiscardRecord(data)
                }

            })
    }


    fun requestFixedAssetsDiscardRecordDetail(map: MutableMap<String, String>) {
        model.requestFixedAssetsDiscardRecordDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<FixedAssetsDiscardRecordDetail>(this) {
                    override fun _onNext(data: FixedAssetsDiscardRecordDetail) {
                        (view as? FixedAssetsDiscardDetailView)?.requestFixedAssetsDiscardDetail(data)
                    }

                })
    }
}
