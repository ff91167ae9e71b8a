/*
 * Arithmetic on Double values through BigDecimal. add, sub and mul convert each operand from its
 * toString form, so 0.1 counts as exactly 0.1 rather than its nearest binary value, and turn the
 * exact result back into a Double. div works on Int values, and a zero divisor throws
 * ArithmeticException.
 */
package com.taldarex.wuye.Utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic without binary floating-point error (0.1 * 3 = 0.3).
 */
object ArithUtils {

    @JvmStatic
    fun add(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).add(BigDecimal(v2.toString())).toDouble()

    @JvmStatic
    fun sub(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    /** v1 / v2, rounded half-up to 10 decimal places. */
    @JvmStatic
    fun div(v1: Int, v2: Int): Double =
        BigDecimal(v1).divide(BigDecimal(v2), 10, RoundingMode.HALF_UP).toDouble()
}
