/*
 * Renders a club overview stats card in a recycler view holder by hosting Jetpack Compose content
 * inside the bound ComposeView. displayFeedItemTeaser checks the teaser's runtime type and sets
 * the matching composable: key stats, shown as a donut chart plus a table, or a clickable
 * goalscorers list. Both composables wrap a collapsible titled card in the holder's theme and
 * report expand or collapse toggles to StatsCollapsingTracker. The composition stays alive while
 * the view is detached and is disposed only in onRecycled, so bind and recycle calls must come in
 * pairs.
 */
package com.bradara.android.core.ui.club.overview.viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.databinding.ClubOverviewKeyStatsBinding
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.club.ClubDetailViewPagerAdapter
import com.bradara.android.core.ui.component.ComposeViewHolder
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsingTracker
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.GoalscorersStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.stats.KeyStatsDonutChart
import com.bradara.feature.teamdetail.presentation.subscreens.stats.KeyStatsTable

/**
 * The theme passed to the constructor is the one both composables apply through provideTheme.
 */
class OverviewStatsHolder(private val binding: ClubOverviewKeyStatsBinding,
                          private val theme: Theme) :
        FeedItemTeaserCardViewHolder(binding.root), ComposeViewHolder {

    init {
        // Keeps the composition alive when the view is detached during recycling or scrolling. It
        // is disposed only when the view tree's lifecycle is destroyed, or through onRecycled.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Builds the goalscorers card. The title is the localized string for groupNameResId. The
     * toggle tracker gets the same resource resolved through LanguageHelper.getEnglishString, so
     * the tracked label and the displayed title can differ.
     */
    @Composable
    private fun GoalscorersStatsComponent(teaser: GoalscorersStatsTeaser) {
        // Every UefaTheme lookup inside this block, such as colors, sizes and spacing, resolves
        // against the holder's theme.
        provideTheme(theme) {

            // Sections start expanded. The state changes only through the card's toggle.
            val isExpanded = remember { mutableStateOf(true) }

            CollapsibleContentWithTitle(
                    title = stringResource(id = teaser.goalScorers.groupNameResId),
                    competitionModel = teaser.competitionModel,
                    titleColor = UefaTheme.colors.neutral.text01,
                    backgroundColor = UefaTheme.colors.elevation.elevation01,
                    expandedState = isExpanded,
                    openStateChanged = { toggle ->
                        StatsCollapsingTracker.trackExpansion(LanguageHelper.getEnglishString(itemView.context, teaser.goalScorers.groupNameResId), toggle)
                    },
            ) {
                // Without a competition id, a player tap does nothing. The navigation params
                // carry only that id.
                if (teaser.goalScorers.data.isNotEmpty()) {
                    // When the data list is empty, the card shows only its title and no list. A
                    // tap passes the player's id, two nulls and a single PlayerDetailParams to the
                    // player detail opener.
                    ListComponent(
                            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
                                    .padding(bottom = UefaTheme.sizes.spacing.m),
                            items = teaser.goalScorers.data,
                            itemsState = ItemState.Clickable { item ->
                                teaser.competitionId?.let { competitionId ->
                                    UefaCoreConfiguration.getInstance().openers.playerDetailOpener
                                            .openPlayerDetail(item.id, null, null, listOf(PlayerDetailParams(competitionId)))
                                }
                            },
                            showLastDivider = false,
                    )
                }
            }
        }
    }

    /**
     * Builds the key stats card. onMatchDetailClick switches to the STATISTICS tab when a callback
     * is given; with a null callback the click does nothing.
     */
    @Composable
    private fun OverviewStatsComponent(teaser: OverviewStatsTeaser, onTabSelected: ((tab: ClubDetailViewPagerAdapter.Tab) -> Unit)?) {
        provideTheme(theme) {

            // With no remember keys, this state lasts as long as the composition does. It survives
            // scrolling and detaching, and it starts again at true after onRecycled disposes the
            // composition.
            val isExpanded = remember { mutableStateOf(true) }

            CollapsibleContentWithTitle(
                    title = stringResource(id = teaser.keyStats.groupNameResId),
                    competitionModel = teaser.competitionModel,
                    titleColor = UefaTheme.colors.neutral.text01,
                    backgroundColor = UefaTheme.colors.elevation.elevation01,
                    expandedState = isExpanded,
                    openStateChanged = { toggle ->
                        StatsCollapsingTracker.trackExpansion(LanguageHelper.getEnglishString(itemView.context, teaser.keyStats.groupNameResId), toggle)
                    },
                    onMatchDetailClick = { onTabSelected?.invoke(ClubDetailViewPagerAdapter.Tab.STATISTICS) },
            ) {
                // The donut chart and the table read the same keyStats and stack vertically, chart
                // first, sharing one horizontal padding.
                Column(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
                    KeyStatsDonutChart(stats = teaser.keyStats)
                    KeyStatsTable(stats = teaser.keyStats)
                }
            }
        }
    }

    /**
     * Because teaser is a local val, the is checks smart-cast it, so each lambda receives the
     * concrete teaser type. A teaser of any other type leaves the compose view's current content
     * unchanged.
     */
    fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme, onTabSelected: ((tab: ClubDetailViewPagerAdapter.Tab) -> Unit)?) {
        val teaser = feedItemTeaser.teaser
        if (teaser is OverviewStatsTeaser) {
            binding.composeView.setContent {
                OverviewStatsComponent(teaser, onTabSelected)
            }
        } else if (teaser is GoalscorersStatsTeaser) {
            binding.composeView.setContent {
                GoalscorersStatsComponent(teaser)
            }
        }
    }

    /**
     * The composition strategy does not dispose on detach, so disposal happens here. The next
     * setContent then starts a new composition with fresh remembered state.
     */
    override fun onRecycled() {
        binding.composeView.disposeComposition()
    }

    companion object

}
