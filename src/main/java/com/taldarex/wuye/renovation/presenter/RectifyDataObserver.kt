/*
 * Passes the rectification list, which may be null, straight to a RenovationRectifyListView, so
 * the view must handle the null case.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.renovation.view.RenovationRectifyListView

class RectifyDataObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<List<RenovationRectifyBean>?>(presenter) {

    override fun _onNext(data: List<RenovationRectifyBean>?) {
        (presenter.view as? RenovationRectifyListView)?.getRectifyListData(data)
    }

}
