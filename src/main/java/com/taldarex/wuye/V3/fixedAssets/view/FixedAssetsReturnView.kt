package com.taldarex.wuye.V3.fixedAssets.view

interface FixedAssetsReturnView : FixedAssetsRecipientView {
    /**
     * The reply text of the return (giveBack) request.
     */
    fun requestFixedAssetsReturn(data: String?)
}
