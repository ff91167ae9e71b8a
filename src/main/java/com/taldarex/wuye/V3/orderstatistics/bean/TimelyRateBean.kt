package com.taldarex.wuye.V3.orderstatistics.bean

import com.google.gson.annotations.SerializedName

/** Work orders received (or completed) in time and late. */
class TimelyRateBean {
    @SerializedName("true") var timelyNum: Int? = null
    @SerializedName("false") var unTimelyNum: Int? = null
}
