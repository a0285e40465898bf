/*
 * Turns a nullable float into display text: whole values print with no decimals, other values use
 * default formatting, and null prints as a dash.
 */
package com.bradara.feature.eidos.ui.components.components

import com.bradara.feature.core.utils.formatFloat

object ComparisonHelper {
    @JvmStatic
    fun formatValue(value: Float?): String {
        return value?.let {
            // For example, 3.0 takes this branch, while 3.5 falls through to the "%s" branch.
            if (it % 1.0 == 0.0) {
                it.formatFloat(digits = 0)
            } else {
                "%s".format(it)
            }
        } ?: "-"
    }
}
