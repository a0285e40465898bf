/*
 * Renders a player's statistics as a vertical column of collapsible groups, one for each non-null
 * stats group, with an optional historical card between the key stats and the position-specific
 * groups. PlayerStatsScreenComponent is the entry point. It calls the per-group wrappers, and each
 * wrapper skips rendering when its group is null. Otherwise the wrapper hands the group's title
 * resource and content to CollapsibleStatsWithTitle. That helper holds the expanded flag locally
 * and passes each toggle, with the group's title resource id, to the caller's
 * onExpandCollapseClick. The order of the middle groups depends on the player's field position,
 * and the bottom shows either an informative card or an empty state.
 */
package com.bradara.android.core.ui.player.compose

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.fedex.HistoricalCardComponent
import com.bradara.android.core.component.ui.compose.fedex.HistoricalCardData
import com.bradara.android.core.component.ui.compose.informativecard.InformativeCard as InformativeCardComponent
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.ui.club.stats.AttakingStats
import com.bradara.android.core.ui.club.stats.DefendingStats
import com.bradara.android.core.ui.club.stats.DisciplinaryStats
import com.bradara.android.core.ui.club.stats.DistributionStats
import com.bradara.android.core.ui.club.stats.GoalkeepingStats
import com.bradara.android.core.ui.club.stats.PlayerStats
import com.bradara.android.core.ui.playerclubstats.StrokeIcon1Image
import com.bradara.android.core.ui.playerclubstats.attackingStats
import com.bradara.android.core.ui.playerclubstats.DefendingStats as DefendingStatsContent
import com.bradara.android.core.ui.playerclubstats.DisciplinaryStats as DisciplinaryStatsContent
import com.bradara.android.core.ui.playerclubstats.DistributionStats as DistributionStatsContent
import com.bradara.android.core.ui.club.stats.GoalkeepingStats as GoalkeepingStatsContent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun CollapsibleStatsWithTitle(
    @StringRes titleResId: Int,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
    content: @Composable () -> Unit,
) {
    // Each group starts expanded and keeps its own flag. Because remember ties the flag to this
    // call site, it survives recomposition but resets to true once the group leaves composition,
    // for example when its stats become null and come back.
    var isExpanded by remember {
        mutableStateOf(true)
    }

    // The local flag is updated before the callback runs. The title resource id is what tells the
    // listener which group was toggled, so two groups sharing a title id could not be told apart.
    CollapsibleContentWithTitle(
        title = stringResource(id = titleResId),
        backgroundColor = UefaTheme.colors.elevation.background,
        isExpanded = isExpanded,
        onExpandToggle = { expanded ->
            isExpanded = expanded
            onExpandCollapseClick(expanded, titleResId)
        },
        content = {
            Box(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
            ) {
                // The content gets only horizontal spacing m here. Any vertical spacing comes from
                // the content itself or from the surrounding Column.
                content()
            }
        },
    )
}

@Composable
@VisibleForTesting
internal fun InformativeCard(data: InformativeCardData) {
    // Padding is asymmetric: spacing m on start, top and end, but spacing l at the bottom, which
    // leaves more room beneath the card.
    Box(
        modifier =
            Modifier.padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m,
                bottom = UefaTheme.sizes.spacing.l,
            ),
    ) {
        InformativeCardComponent(data = data)
    }
}

@Composable
@VisibleForTesting
internal fun PlayerAttakingStatsComponent(
    stats: AttakingStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    // A null group emits nothing, so callers can pass nullable groups straight through without
    // checking. Each wrapper below repeats this shape.
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            // with(it) makes the group the receiver, so this is the same AttakingStats object as
            // it, and that object is what attackingStats receives.
            with(it) { attackingStats(stats = this) }
        }
    }
}

@Composable
@VisibleForTesting
internal fun PlayerDefendingStatsComponent(
    stats: DefendingStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DefendingStatsContent(stats = it)
        }
    }
}

@Composable
@VisibleForTesting
internal fun PlayerDisciplinaryStatsComponent(
    stats: DisciplinaryStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DisciplinaryStatsContent(stats = it)
        }
    }
}

@Composable
@VisibleForTesting
internal fun PlayerDistributionStatsComponent(
    stats: DistributionStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DistributionStatsContent(stats = it)
        }
    }
}

@Composable
@VisibleForTesting
internal fun PlayerGoalkeepingStatsComponent(
    stats: GoalkeepingStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            GoalkeepingStatsContent(stats = it)
        }
    }
}

@Composable
@VisibleForTesting
internal fun PlayerKeyStatsComponent(
    stats: PlayerStats.KeyStats?,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    stats?.let {
        CollapsibleStatsWithTitle(
            titleResId = it.groupNameResId,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            // Unlike the other wrappers, the key stats content is passed positionally to
            // PlayerKeyStats.
            PlayerKeyStats(it)
        }
    }
}

/**
 * onExpandCollapseClick receives the new expanded state and the title resource id of the group
 * that was toggled, for every group this screen renders.
 */
@Composable
fun PlayerStatsScreenComponent(
    stats: PlayerStats,
    informativeCardData: InformativeCardData,
    historicalCardData: List<HistoricalCardData>? = null,
    loadHistoryListener: (() -> Unit)? = null,
    onExpandCollapseClick: (Boolean, Int) -> Unit,
) {
    // Groups that are null emit no child, so the s spacing only separates children that are
    // actually laid out.
    Column(
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
    ) {
        // Key stats are always placed first, above the historical card and every other group.
        stats.keyStats
            .also {
                PlayerKeyStatsComponent(
                    stats = it,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
            }

        // The historical card appears whenever a list is passed, even an empty one. Its view-all
        // action invokes loadHistoryListener when one was given and does nothing otherwise.
        historicalCardData?.let {
            HistoricalCardComponent(
                modifier = Modifier,
                stats = it,
                viewAllListener = { loadHistoryListener?.invoke() },
            )
        }

        // The position selects both which groups appear and their order. A goalkeeper shows
        // goalkeeping, defending, distribution, then attacking. A defender shows defending,
        // distribution, then attacking. A midfielder shows distribution, attacking, then
        // defending. A forward shows attacking, distribution, then defending. Goalkeeping stats
        // are rendered only for goalkeepers.
        when (stats.fieldPosition) {
            PlayerFieldPosition.GOALKEEPER -> {
                stats.goalkeepingStats.also {
                    PlayerGoalkeepingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.defendingStats.also {
                    PlayerDefendingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.distributionStats.also {
                    PlayerDistributionStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.attakingStats.also {
                    PlayerAttakingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }
            }
            PlayerFieldPosition.DEFENDER -> {
                stats.defendingStats.also {
                    PlayerDefendingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.distributionStats.also {
                    PlayerDistributionStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.attakingStats.also {
                    PlayerAttakingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }
            }
            PlayerFieldPosition.MIDFIELDER -> {
                stats.distributionStats.also {
                    PlayerDistributionStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.attakingStats.also {
                    PlayerAttakingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.defendingStats.also {
                    PlayerDefendingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }
            }
            PlayerFieldPosition.FORWARD -> {
                stats.attakingStats.also {
                    PlayerAttakingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.distributionStats.also {
                    PlayerDistributionStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }

                stats.defendingStats.also {
                    PlayerDefendingStatsComponent(
                        stats = it,
                        onExpandCollapseClick = onExpandCollapseClick,
                    )
                }
            }
            // With a null position, or any value not listed above, no position group renders. In
            // that case only key stats, the historical card and disciplinary stats can appear.
            null -> {
            }
            else -> {
            }
        }

        // Disciplinary stats come last among the groups, whatever the position.
        stats.disciplinaryStats.also {
            PlayerDisciplinaryStatsComponent(
                stats = it,
                onExpandCollapseClick = onExpandCollapseClick,
            )
        }

        // This checks the six fields directly, not what the position branch actually drew. For
        // example, a midfielder whose only non-null group is goalkeepingStats renders no group
        // above, yet this condition is false, so the informative card shows instead of the empty
        // state.
        if (
            stats.keyStats == null &&
            stats.attakingStats == null &&
            stats.defendingStats == null &&
            stats.disciplinaryStats == null &&
            stats.distributionStats == null &&
            stats.goalkeepingStats == null
        ) {
            // The empty state requires both no stats groups and no history list. When history is
            // present but every group is null, only the historical card shows, with neither the
            // empty state nor the informative card. If StrokeIcon1Image is null, the empty state
            // is skipped as well.
            if (historicalCardData == null) {
                StrokeIcon1Image?.let {
                    EmptyStateComponent(
                        titleResId = R.string.core_lib_player_stat_no_stats_available,
                        imageResId = it,
                    )
                }
            }
        } else {
            // The informative card sits below the disciplinary group and appears whenever at least
            // one of the six groups is non-null, even if the position branch rendered nothing.
            InformativeCard(data = informativeCardData)
        }
    }
}
