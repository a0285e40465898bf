/*
 * Sends ClipFollowEvent through the holder's events from inside the calling coroutine, which
 * resumes only once that suspending emit returns.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.clip.utils.ClipFollowEvent
import kotlinx.coroutines.CoroutineScope

internal class EmitActionCoroutine(
    private val label: ClipEventHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) { label.events.emit(ClipFollowEvent) }
}
