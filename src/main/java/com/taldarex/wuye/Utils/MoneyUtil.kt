/*
 * Formats a number given as a decimal string or a double as text with exactly two fractional
 * digits, rounding half up.
 */
package com.taldarex.wuye.Utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object MoneyUtil {
    @JvmStatic
    fun round(v: String): String {
        val b = BigDecimal(v)
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(b)
    }

    @JvmStatic
    fun round(v: Double): String {
        // Converting through toString uses the double's shortest decimal form, so 2.675 becomes
        // 2.68 rather than the 2.67 its exact binary value would give.
        val b = BigDecimal(v.toString())
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(b)
    }
}
