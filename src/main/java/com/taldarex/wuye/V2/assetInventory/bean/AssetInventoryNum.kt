package com.taldarex.wuye.V2.assetInventory.bean

import com.google.gson.annotations.SerializedName

/**
 * How many bills are in each state (the server counts them by status).
 */
class AssetInventoryNum(
    @SerializedName("待抢单")
    var waitScramble: Int = 0,
    @SerializedName("待盘点")
    var waitStart: Int = 0,
    @SerializedName("盘点中")
    var doing: Int = 0,
    @SerializedName("已完成")
    var finished: Int = 0,
)
