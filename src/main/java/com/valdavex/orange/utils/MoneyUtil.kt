package com.valdavex.orange.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats amounts of money and counts for display.
 */
object MoneyUtil {

    /**
     * Puts a comma between every three digits of the whole part and keeps the decimals as given:
     * "1234567.5" gives "1,234,567.5". A value that is not a number comes back unchanged.
     */
    fun addComma(value: String): String {
        val text = value.trim()
        if (!text.matches(Regex("-?\\d+(\\.\\d*)?"))) return value
        val sign = if (text.startsWith("-")) "-" else ""
        val digits = text.removePrefix("-")
        val point = digits.indexOf('.')
        val whole = if (point < 0) digits else digits.substring(0, point)
        val decimals = if (point < 0) "" else digits.substring(point)
        return sign + whole.reversed().chunked(3).joinToString(",").reversed() + decimals
    }

    /**
     * The amount with two decimals and commas: 1234.5 gives "1,234.50".
     */
    fun addComma(value: Double): String = addComma(formatMoney(value))

    /**
     * The amount with two decimals, rounded half up: 12.345 gives "12.35".
     */
    fun formatMoney(value: Double): String =
            BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * The whole part of an amount: "128.75" gives "128".
     */
    fun SplitInteger(value: String): String {
        val point = value.indexOf('.')
        return if (point < 0) value else value.substring(0, point)
    }

    /**
     * A count as people read it: below ten thousand as it is, else in ten thousands (万) with one
     * decimal: 12345 gives "1.2万".
     */
    fun formatLookCount(count: Int): String {
        if (count < 10000) return count.toString()
        return BigDecimal(count).divide(BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "万"
    }
}
