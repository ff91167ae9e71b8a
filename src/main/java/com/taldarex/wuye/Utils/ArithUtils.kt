package com.taldarex.wuye.Utils

import java.math.BigDecimal

/**
 * Decimal arithmetic without binary floating-point error (0.1 * 3 = 0.3).
 */
object ArithUtils {

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
}
