package com.taldarex.wuye.V3.orderstatistics.bean

import com.google.gson.annotations.SerializedName

/**
 * Inspection task-bill counts: per bill state, and for finished bills per result
 * (accomplishState 1 normal, 2 duration abnormal, 3 result abnormal, 4 missed, 5 point abnormal).
 */
class StatisticsInspectionBean {
    @SerializedName("未接单") var waitNum: Int? = null
    @SerializedName("未开始") var noStartNum: Int? = null
    @SerializedName("进行中") var doingNum: Int? = null
    @SerializedName("已完成") var finishNum: Int? = null
    @SerializedName("1") var zcnum: Int? = null
    @SerializedName("2") var scycnum: Int? = null
    @SerializedName("3") var jgycnum: Int? = null
    @SerializedName("4") var ljnum: Int? = null
    @SerializedName("5") var dwycnum: Int? = null
}
