/*
 * A bottom input dialog: one text field with the given hint and a send button. Send hands the
 * typed text to the callback and closes the dialog; empty text is not sent.
 */
package com.taldarex.wuye.V2.learn.weight

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.widget.CommonToast

class MyKeyMapDialog(private val hint: String, private val send: (String) -> Unit) : DialogFragment() {

    /**
     * For the fragment manager, which re-creates a shown dialog after a rotation or a process
     * restore; such a copy has no sender, so it closes (its screen makes a new one).
     */
    constructor() : this("", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_key_map_layout, container, false)
        val input = view.findViewById<EditText>(R.id.key_map_input)
        input.hint = hint
        view.findViewById<TextView>(R.id.key_map_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                CommonToast.getInstance(hint).show()
                return@setOnClickListener
            }
            input.setText("")
            dismiss()
            send(text)
        }
        return view
    }
}
