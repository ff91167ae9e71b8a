package com.taldarex.wuye.V2.attendance.util

/**
 * "yyyy-MM-dd HH:mm:ss" -> "HH:mm"; other text is returned as it is
 */
fun getClockInTime(dateTime: String): String {
    val parts = dateTime.trim().split(" ")
    if (parts.size < 2) return dateTime
    return parts[1].split(":").take(2).joinToString(":")
}

@JvmName("clockInTimeOf")
fun String?.getClockInTime(): String = if (this == null) "" else getClockInTime(this)
