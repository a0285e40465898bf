/*
 * Renders one row of the podcast LazyColumn. render looks up items[index] and picks a composable
 * by the row's runtime type, sending episode and audio-show clicks back to the view model through
 * remembered callback objects. The list, the view model and Dependencies are fixed at
 * construction, and Items creates one of these inside each row's content lambda.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.podcast.components.AudioShowCard
import com.bradara.feature.podcast.components.AudioShowCardItem
import com.bradara.feature.podcast.components.EpisodeItem
import com.bradara.feature.podcast.components.EpisodesTitleItem
import com.bradara.feature.podcast.components.ExpandableTextComponent
import com.bradara.feature.podcast.components.NoPodcastData
import com.bradara.feature.podcast.components.PodcastEpisode
import com.bradara.feature.podcast.components.EpisodesTitle
import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.ShowMoreInfoItem

class PodcastItemsContent(private val items: ArrayList<PodcastItem>, private val viewModel: IPodcastScreenViewModel, private val dependencies: Dependencies) {
    @Composable
    fun LazyItemScope.render(index: Int) {
        // Rows are matched by subtype, and a PodcastItem of any other type falls to the else
        // branch and draws nothing. The index must be within items, or the lookup throws.
        return when (val item = items[index]) {
            is EpisodesTitleItem -> {
                EpisodesTitle(
                    modifier = Modifier.padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                        vertical = UefaTheme.sizes.spacing.xs
                    ),
                    item = item
                )
            }
            is EpisodeItem -> {
                PodcastEpisode(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    data = item,
                    onPlayPauseClick = remember(viewModel, item) { EpisodeSelectLambda(viewModel, item) }
                )
            }
            is ShowMoreInfoItem -> {
                ExpandableTextComponent(
                    modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                    text = item.text
                )
            }
            is NoPodcastData -> {
                // The cast throws ClassCastException if getUiResources returns another type. It is
                // needed because getEmptyPodcastIcon comes from CoreUiResources.
                val uiResources = dependencies.uiResources.getUiResources() as CoreUiResources
                EmptyStateComponent(
                    textRes = R.string.no_episodes_availble_message,
                    iconRes = uiResources.getEmptyPodcastIcon()
                )
            }
            is AudioShowCardItem -> {
                // Only this branch fills the width, and presentedBy and model are passed as null.
                // The click callback is remembered on the same keys as the episode one.
                AudioShowCard(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.xs
                    ),
                    data = item.audioShowData,
                    presentedBy = null,
                    model = null,
                    onCardClicked = remember(viewModel, item) { AudioShowSelectLambda(viewModel, item) }
                )
            }
            else -> {}
        }
    }
}
