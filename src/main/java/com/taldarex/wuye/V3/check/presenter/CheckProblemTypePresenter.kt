/*
 * Loads the check problem type list from CheckRecordModel on the io scheduler and hands it to the
 * view's getProblemTypeList on the main thread.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.check.bean.CheckProblemType
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckProblemTypeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckProblemTypePresenter:BasePresenter<CheckRecordModel,CheckProblemTypeView>() {


    /**
     * enable defaults to true and is passed unchanged to the model, so a caller passes false to
     * request the list with that flag off.
     */
    fun getProblemTypeList(enable:Boolean = true){
        model.getProblemTypeList(enable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ResultObserver<List<CheckProblemType>>(this){
                override fun _onNext(data: List<CheckProblemType>) {
                    view?.getProblemTypeList(data)
                }
            })
    }
}
