/*
 * A no-argument callback that starts a new coroutine in the given scope on every call to emit
 * ClipFollowEvent, so callers need not suspend.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.clip.utils.ClipFollowEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchClipCoroutine(
    private val scope: CoroutineScope,
    private val clipActions: ClipEventHolder,
) : () -> Unit {
    override fun invoke() {
        scope.launch { clipActions.events.emit(ClipFollowEvent) }
    }
}
