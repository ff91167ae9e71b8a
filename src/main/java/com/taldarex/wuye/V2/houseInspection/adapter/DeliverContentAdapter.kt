/*
 * Binds delivery items as checkboxes, and when isMeter is set also shows an editable reading. User
 * input is written straight back into the bound DeliverContentBean. Because rows are recycled,
 * listeners from an earlier item are detached before the new values are set, so binding a row does
 * not write one item's state into another.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.DeliverContentBean

/**
 * 交付内容（勾选）或表具（填读数）
 */
class DeliverContentAdapter(layoutResId: Int, private val isMeter: Boolean) :
    BaseQuickAdapter<DeliverContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: DeliverContentBean) {
        val check = helper.getView<CheckBox>(R.id.deliver_check)
        check.text = item.name
        // Remove the old listener first; otherwise setting isChecked would fire it and write into
        // the item this row showed before.
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.isCheck
        check.setOnCheckedChangeListener { _, checked -> item.isCheck = checked }
        val edit = helper.getView<EditText>(R.id.meter_value_edit)
        helper.setVisible(R.id.meter_value_edit, isMeter)
        (edit.getTag(R.id.meter_value_edit) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setText(item.value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Readings are stored trimmed.
                item.value = s.toString().trim()
            }
        }
        edit.addTextChangedListener(watcher)
        // Stored so the next bind of this row can remove it.
        edit.setTag(R.id.meter_value_edit, watcher)
    }
}
