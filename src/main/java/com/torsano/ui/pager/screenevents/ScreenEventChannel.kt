package com.torsano.ui.pager.screenevents

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The SDK-wide channel of screen events (dismiss a screen, the default event) that the story pager,
 * search and clip players collect. Nothing is replayed: an event emitted while nobody collects is
 * lost.
 */
class ScreenEventChannel {
    val events = MutableSharedFlow<ScreenEvent>()
}
