package com.valdavex.orange.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Money and count texts: amounts with two decimals (and thousands commas where the caller asks),
 * whole-yuan parts, and counts shortened to 万.
 */
object MoneyUtil {

    /** 1234.5 gives "1,234.50". */
    fun addComma(money: Double): String = DecimalFormat("#,##0.00").format(money)

    /** The same for an amount given as text; text that is no number comes back as it is. */
    fun addComma(money: String): String {
        val value = money.toDoubleOrNull() ?: return money
        return addComma(value)
    }

    /** 12.5 gives "12.50". */
    fun formatMoney(money: Double): String =
        BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The whole part of an amount: "123.45" gives "123"; text that is no number gives "0". */
    fun SplitInteger(money: String): String {
        val value = money.toBigDecimalOrNull() ?: return "0"
        return value.setScale(0, RoundingMode.DOWN).toPlainString()
    }

    /** Up to 9999 as it is, then in 万 with one decimal: 12345 gives "1.2万". */
    fun formatLookCount(count: Int): String =
        if (count < 10000) count.toString()
        else BigDecimal(count).divide(BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "万"
}
