/*
 * Callbacks for price calculation: the computed document total, with an optional quantity string
 * that defaults to empty, and the pricing method.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.InventoryTotalPrice
import com.taldarex.wuye.V2.works.work_order.bean.PricingMannerBean

interface MoneyCalculateView : BaseView {

    /**
     * 计算单据总价
     */
    fun moneyCalculate(data: InventoryTotalPrice?, quantity: String = "")

    /**
     * 计价方式
     */
    fun getPricingManner(data: PricingMannerBean?)
}
