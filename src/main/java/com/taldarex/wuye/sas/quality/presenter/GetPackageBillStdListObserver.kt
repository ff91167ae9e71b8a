/*
 * Forwards a received QualityCheckListData list to getQualityCheckList on the presenter's view;
 * the as? cast leaves a null view, or any view that is not a QualityCheckListView, without a call.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData
import com.taldarex.wuye.sas.quality.view.QualityCheckListView

class GetPackageBillStdListObserver(private val presenter: QualityProjectCheckPresenter)
    : ResultObserver<List<QualityCheckListData>>(presenter){

    override fun _onNext(it: List<QualityCheckListData>) {
        (presenter.view as? QualityCheckListView)?.getQualityCheckList(it)
    }
}
