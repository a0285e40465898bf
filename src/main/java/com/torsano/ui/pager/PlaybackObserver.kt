/*
 * Feeds each audio-focus event into a new PlaybackStateUpdater, collecting in the given scope, so
 * collection ends when that scope is cancelled.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlaybackObserver(private val activity: StoryPagerActivity) {
    fun observe(scope: CoroutineScope) {
        activity.storyAudioFocusManager.events.onEach { PlaybackStateUpdater(activity).update(it) }
            .launchIn(scope)
    }
}
