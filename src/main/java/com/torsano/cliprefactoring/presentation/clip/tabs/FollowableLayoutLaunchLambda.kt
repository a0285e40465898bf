/*
 * Adapts FollowableState.close to a plain Function0<Unit> callback, running it inside scope rather
 * than in the caller.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlin.Unit
import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a coroutine in [scope] that calls [com.torsano.ui.util.followablelayout.FollowableState.close]. */
class FollowableLayoutLaunchLambda(
    val scope: CoroutineScope,
    val followableLayout: com.torsano.ui.util.followablelayout.FollowableState,
) : Function0<Unit> {

    override fun invoke() {
        // launch returns at once, so invoke does not wait for close. Each call starts a new
        // coroutine.
        scope.launch { followableLayout.close() }
    }
}
