/*
 * Holds a countdown as two-digit day, hour, minute and second strings plus a finished flag, built
 * by fromMillis from a remaining time in milliseconds.
 */
package com.bradara.feature.homefeed.ui.models

data class HublotCountdownData(
    val finished: Boolean,
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String
) {

    // Hashes and prints the time parts first and the finished flag last.
    override fun hashCode(): Int {
        var result = days.hashCode()
        result = result * 31 + hours.hashCode()
        result = result * 31 + minutes.hashCode()
        result = result * 31 + seconds.hashCode()
        return result * 31 + finished.hashCode()
    }

    override fun toString(): String =
        "HublotCountdownData(days=$days, hours=$hours, minutes=$minutes, seconds=$seconds, finished=$finished)"

    companion object {

        fun fromMillis(millis: Long): HublotCountdownData {
            val totalSeconds = millis / 1000
            val days = totalSeconds / (24 * 3600)
            val hours = (totalSeconds - days * 24 * 3600) / 3600
            val minutes = (totalSeconds - days * 24 * 3600 - hours * 3600) / 60
            // Example: 90061000 ms gives 90061 s, which splits into 1 day, 1 hour, 1 minute and 1
            // second, each shown as "01".
            val seconds = totalSeconds - days * 24 * 3600 - hours * 3600 - minutes * 60

            // finished is true for zero or negative input; padStart only pads, so 100 days stays
            // "100" and negative parts keep their sign.
            return HublotCountdownData(
                finished = millis <= 0L,
                days = "$days".padStart(2, '0'),
                hours = "$hours".padStart(2, '0'),
                minutes = "$minutes".padStart(2, '0'),
                seconds = "$seconds".padStart(2, '0')
            )
        }
    }
}
