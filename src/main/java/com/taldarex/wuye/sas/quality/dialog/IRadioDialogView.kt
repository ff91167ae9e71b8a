package com.taldarex.wuye.sas.quality.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The content of a RadioDialogFragment: builds the dialog's view for its fragment.
 */
interface IRadioDialogView {
    val radioDialogFragment: RadioDialogFragment<*>

    fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, title: String): View
}
