/*
 * Starts collecting the view model's progressFlow in the given scope and applies each value to the
 * pager's input state through UserInputToggleAction.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UserInputStateObserver(
    private val activity: StoryPagerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn returns at once, and collection continues until the scope is cancelled.
        activity.pagerViewModel.value.progressFlow.onEach(
            UserInputToggleAction(
                activity = activity
            )
        ).launchIn(scope = scope)
    }
}
