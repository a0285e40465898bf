/*
 * Reports whether a string is not a finite number.
 */
package com.elrifen.impl.util

object NumberUtil {
    fun isNaN(value: String?): Boolean {
        if (value == null || value.isBlank()) {
            return true
        }
        return try {
            // "Infinity" and "NaN" parse, yet still count as NaN here.
            !value.toDouble().isFinite()
        } catch (e: NumberFormatException) {
            true
        }
    }
}
