/*
 * Loads the detail of one check content and passes it to the attached view. A caller must first
 * set checkRecordContentId and then call getCheckRecordDetail. The request runs on the io
 * scheduler, and the result is delivered on the Android main thread.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.check.bean.CheckContentDetail
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckContentDetailView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckContentDetailPresenter : BasePresenter<CheckRecordModel, CheckContentDetailView>() {

    var checkContentDetail: CheckContentDetail? = null
    var checkRecordDetail: CheckRecordDetail? = null
    var status: String = ""

    var checkRecordContentId: String = ""

    /**
     * Despite its name, this fetches the content detail by checkRecordContentId, not a record
     * detail.
     */
    fun getCheckRecordDetail() {
        // A blank id shows a toast and sends no request.
        if (checkRecordContentId.isBlank()) {
            CommonToast.getInstance("检查内容Id不能为空!").show()
            return
        }
        // model must already be attached to the presenter; otherwise the !! throws before any
        // request starts.
        model!!.getCheckContentDetail(checkRecordContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<CheckContentDetail>(this@CheckContentDetailPresenter) {
                    override fun _onNext(data: CheckContentDetail) {
                        // The safe call drops the result if the view detached while the request
                        // was running.
                        view?.getCheckContentDetail(data)
                    }
                })
    }
}
