/*
 * A dialog in which the user picks one stock-take result and, for a failed check, gives a reason;
 * both then go to the caller's listener. Call the two setters before the dialog is shown, because
 * onCreateView reads showNoInventory only once.
 */
package com.taldarex.wuye.V3.fixedAssets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.taldarex.wuye.R
import com.taldarex.wuye.widget.CommonToast

/**
 * Records a stock-take result: 盘点通过, 盘点不通过 (with its reason) or, where allowed, 未盘点.
 */
class FixedAssetsInventoryDialog : DialogFragment() {

    private var inventoryListener: ((String, String) -> Unit)? = null
    private var showNoInventory = false

    fun setInventoryListener(listener: (checkResult: String, noPassReason: String) -> Unit) {
        inventoryListener = listener
    }

    fun showNoInventoryRadio(show: Boolean) {
        showNoInventory = show
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fixed_assets_inventory_dialog, container, false)
        val results = root.findViewById<RadioGroup>(R.id.rg_inventory_result)
        val reason = root.findViewById<EditText>(R.id.et_no_pass_reason)
        root.findViewById<RadioButton>(R.id.rb_no_inventory).visibility = if (showNoInventory) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is ticked, so the lookup yields null and a
            // toast asks for a choice.
            val checked = root.findViewById<RadioButton?>(results.checkedRadioButtonId)
            if (checked == null) {
                CommonToast.getInstance("请选择盘点结果").show()
                return@setOnClickListener
            }
            // The result is the button's label, so the layout's labels must match the strings that
            // callers compare, such as 盘点不通过.
            val result = checked.text.toString()
            if (result == "盘点不通过" && reason.text.isNullOrBlank()) {
                CommonToast.getInstance("请填写不通过原因").show()
                return@setOnClickListener
            }
            dismiss()
            // The reason is passed as typed even for a pass result, and is an empty string when
            // nothing was entered.
            inventoryListener?.invoke(result, reason.text.toString())
        }
        return root
    }
}
