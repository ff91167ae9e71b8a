/*
 * Callback delivering a single FixedAssetsUseSingleRecord to the screen that implements it.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord

interface FixedAssetsRecipientView : BaseView{
    fun requestFixedAssetsRecipient(data: FixedAssetsUseSingleRecord)
}
