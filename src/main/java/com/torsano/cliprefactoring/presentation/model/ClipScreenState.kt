package com.torsano.cliprefactoring.presentation.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager

/**
 * State of one clips screen across its lists: the analytics managers and the host's extras, why
 * the screen was closed, the current clip's [EventData] and the callbacks that give its time
 * played and the viewed clip ids when the screen closes.
 */
@Stable
class ClipScreenState(
    val clipAnalyticsManager: ClipAnalyticsManager,
    val clipAdsAnalyticsManager: ClipAdsAnalyticsTracker,
    val extras: HashMap<String, Any?>?,
) {
    /** Set before a back navigation; any other close counts as the close button. */
    var closedReason: ClosedReason = ClosedReason.CLOSE_BUTTON_TAPPED

    var eventData: EventData? = null

    /** Time played of the current clip. */
    var listItemHandler: (() -> Float)? = null

    /** Ids of the clips viewed so far. */
    var listItemListener: (() -> List<String>)? = null

    /** True while a reload or a navigation back is pending; the list holds playback meanwhile. */
    val isPaused: MutableState<Boolean> = mutableStateOf(false)
}
