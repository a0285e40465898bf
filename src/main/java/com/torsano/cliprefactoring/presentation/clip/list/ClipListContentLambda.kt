/*
 * Composable entry point that forwards its twelve arguments unchanged to observePagerState and
 * adds no logic of its own.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState

@Composable
internal fun ClipListContentLambda(
    autoPlay: Boolean,
    clipSource: ClipEventHolder,
    clipKey: ClipKey,
    clipFeed: ClipFeedModel?,
    pagerState: PagerState,
    modelState: ClipScreenState,
    eventHandler: ClipsReloadHandler,
    onDismiss: () -> Unit,
    navigator: ClipListBackAction,
    tabState: ClipOpenedHandler,
    isMuted: Boolean,
    theme: ReloadClipsAction,
) {
    // Arguments are positional and follow declaration order. autoPlay and isMuted are both
    // Boolean, so swapping them would still compile, and the same is true of any other same-typed
    // pair. Keep this order aligned with observePagerState's signature when parameters are added
    // or reordered.
    observePagerState(
        autoPlay,
        clipSource,
        clipKey,
        clipFeed,
        pagerState,
        modelState,
        eventHandler,
        onDismiss,
        navigator,
        tabState,
        isMuted,
        theme,
    )
}
