/*
 * Receives the text result of transferring an order.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView

interface RenovationTransferView : BaseView {
    fun transferResult(data: String)
}
