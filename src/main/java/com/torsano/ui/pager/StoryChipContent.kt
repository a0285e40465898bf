/*
 * Compose content that draws a LiveChip for one story, using the fragment's UI theme and the
 * story's custom live chip text as the indicator label.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.components.header.chips.LiveChip

internal class StoryChipContent(
  private val fragment: StoryFragment,
  private val story: Story
) {
    @Composable
    fun Content() {
        LiveChip(
            theme = fragment.uiTheme(),
            modifier = Modifier,
            indicatorText = story.customLiveChipText
        )
    }
}
