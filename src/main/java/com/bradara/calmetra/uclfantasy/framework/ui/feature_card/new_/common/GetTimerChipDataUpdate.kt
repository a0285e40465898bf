/*
 * Turns a formatted future date-time into a live countdown and maps what remains to an optional
 * chip. GetTimerChipDataUpdate parses the string, passes the millis to CountDownTimer, and builds
 * a label from the days, hours and minutes it gets back. CountDownTimer holds the remaining time
 * in Compose state and re-reads the clock after each delay, so every new value recomposes it and
 * calls the callback again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.getDayHrMin
import kotlinx.coroutines.delay

@Composable
fun CountDownTimer(
    targetTime: Long,
    stepSizeInMillis: Long = 60 * 1000L,
    onTimerUpdate: @Composable (Triple<Int, Int, Int>) -> Unit
) {
    // Keyed on targetTime so that a new target resets the countdown instead of keeping the old
    // remaining time.
    var remainingTime by remember(targetTime) {
        mutableStateOf(targetTime - System.currentTimeMillis())
    }

    val timerData = getDayHrMin(remainingTime)
    onTimerUpdate(timerData)

    // Restarts on every change of remainingTime, so the timer ticks once per step.
    LaunchedEffect(remainingTime) {
        delay(stepSizeInMillis)
        remainingTime = targetTime - System.currentTimeMillis()
    }
}

@Composable
fun GetTimerChipDataUpdate(
    futureDateTimeString: String,
    dateTimeFormat: String,
    timerChipDataUpdate: @Composable (ChipData?) -> Unit
) {
    // Parsing runs again only when the date string changes, not on every five-second tick.
    val futureDateMilliseconds = remember(futureDateTimeString) {
        CalendarUtils.convertDateStringToMillis(futureDateTimeString, dateTimeFormat)
    }

    CountDownTimer(futureDateMilliseconds, 5000) { (days, hours, minutes) ->
        val chipData = when {
            // With days at 0 and hours at 3, the label is the number 3 followed by the plural
            // text; minutes are not shown here.
            days == 0 && hours > 0 -> {
                // hours is above 0 in this branch, so only 1 takes the singular text.
                val hrStringKey = if (hours in 0..1) {
                    "$hours ${getTranslation("ghHourLeft", "hr left")}"
                } else {
                    "$hours ${getTranslation("ghHoursLeft", "hrs left")}"
                }
                ChipData(
                    chipLabel = hrStringKey,
                    labelColor = colorResource(id = R.color.uclfantasy_text01),
                    chipColor = colorResource(id = R.color.uclfantasy_secondary01)
                )
            }

            // Any other case, such as a day or more left, gives null and so no chip.
            days == 0 && hours == 0 && minutes > 0 -> {
                val minStringKey = if (minutes in 0..1) {
                    "$minutes ${getTranslation("ghMinLeft", "min left")}"
                } else {
                    "$minutes ${getTranslation("ghMinsLeft", "mins left")}"
                }
                ChipData(
                    chipLabel = minStringKey,
                    labelColor = colorResource(id = R.color.uclfantasy_text01),
                    chipColor = colorResource(id = R.color.uclfantasy_support04)
                )
            }

            else -> null
        }

        timerChipDataUpdate(chipData)
    }
}
