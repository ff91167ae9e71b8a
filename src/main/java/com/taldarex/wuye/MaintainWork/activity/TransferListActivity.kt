/*
 * Reuses the whole request list for transfers by overriding only the request kind.
 */
package com.taldarex.wuye.MaintainWork.activity

/**
 * 转单申请（发给我的）：与增援申请同一界面，类型为转单
 */
class TransferListActivity : ReinforceListActivity() {
    override val transferType = "转单"
}
