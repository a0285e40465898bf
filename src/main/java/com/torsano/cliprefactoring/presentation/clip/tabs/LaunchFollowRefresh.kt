/*
 * Callback that launches a new coroutine in scope running RefreshFollowStateLambda, closing the
 * followable layout once per call; the returned Job is discarded.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.util.followablelayout.FollowableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchFollowRefresh(
    val scope: CoroutineScope,
    val followableLayout: FollowableState
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = RefreshFollowStateLambda(followableLayout))
    }
}
