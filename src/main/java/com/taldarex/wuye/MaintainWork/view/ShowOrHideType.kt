package com.taldarex.wuye.MaintainWork.view

/**
 * Which part of the maintenance screen ShowOrHideView toggles: the scan/sync result, the transfer
 * list button, the reinforcement list button, or the finished (upload) entry.
 */
enum class ShowOrHideType {
    MT_SCAN, MT_ORDER, MT_REINFORCE, MT_FINISH
}
