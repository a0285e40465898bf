/*
 * Turns off swiping in the story pager while slow loading is reported, and turns it back on when
 * it stops.
 */
package com.torsano.ui.pager

internal class UserInputToggleAction(
    private val activity: StoryPagerActivity,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isSlowLoading: Boolean) {
        activity.binding.storytellerStoryPager.isUserInputEnabled = !isSlowLoading
    }
}
