package com.taldarex.wuye.V3.fixedAssets.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App

/**
 * Backgrounds of status labels: asset status (在用, 闲置, 报废) and scrap audit status (审核中,
 * 已通过, 已驳回) each have their own colour.
 */
object FixedAssetsUtil {

    fun getStatusBackground(status: String?): Drawable? {
        val res = when (status) {
            "在用" -> R.drawable.fixed_assets_status_in_use
            "闲置" -> R.drawable.fixed_assets_status_idle
            "报废" -> R.drawable.fixed_assets_status_scrap
            else -> R.drawable.fixed_assets_status_other
        }
        return ContextCompat.getDrawable(App.mContext, res)
    }

    fun getAuditStatusBackground(status: String): Drawable? {
        val res = when (status) {
            "已通过" -> R.drawable.fixed_assets_status_in_use
            "已驳回" -> R.drawable.fixed_assets_status_scrap
            else -> R.drawable.fixed_assets_status_idle
        }
        return ContextCompat.getDrawable(App.mContext, res)
    }
}
