/*
 * Pairs a story list with a scroll-position flag; the default instance holds placeholder stories.
 */
package com.torsano.ui.list

import com.torsano.domain.entities.stories.Story
import com.torsano.ui.di.StorytellerComponentHolder
import com.bradara.euro2016.R

@Deprecated("no use")
data class StoryListData (
    val stories: List<Story>,
    val shouldKeepScrollPosition: Boolean = false,
) {
    companion object {

        /**
         * Built on first companion access, so the component's context must already exist then.
         */
        val DEFAULT_INSTANCE = StoryListData(Story.placeholders(StorytellerComponentHolder.component.context.resources.getInteger(R.integer.storyteller_list_placeholder_count)))
    }
}
