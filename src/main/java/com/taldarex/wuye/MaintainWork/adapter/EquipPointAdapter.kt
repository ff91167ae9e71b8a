/*
 * Binds each EquiTask row either to a text field or to a radio group built at bind time. User
 * input is written straight back into the task object, so the list data itself is the edited form.
 * Recycled rows are reset first: the old text watcher is taken from the tag and removed, and the
 * radio listener is cleared before any value is set.
 */
package com.taldarex.wuye.MaintainWork.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.EquiTask
import com.taldarex.wuye.R

/**
 * 设备的保养任务。可编辑时（setIsChange(true)）“手数”任务填写数值（inputValue），“选择”任务选一个选项
 * （choiceCheckOptionId，选项为异常时 isChoiceAbnormal 为 true）；不可编辑时只显示已填的结果
 */
class EquipPointAdapter(layoutResId: Int) : BaseQuickAdapter<EquiTask, BaseViewHolder>(layoutResId) {
    /**
     * Takes effect on the next bind; callers must refresh the list after changing it.
     */
    private var isChange = false
    var endDate: String? = null

    fun setIsChange(isChange: Boolean) {
        this.isChange = isChange
    }

    override fun convert(helper: BaseViewHolder, item: EquiTask) {
        helper.setText(R.id.tv_task_content, item.content.orEmpty())
        val input = helper.getView<EditText>(R.id.et_task_input)
        val options = helper.getView<RadioGroup>(R.id.rg_task_options)
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        // Cleared before the buttons are rebuilt, so setting isChecked below cannot fire and
        // overwrite the task.
        options.setOnCheckedChangeListener(null)
        options.removeAllViews()
        if (item.checkResult == "手数") {
            input.visibility = View.VISIBLE
            options.visibility = View.GONE
            input.isEnabled = isChange
            input.setText(item.inputValue.orEmpty())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.inputValue = s?.toString()
                }
            }
            input.addTextChangedListener(watcher)
            input.tag = watcher
        } else {
            input.visibility = View.GONE
            options.visibility = View.VISIBLE
            item.option.forEachIndexed { index, option ->
                val button = RadioButton(mContext)
                // The id is index + 1; for example, the third option gets id 3, and the listener
                // subtracts 1 to find it again.
                button.id = index + 1
                button.text = if (option.abnormal) "${option.name}（异常）" else option.name
                button.isEnabled = isChange
                // A null beanId never matches, so options without a server id start unchecked.
                button.isChecked = option.beanId != null && option.beanId == item.choiceCheckOptionId
                options.addView(button)
            }
            options.setOnCheckedChangeListener { _, checkedId ->
                val option = item.option.getOrNull(checkedId - 1) ?: return@setOnCheckedChangeListener
                item.choiceCheckOptionId = option.beanId
                item.isChoiceAbnormal = option.abnormal
            }
        }
    }
}
