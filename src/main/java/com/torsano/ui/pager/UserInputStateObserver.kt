package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserInputStateObserver(
    private val activity: StoryPagerActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // Collects in the given scope, so input toggling stops once that scope is cancelled.
        activity.pagerViewModel.value.progressFlow.onEach(
            UserInputToggleAction(
                activity = activity
            )
        ).launchIn(scope = this)
    }
}
