package com.taldarex.wuye.V3.orderstatistics.bean

import com.google.gson.annotations.SerializedName

/** Evaluated work orders counted by rating, 1 (very unsatisfied) to 5 (very satisfied). */
class StatisticsSatisfactionBean {
    @SerializedName("1") var oneNum: Int? = null
    @SerializedName("2") var twoNum: Int? = null
    @SerializedName("3") var threeNum: Int? = null
    @SerializedName("4") var fourNum: Int? = null
    @SerializedName("5") var fiveNum: Int? = null
}
