/*
 * Fetches one check problem by its id and hands the result to the attached view on the main
 * thread. The id is checked first, and a blank one produces a toast instead of a request.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V3.check.bean.CheckProblemDetail
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckProblemDetailView
import com.taldarex.wuye.widget.CommonToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckProblemDetailPresenter : BasePresenter<CheckRecordModel, CheckProblemDetailView>() {

    val showPicList = ArrayList<FileBean>()

    fun getCheckProblemDetail(id: String) {
        // Blank includes whitespace-only text, so "  " is rejected just like "".
        if (id.isBlank()) {
            CommonToast.getInstance("问题Id不能为空!").show()
            return
        }
        // ResultObserver receives this presenter, so result handling can reach presenter state.
        // Only successful data reaches _onNext.
        model!!.getCheckProblemDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<CheckProblemDetail>(this@CheckProblemDetailPresenter) {
                    override fun _onNext(data: CheckProblemDetail) {
                        view?.getCheckProblemDetail(data)
                    }
                })
    }
}
