package com.taldarex.wuye.V3.fixedAssets.view

interface FixedAssetsReplaceView : FixedAssetsRecipientView {
    /**
     * The reply text of the replacement request.
     */
    fun requestFixedAssetsReplace(data: String?)

    fun codeCreate(data: String?)
}
