/*
 * Callback that receives the result string of switching unpaid to paid.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView

interface UnpaidToPainView : BaseView {

    /**
     * 未支付转已支付
     */
    fun unpaidToPain(result: String)
}
