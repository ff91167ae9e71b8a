/*
 * Shows a radio-style choice dialog. It keeps a list of items, each wrapped in a RadioItem with a
 * checked flag, and hands the dialog's content to a pluggable IRadioDialogView. Callers set title,
 * radioConfirmListener and data through putData before showing the dialog. The view calls
 * selectItem on row taps and confirm on the confirm button, and confirm passes the checked item's
 * data to the listener.
 */
package com.taldarex.wuye.sas.quality.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taldarex.wuye.R

class RadioDialogFragment<T> : DialogFragment() {
    /**
     * This only takes effect if called before onCreateView, because the view is built there.
     */
    fun setRadioDialogView(radioDialogView: IRadioDialogView) {
        _radioDialogView = radioDialogView
    }

    /**
     * The default view is built with this fragment so it can read typeData and call back into
     * selectItem and confirm.
     */
    private var _radioDialogView: IRadioDialogView = RadioDialogView(this)
    val typeData = mutableListOf<RadioItem<T>>()
    var title = "选择"
    var firstChecked = true

    /**
     * Replaces the whole list. A null or empty input leaves typeData empty, so a later confirm
     * calls nothing.
     */
    fun putData(data: List<T>?) {
        typeData.clear()
        if (!data.isNullOrEmpty()) {
            data.forEach {
                typeData.add(RadioItem(it))
            }
            // When this is true, the first item starts checked. For example, data ["a", "b"] gives
            // a checked "a", so confirming without a tap still reports "a".
            if (firstChecked) {
                typeData[0].checked = true
            }
        }
    }

    var radioConfirmListener: ((T) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is read here, so changes to title after the view is built are not shown.
        val contentView = _radioDialogView.initView(inflater, container, savedInstanceState, title)
        initWindow(dialog)
        return contentView
    }

    /**
     * Only the first checked item is reported. With nothing checked, the listener is not called,
     * but the dialog is still dismissed.
     */
    fun confirm() {
        dismiss()
        typeData.filter { it.checked }.apply {
            if (this.isNotEmpty()) {
                radioConfirmListener?.invoke(this[0].data)
            }
        }
    }

    private fun initWindow(dialog: Dialog?) {
        // Returns without changes when there is no dialog, for example when the fragment is shown
        // as a plain fragment.
        dialog ?: return
        val window: Window = dialog.window!!
        window.setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_8)
        window.decorView.setPadding(0, 0, 0, 0)
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val lp = window.attributes
        // The window width is 70% of the screen width, so a 1080 px wide screen gives 756 px.
        lp.width = (displayMetrics.widthPixels * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /**
     * Every row is cast to RadioItem. Only the tapped position stays checked, which keeps the
     * choice single.
     */
    fun selectItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data = adapter.data
        for (index in data.indices) {
            val radioItem = data[index] as RadioItem<*>
            radioItem.checked = (position == index)
        }
        adapter.notifyDataSetChanged()
    }
}
