package com.torsano.ui.pager.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.pager.CountdownBarState

/**
 * The clip screen's bar above a non-skippable ad: [countdown] is the ad's countdown, and the bar
 * is expanded (shown in place of the header) while the countdown shows, until the user collapses it.
 */
data class ClipProgressBarState(
    val countdown: CountdownBarState = CountdownBarState(),
    val isExpanded: Boolean = false,
)

/** The expanded clip bar: the ad's "skip in" countdown, as the story pager shows it. */
@Composable
fun ClipProgressBar(
    progressBarState: ClipProgressBarState,
    modifier: Modifier = Modifier,
) {
    SkipIndicatorContent(progressBarState.countdown, modifier)
}
