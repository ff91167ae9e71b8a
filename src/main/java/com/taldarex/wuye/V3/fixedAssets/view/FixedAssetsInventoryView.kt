/*
 * Inventory screen contract: one callback takes a list of bills, the other a single
 * FixedAssetsInventoryBill for saveLocalInventoryBill.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill

interface FixedAssetsInventoryView : BaseView{
    fun requestFixedAssetsInventoryBill(data: List<FixedAssetsInventoryBill>)
    fun saveLocalInventoryBill(data: FixedAssetsInventoryBill)
}
