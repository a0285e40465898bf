/*
 * Turns a draw's UI state and start date into its card label. For upcoming draws, the date is
 * compared with the current calendar to choose between tomorrow, today or a full date. Today can
 * mean about to start, a countdown, or a time. Other days this year show the weekday, and other
 * years show the full date. Live and finished draws map to fixed strings. Every time and date is
 * formatted with LanguageHelper.locale.
 */
package com.bradara.feature.draw.ui

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DrawTextUtil {
    fun createDrawText(status: DrawUIState, date: Date): DrawTextType = when (status) {
        DrawUIState.UPCOMING -> {
            // Both calendars use the device's default time zone, so day and year boundaries follow
            // the device clock.
            val now = Calendar.getInstance()
            val target = Calendar.getInstance().apply {
                time = date
            }

            // Day-of-year checks only run within the same year. A draw on 1 January seen on 31
            // December therefore gets the full "d MMM yyyy" format, not "tomorrow".
            val isThisYear = target.get(Calendar.YEAR) == now.get(Calendar.YEAR)
            if (isThisYear) {
                val nowDayOfYear = now.get(Calendar.DAY_OF_YEAR)
                val targetDayOfYear = target.get(Calendar.DAY_OF_YEAR)

                // Earlier days of this year also land in the else case and show the weekday
                // format.
                when (targetDayOfYear) {
                    nowDayOfYear + 1 -> DrawText(
                        displayText = ComposeStringBuilder(R.string.draw_card_tomorrow).apply {
                            addText(", ")
                            addText(SimpleDateFormat("HH:mm", LanguageHelper.locale).format(date))
                        }
                    )

                    nowDayOfYear -> {
                        // The difference can be negative, so a start time that has already passed
                        // also counts as about to start.
                        val isAboutToStart =
                            (target.timeInMillis - now.timeInMillis) <= (60 * 1000) // 1 minute tolerance
                        // Only hours are compared: now 09:30 and start 21:59 give 21 − 9 = 12, so
                        // a countdown; a start at 22:00 gives 13 and shows "today, 22:00".
                        val isSameDay = target.get(Calendar.HOUR_OF_DAY) - now.get(Calendar.HOUR_OF_DAY) <= 12
                        when {
                            // About-to-start is checked first, so it wins over the countdown in
                            // the last minute.
                            isAboutToStart -> DrawText(displayText = ComposeStringBuilder(R.string.core_lib_match_card_about_start))
                            isSameDay -> CountdownText(
                                preText = ComposeStringBuilder(R.string.draw_card_countdown_prefix)
                            )
                            else -> DrawText(
                                displayText = ComposeStringBuilder(R.string.draw_card_today).apply {
                                    addText(", ")
                                    addText(SimpleDateFormat("HH:mm", LanguageHelper.locale).format(date))
                                }
                            )
                        }
                    }

                    else -> DrawText(
                        displayText = ComposeStringBuilder(
                            SimpleDateFormat("EEE d MMM, HH:mm", LanguageHelper.locale).format(date)
                        )
                    )
                }
            } else {
                DrawText(
                    displayText = ComposeStringBuilder(
                        SimpleDateFormat("d MMM yyyy, HH:mm", LanguageHelper.locale).format(date)
                    )
                )
            }
        }

        DrawUIState.LIVE -> DrawText(
            displayText = ComposeStringBuilder(R.string.draw_card_in_progress)
        )

        DrawUIState.FINISHED -> DrawText(
            displayText = ComposeStringBuilder(R.string.core_lib_draw_completed)
        )
    }
}
