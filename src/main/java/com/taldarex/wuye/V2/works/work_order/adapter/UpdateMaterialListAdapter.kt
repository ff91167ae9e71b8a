/*
 * Lists a work order's material rows with name, spec and unit, rounded price, quantity and rounded
 * amount. setUpdate switches every row between read-only and editable. When editable, the quantity
 * text is enabled and the delete button is shown, and taps on both go to the item-child click
 * listener.
 */
package com.taldarex.wuye.V2.works.work_order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.MoneyUtil
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean

/**
 * 工单物料行：名称、规格、单价、数量、金额；可修改时点数量改数量，点删除去掉该行
 */
class UpdateMaterialListAdapter : BaseQuickAdapter<MaterialRecordBean, BaseViewHolder>(R.layout.item_update_material_layout) {
    private var update = false

    /**
     * Rebinds all rows so each picks up the new mode.
     */
    fun setUpdate(update: Boolean) {
        this.update = update
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MaterialRecordBean) {
        helper.setText(R.id.material_name_tv, item.inventoryDocName)
        // A null unit name leaves the spec followed by a trailing space.
        helper.setText(R.id.material_spec_tv, item.spec + " " + (item.unitPrimaryName ?: ""))
        helper.setText(R.id.material_price_tv, MoneyUtil.round(item.price))
        // Shows the label 数量 as a placeholder while the quantity is null or blank.
        helper.setText(R.id.quantity_tv, if (item.quantity.isNullOrBlank()) "数量" else item.quantity)
        helper.setText(R.id.material_amount_tv, MoneyUtil.round(item.amount))
        // BaseViewHolder.setVisible hides the button as INVISIBLE, so the row keeps its space.
        helper.setVisible(R.id.btn_delete, update)
        helper.getView<android.view.View>(R.id.quantity_tv).isEnabled = update
        // Listeners are registered in both modes, but a disabled or invisible view does not
        // receive taps.
        helper.addOnClickListener(R.id.quantity_tv)
        helper.addOnClickListener(R.id.btn_delete)
    }
}
