/*
 * Delivers the list of DictionaryType entries unchanged to getDictionaryList when the presenter's
 * view is a QualityRectifyView. A null view or a view of another type receives nothing.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.DictionaryType
import com.taldarex.wuye.sas.quality.view.QualityRectifyView

class GetDictionaryListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<List<DictionaryType>>(presenter) {
    override fun _onNext(it: List<DictionaryType>) {
        (presenter.view as? QualityRectifyView)?.getDictionaryList(it)
    }
}
