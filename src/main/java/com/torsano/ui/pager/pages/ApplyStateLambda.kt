/*
 * Ignores the boolean it receives and marks this story page as the player's current page.
 */
package com.torsano.ui.pager.pages

class ApplyStateLambda(
    private val owner: StoryPageViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        owner.dataSource.storytellerPlayer.setCurrentPage(owner.storyId, owner.pageId)
    }
}
