/*
 * Suspending block, launched by LaunchFollowRefresh, whose only effect is calling close() on the
 * followable layout; the scope argument is unused.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.util.followablelayout.FollowableState
import kotlinx.coroutines.CoroutineScope

internal class RefreshFollowStateLambda(val followableLayout: FollowableState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        followableLayout.close()
    }
}
