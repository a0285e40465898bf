/*
 * Implements both clip event interfaces by Kotlin class delegation, forwarding their calls to the
 * injected handlers, and exposes the screen events, view sink and scope as properties.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.common.ScreenEvents
import com.torsano.ui.common.ViewEventSink

import kotlinx.coroutines.CoroutineScope

class ClipDelegateController(
    val storyRepoDelegate: ScreenEvents,
    val storyPagerActivityDelegate: ViewEventSink,
    val clipPagerEventHandler: ClipPagerEventHandling,
    val clipEventHandling: ClipEventHandling,
    val coroutineScope: CoroutineScope
) : ClipPagerEventHandling by clipPagerEventHandler,
    ClipEventHandling by clipEventHandling
