package com.bradara.android.core.ui.club.overview.viewholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.databinding.ClubOverviewKeyStatsBinding
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.android.core.ui.club.overview.viewmodel.GoalscorersStatsTeaser
import com.bradara.android.core.ui.club.overview.viewmodel.OverviewStatsTeaser
import com.bradara.android.core.ui.club.stats.compose.ClubKeyStatsComponent
import com.bradara.android.core.ui.club.stats.compose.GoalscorersList
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsingTracker
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme

class OverviewStatsHolder(private val binding: ClubOverviewKeyStatsBinding,
                          private val theme: Theme) :
        FeedItemTeaserCardViewHolder(binding.root), ComposeViewHolder {

    init {
        // Keeps the composition alive when the view is detached during recycling or scrolling. It
        // is disposed only when the view tree's lifecycle is destroyed, or through dispose().
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    private fun GoalscorersStatsComponent(teaser: GoalscorersStatsTeaser, model: CompetitionModel) {
        UefaTheme(theme = theme) {

            // Sections start expanded. The state changes only through onToggleExpansion.
            var isExpanded by remember { mutableStateOf(true) }

            // Without a competition id, a player tap does nothing. The navigation params carry
            // only that id; the other two fields stay null.
            val handlePlayerClick: (playerId: String) -> Unit = { playerId ->
                teaser.competitionId?.let { competitionId ->
                    UefaCoreConfiguration.getInstance().navigation.playerNavigator()
                            .openPlayerDetail(playerId, listOf(PlayerDetailParams(competitionId, null, null)))
                }
            }

            CollapsibleContentWithTitle(
                    titleId = stringResource(id = teaser.goalScorers.title),
                    competitionModel = model,
                    titleColor = UefaTheme.colors.neutral.text01,
                    expanded = isExpanded,
                    onToggleExpansion = { toggle ->
                        isExpanded = toggle
                        StatsCollapsingTracker.trackExpansion(LanguageHelper.getEnglishString(context, teaser.goalScorers.title), toggle)
                    },
                    content = {
                        Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                                contentAlignment = Alignment.TopStart) {
                            GoalscorersList(json = teaser.goalScorers, onPlayerItemClick = handlePlayerClick)
                        }
                    }
            )
        }
    }

    @Composable
    private fun OverviewStatsComponent(teaser: OverviewStatsTeaser, model: CompetitionModel, onTabSelected: ((tab: ClubDetailViewPagerAdapter.Tab) -> Unit)?) {
        UefaTheme(theme = theme) {

            var isExpanded by remember { mutableStateOf(true) }

            val handleOnStatistics: () -> Unit =
                    remember(onTabSelected) {
                        {
                            // With a null callback, tapping the end text does nothing.
                            onTabSelected?.invoke(ClubDetailViewPagerAdapter.Tab.STATISTICS)
                        }
                    }

            CollapsibleContentWithTitle(
                    titleId = stringResource(id = teaser.keyStats.title),
                    competitionModel = model,
                    titleColor = UefaTheme.colors.neutral.text01,
                    expanded = isExpanded,
                    isClickable = true,
                    onToggleExpansion = { toggle ->
                        isExpanded = toggle
                        StatsCollapsingTracker.trackExpansion(LanguageHelper.getEnglishString(context, teaser.keyStats.title), toggle)
                    },
                    onEndTextClick = handleOnStatistics,
                    content = {
                        Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                                contentAlignment = Alignment.TopStart) {
                            // The key stats are passed as the whole teaser.keyStats. The same
                            // object also provides the header title.
                            ClubKeyStatsComponent(keyStats = teaser.keyStats)
                        }
                    }
            )
        }
    }

    /**
     * Only the two stats teaser types set content. Any other teaser leaves whatever the
     * ComposeView showed before.
     */
    fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme, onTabSelected: ((tab: ClubDetailViewPagerAdapter.Tab) -> Unit)?) {
        val teaser = feedItemTeaser.teaser
        if (teaser is OverviewStatsTeaser) {
            binding.composeView.setContent {
                OverviewStatsComponent(teaser, teaser.competitionModel, onTabSelected)
            }
        } else if (teaser is GoalscorersStatsTeaser) {
            binding.composeView.setContent {
                GoalscorersStatsComponent(teaser, teaser.competitionModel)
            }
        }
    }

    override fun onRecycled() {
        binding.composeView.h()
    }

    companion object

}
