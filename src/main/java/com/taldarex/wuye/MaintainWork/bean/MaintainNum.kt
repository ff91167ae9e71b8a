/*
 * Plain Serializable holder of counts; each count starts at zero until it is set.
 */
package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/**
 * 保养工单数量：待接单 waitNum、未开始 noStartNum（服务器）；进行中 goingEpiupNum、已完成 finishEpiupNum（本地设备数）
 */
class MaintainNum : Serializable {
    var waitNum: Int = 0
    var noStartNum: Int = 0
    var goingEpiupNum: Int = 0
    var finishEpiupNum: Int = 0
}
