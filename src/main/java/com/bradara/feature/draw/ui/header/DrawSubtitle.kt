/*
 * Builds the one-line subtitle under the draw header: a status text or live countdown from
 * DrawTextUtil, then an optional dimmed postfix with a team count. The postfix depends on the
 * concrete header type. The countdown value is remembered per date and ticked down by a keyed
 * effect, so recompositions with the same date do not reset it.
 */
package com.bradara.feature.draw.ui.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.CountdownText
import com.bradara.feature.draw.ui.DrawText
import com.bradara.feature.draw.ui.DrawTextUtil
import com.bradara.feature.draw.ui.PreTextCountdown
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.delay

@Composable
fun DrawSubtitle(
    modifier: Modifier = Modifier,
    headerData: DrawDetailedHeaderData,
) {
    // Finished headers never get a postfix; for live and upcoming ones hideDrawExtraInfo
    // suppresses it. The count is passed twice to getQuantityString, once to pick the plural form
    // and once as the format argument.
    val postfix =
        when (headerData) {
            is FinishedDrawDetailedHeader -> {
                null
            }

            is LiveDrawDetailedHeader -> {
                if (headerData.hideDrawExtraInfo) {
                    null
                } else {
                    LocalContext.current.resources.getQuantityString(
                        R.plurals.draw_teams_left_to_draw,
                        headerData.teamsLeftToDraw,
                        headerData.teamsLeftToDraw,
                    )
                }
            }

            is UpcomingDrawDetailedHeader -> {
                if (headerData.hideDrawExtraInfo) {
                    null
                } else {
                    LocalContext.current.resources.getQuantityString(
                        R.plurals.draw_total_teams_in_draw,
                        headerData.totalTeams,
                        headerData.totalTeams,
                    )
                }
            }
        }

    // DrawTextUtil picks the text kind from the state and date; only a CountdownText drives the
    // timer below.
    val drawText =
        DrawTextUtil.createDrawText(
            status = headerData.uiState,
            date = headerData.date,
        )

    // Keyed on the date, so a new date restarts the countdown. abs makes a past date count down
    // from its distance as well; a date 90 seconds ahead starts at 90000.
    var millis by remember(headerData.date) {
        mutableStateOf(abs((headerData.date.time - Date().time)))
    }

    // Counts the remaining time down once per second
    if (drawText is CountdownText) {
        // Each decrement changes the key and relaunches the effect. The countdown stops at 0.
        // For example, 2500 goes to 1500, then 500, then 0.
        LaunchedEffect(key1 = millis) {
            while (millis > 0) {
                delay(1_000)
                // coerceAtLeast keeps the value from going negative when less than a second
                // remains.
                millis = (millis - 1_000).coerceAtLeast(0L)
            }
        }
    }

    Row(
        modifier = modifier,
    ) {
        when (drawText) {
            is CountdownText -> {
                // The countdown receives the remembered millis, so it redraws each time the effect
                // decrements it.
                PreTextCountdown(
                    modifier = Modifier.wrapContentWidth(),
                    preText = drawText.preText.resolveComposable(),
                    time = millis,
                )
            }

            is DrawText -> {
                Text(
                    modifier = Modifier.wrapContentWidth(),
                    text = drawText.displayText.resolveComposable(),
                    color = UefaTheme.colors.neutral.text01,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UefaTheme.typography.xs_130_System,
                )
            }
        }

        // The dot separator is prepended here, and the text uses text02 at 70% alpha, setting it
        // apart from the main status text.
        if (postfix == null) {
            // nothing to display
        } else {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = " · $postfix",
                color = UefaTheme.colors.neutral.text02.copy(alpha = .7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UefaTheme.typography.xs_130_System,
            )
        }
    }
}
