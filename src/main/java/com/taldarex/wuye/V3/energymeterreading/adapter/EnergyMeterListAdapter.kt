/*
 * Binds each EnergyMeterBean to one row of the layout given to the constructor, filling in name,
 * code, location, current reading and read date. The location text is built by getLocationStr.
 */
package com.taldarex.wuye.V3.energymeterreading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean
import com.taldarex.wuye.V3.energymeterreading.util.getLocationStr

class EnergyMeterListAdapter(layout : Int) : BaseQuickAdapter<EnergyMeterBean, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: EnergyMeterBean) {

        helper.setText(R.id.meter_name_tv, item.energyMeterName)
        helper.setText(R.id.meter_code_tv, item.energyMeterCode)

        // This view id comes from com.taldarex.saas.R, not the app's own R.
        helper.setText(com.taldarex.saas.R.id.location_tv, item.getLocationStr())

        // A meter with no current reading shows "0.0" rather than an empty field.
        val curDegree = item.curDegree
        helper.setText(R.id.curr_read_tv, curDegree ?: "0.0")

        helper.setText(R.id.read_date_tv, item.curEndDate)

    }
}
