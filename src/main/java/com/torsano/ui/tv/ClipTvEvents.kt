package com.torsano.ui.tv

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/** An event that the TV clip player's view model sends to its screen. */
sealed interface StorytellerTvEvent

/** The player's events. */
sealed class ExoPlayerEvent : StorytellerTvEvent {
    /** The viewer was sent on to the app (a NAVIGATE_TO_APP action): the player screen closes. */
    data object PlayerRelease : ExoPlayerEvent()
}

/**
 * Acts on the events of the TV clip player in the screen's [context]: PlayerRelease finishes the
 * activity.
 */
class ClipTvEventListener(private val context: Context) : FlowCollector<StorytellerTvEvent?> {
    override suspend fun emit(value: StorytellerTvEvent?) {
        if (value == ExoPlayerEvent.PlayerRelease) (context as? Activity)?.finish()
    }
}
