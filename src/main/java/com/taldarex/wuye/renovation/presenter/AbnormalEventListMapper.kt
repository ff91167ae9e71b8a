/*
 * Turns an abnormal-event response into its item count, storing the list in the model first.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent
import com.taldarex.wuye.renovation.model.RenovationInspectionModel

class AbnormalEventListMapper(val presenter: RenovationInspectionPresenter) :
    (HttpResult<List<RenovationAbnormalEvent>>) -> Int {

    /**
     * throwsError runs before anything is saved. With 3 events the list is saved and 3 is
     * returned. With null data nothing is saved and 0 is returned.
     */
    override fun invoke(it: HttpResult<List<RenovationAbnormalEvent>>): Int {
        presenter.throwsError(it)
        it.data?.run { (presenter.model as RenovationInspectionModel).saveAbnormalEventList(this) }
        return it.data?.size ?: 0
    }

}
