/*
 * Turns stat values into display strings for the comparison screen.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import androidx.compose.ui.text.intl.Locale
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

internal class StatsComparisonStatsMapper @Inject constructor() {

    // Symbols follow only the language of the current locale, not its region.
    private val decimalFormat = DecimalFormat(
        "0.##",
        DecimalFormatSymbols(java.util.Locale(Locale.current.language)),
    )

    /**
     * The listed percentage ids drop the fraction, so 67.8 gives "67%". Other ids keep up to two
     * decimals without trailing zeros, so 2.0 gives "2" and 1.5 gives "1.5", or "1,5" under a
     * German locale.
     */
    fun formatValue(id: String, value: Float): String {
        return when (id) {
            "passes_accuracy",
            "cross_accuracy",
            "ball_possession",
            -> "%d%%".format(value.toInt())
            else -> decimalFormat.format(value)
        }
    }
}
