/*
 * Suspending action that emits a DismissScreenEvent into the screen event channel. The event
 * carries this instance's tag, enabled flag and completion callback.
 */
package com.torsano

import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.screenevents.DismissScreenEvent

internal class EmitScreenEventCoroutine(
    val enabled: Boolean,
    val tag: String,
    val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        val channel = StorytellerComponentHolder.component.screenEventChannelProvider.get()
        channel.events.emit(DismissScreenEvent(tag, enabled, onComplete))
    }
}
