/*
 * Forwards fixed-asset ledger actions to the models and hands each result back to the attached
 * view. These actions are code generation, type tree, recipient lookup, use, discard, replacement
 * and return. Each request subscribes on an IO thread and observes on the main thread through a
 * ResultObserver bound to this presenter. The view is typed only as BaseView, so each result
 * reaches the view only if it implements the matching interface. Replacement chains two requests,
 * generating a document code first and injecting it into the payload, and dictionary lookups go to
 * a separate work-order model.
 */
package com.taldarex.wuye.V3.fixedAssets.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsType
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsCodeCreateView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDiscardView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsRecipientView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsReplaceView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsReturnView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsTypeView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsUseView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FixedAssetsLedgerOperationPresenter :
    BasePresenter<FixedAssetsLedgerModel, BaseView>() {
    /**
     * Created on first use and used only by getDictionaryList; every other request goes through
     * the inherited ledger model.
     */
    private val workOrderModel: WorkOrderOperationModel by lazy { WorkOrderOperationModel() }

    fun getDictionaryList(dictType: String) {
        // Unlike the other calls, no subscribeOn or observeOn is applied here, so the model's
        // observable alone decides which threads run the request and the callback. The false
        // passed to ResultObserver is the same flag createCode exposes as showLoadingDialog.
        workOrderModel.getDictionaryList(dictType)
            .subscribe(object :
                ResultObserver<List<DictionaryTypeBean>>(this, false) {
                override fun _onNext(data: List<DictionaryTypeBean>?) {
                    (view as? DictionaryListView)?.getDictionaryList(data)
                }

                // Overridden with an empty body, so any message ResultObserver routes here for
                // this lookup is not shown.
                override fun showMessage(msg: String?) {}
            })
    }

    /**
     * showLoadingDialog defaults to true and is passed straight to ResultObserver, so callers can
     * pass false to generate a code without the loading dialog.
     */
    fun createCode(map: Map<String, Any>, showLoadingDialog: Boolean = true) {
        model.createCode(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this, showLoadingDialog) {
                // If the attached view is not a FixedAssetsCodeCreateView, the safe cast gives
                // null and the code is dropped; every callback below uses the same guard.
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsCodeCreateView)?.codeCreate(data)
                }
            })
    }

    fun requestFixedAssetsTypeTree(map: Map<String, Any>) {
        model.requestFixedAssetsTypeTree(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<List<FixedAssetsType>>(this){
                override fun _onNext(data: List<FixedAssetsType>) {
                    (view as? FixedAssetsTypeView)?.requestFixedAssetsTypeTree(data)
                }
            })
    }

    fun requestFixedAssetsRecipient(map: MutableMap<String, String>) {
        model.requestFixedAssetsRecipient(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<FixedAssetsUseSingleRecord>(this, true){
                override fun _onNext(data: FixedAssetsUseSingleRecord) {
                    (view as? FixedAssetsRecipientView)?.requestFixedAssetsRecipient(data)
                }
            })
    }

    fun requestFixedAssetsUse(map: Map<String, Any>) {
        model.requestFixedAssetsUse(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<String>(this){
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsUseView)?.requestFixedAssetsUse(data)
                }
            })
    }

    fun requestFixedAssetsDiscard(map: Map<String, Any>) {
        model.requestFixedAssetsDiscard(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<String>(this){
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsDiscardView)?.requestFixedAssetsDiscard(data)
                }
            })
    }

    /**
     * flatMap starts the replacement request only after the code response arrives. The view hears
     * only the replacement's result, and subscribeOn(io) covers the whole chain.
     */
    fun requestFixedAssetsReplace(createCodeMap: Map<String, Any>, data: MutableMap<String, Any>) {
        // generate the document code first, then submit the replacement with it
        model.createCode(createCodeMap)
            .flatMap {
                throwsError(it)
                // A null or blank code is routed to throwsError with a message rather than being
                // written into the payload.
                if (it.data.isNullOrBlank()) {
                    throwsError("生成单据编号失败，请稍后再试!")
                }
                // This writes into the caller's mutable map under the key code, so the map passed
                // in is modified once the code arrives.
                data["code"] = it.data!!
                model.requestFixedAssetsReplace(data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<String>(this){
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsReplaceView)?.requestFixedAssetsReplace(data)
                }
            })
    }

    /**
     * Same single-request pattern as use and discard; the string result goes to
     * FixedAssetsReturnView only when the attached view implements it.
     */
    fun requestFixedAssetsReturn(map: Map<String, Any>) {
        model.requestFixedAssetsReturn(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResultObserver<String>(this){
                override fun _onNext(data: String?) {
                    (view as? FixedAssetsReturnView)?.requestFixedAssetsReturn(data)
                }
            })
    }
}
