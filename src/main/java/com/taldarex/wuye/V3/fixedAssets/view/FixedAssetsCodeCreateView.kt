/*
 * Callback through which a screen receives a created code, which may be null.
 */
package com.taldarex.wuye.V3.fixedAssets.view

import com.taldarex.wuye.Base.BaseView

interface FixedAssetsCodeCreateView : BaseView{
    fun codeCreate(data: String?)
}
