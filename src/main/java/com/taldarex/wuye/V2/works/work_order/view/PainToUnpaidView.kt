/*
 * Callback that receives the result string of switching paid to unpaid.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView

interface PainToUnpaidView : BaseView {

    /**
     * 已支付转未支付
     */
    fun painToUnpaid(result: String)
}
