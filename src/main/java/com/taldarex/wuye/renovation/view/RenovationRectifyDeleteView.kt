/*
 * Receives the text result of deleting a rectification bill.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView

interface RenovationRectifyDeleteView : BaseView {
    fun deleteResult(data: String)
}
