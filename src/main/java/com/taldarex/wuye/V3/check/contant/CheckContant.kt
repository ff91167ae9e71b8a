package com.taldarex.wuye.V3.check.contant

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Rounded label background in the given colour ("#RRGGBB").
 */
fun initShape(color: String): Drawable {
    return GradientDrawable().apply {
        cornerRadius = 8f
        setColor(Color.parseColor(color))
    }
}

/**
 * Label background of a risk level: red for high (高/重大), orange for middle (中/较大), blue otherwise.
 */
fun getRiskLevelBackground(riskLevelName: String): Drawable {
    return when {
        riskLevelName.contains("高") || riskLevelName.contains("重大") -> initShape("#F5222D")
        riskLevelName.contains("中") || riskLevelName.contains("较大") -> initShape("#FA8C16")
        else -> initShape("#178FFE")
    }
}
