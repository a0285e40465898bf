/*
 * Handles each story and page pair: a null story or page runs FinishActivityAction and returns,
 * otherwise the previous analyticsJob is cancelled, the playcard image is cleared and a new
 * PlaycardImageLoader job is launched.
 */
package com.torsano.ui.pager

import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.launch

internal class PlaycardUpdater(private val activity: StoryPagerActivity) : suspend (Story?, Page?) -> Unit {
    override suspend fun invoke(story: Story?, page: Page?) {
        if (story == null || page == null) {
            FinishActivityAction(activity)()
            return
        }
        activity.analyticsJob?.cancel()
        val pc = activity.binding.storytellerStoryPagerPlaycard
        pc.setImageDrawable(null)
        activity.analyticsJob = activity.lifecycleScope.launch(block = PlaycardImageLoader(activity))
    }
}
