/*
 * Callback contract, extending BaseView, with a single argument-free success signal.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView

interface SuccessView : BaseView {
    fun success()
}
