/*
 * Collects the event flow of a ClipEventHolder and hands each event to a ClipEventCollector built
 * from the screen's pager, navigation, state and refresh arguments. The caller stays suspended
 * while collection runs.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import kotlinx.coroutines.flow.FlowKt

suspend fun collectClipFeed(
    clipSource: ClipEventHolder,
    autoPlay: Boolean,
    tabState: ReloadClipsAction,
    clipKey: ClipKey,
    clipFeed: ClipFeedModel?,
    pagerState: PagerState,
    onDismiss: () -> Unit,
    navigator: ClipListBackAction,
    modelState: ClipScreenState,
    isRefreshing: MutableState<Boolean>,
) {
    // isRefreshing is passed as the MutableState object rather than its current value, so the
    // collector holds the live state, not a copy.
    FlowKt.b(clipSource.events)
        .collect(
            ClipEventCollector(autoPlay, tabState, clipKey, clipFeed, pagerState, onDismiss, navigator, modelState, isRefreshing)
        )
}
