/*
 * Shows a player's statistics as a column of collapsible groups. PlayerStatsContent puts the key
 * stats group first and the disciplinary group last. Between them, the player's field position
 * decides which groups appear, in what order, and which one starts open. Each section wrapper
 * draws nothing when its stats are null; otherwise it hands off to CollapsibleStatsSection, which
 * draws a titled rounded card and reports each open or close through onExpandCollapseClick, keyed
 * by the group's title resource id. When all six groups are null, an empty-state message can
 * appear instead.
 */
package com.bradara.feature.playerpages.ui.stats

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.stats.common.models.cachedPrimaryResId
import com.bradara.feature.stats.common.ui.AttackingStatsContent
import com.bradara.feature.stats.common.ui.DefendingStatsContent
import com.bradara.feature.stats.common.ui.DisciplinaryStatsContent
import com.bradara.feature.stats.common.ui.DistributionStatsContent
import com.bradara.feature.stats.common.ui.GoalkeepingStatsContent

/**
 * This card is shared by all groups. groupNameResId is both the title string and the key passed to
 * onExpandCollapseClick, so the callback tells groups apart only by that id.
 */
@Composable
private fun CollapsibleStatsSection(
    @StringRes groupNameResId: Int,
    expand: Boolean,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // remember has no key here, so expand is read only on first composition. After that, isExpand
    // changes only through openStateChanged, even if the caller later passes a different expand.
    var isExpand by remember { mutableStateOf(expand) }
    // openStateChanged is remembered with the callback and the group id as keys. The same lambda
    // is reused across recompositions until one of them changes, and then a new one is built that
    // captures the new values.
    CollapsibleContentWithTitle(
        modifier = Modifier.clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
        title = stringResource(id = groupNameResId),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        initiallyExpanded = isExpand,
        titleStyle = UefaTheme.typography.l_130_SystemBold,
        // Keeps the local expanded state in sync and reports the change for this group
        openStateChanged = remember(onExpandCollapseClick, groupNameResId) {
            { expanded: Boolean ->
                isExpand = expanded
                onExpandCollapseClick(groupNameResId, expanded)
            }
        },
        content = { content() },
    )
}

/**
 * expand defaults to false, so this group starts collapsed unless a caller asks otherwise;
 * PlayerStatsContent opens it only for forwards.
 */
@Composable
fun AttackingStatsSection(
    stats: AttakingStats?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
    expand: Boolean = false
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = expand,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            // AttackingStatsContent(stats) returns a composable lambda, and the trailing () calls
            // it inside the card's content slot. The other stat groups below work the same way.
            AttackingStatsContent(stats)()
        }
    }
}

/**
 * Follows the same null check and collapsed default as the attacking section; PlayerStatsContent
 * opens it only for defenders.
 */
@Composable
fun DefendingStatsSection(
    stats: DefendingStats?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
    expand: Boolean = false
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = expand,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DefendingStatsContent(stats)()
        }
    }
}

/**
 * There is no expand parameter, so this group always starts collapsed.
 */
@Composable
fun DisciplinaryStatsSection(
    stats: DisciplinaryStats?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = false,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DisciplinaryStatsContent(stats)()
        }
    }
}

@Composable
fun DistributionStatsSection(
    stats: DistributionStats?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
    expand: Boolean = false
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = expand,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            DistributionStatsContent(stats)()
        }
    }
}

/**
 * expand has no default, so each caller must state it; the only caller here passes true for
 * goalkeepers.
 */
@Composable
fun GoalkeepingStatsSection(
    stats: GoalkeepingStats?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
    expand: Boolean
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = expand,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            GoalkeepingStatsContent(stats)()
        }
    }
}

/**
 * The key stats group always starts expanded. Its body is the PlayerKeyStats table, called
 * directly rather than through a returned lambda.
 */
@Composable
fun KeyStatsSection(
    stats: PlayerStats.KeyStats?,
    matchesOptions: List<PlayerStatsMatchOption>?,
    onClickMatchDropdowmItem: (() -> Unit)?,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
) {
    if (stats != null) {
        CollapsibleStatsSection(
            groupNameResId = stats.groupNameResId,
            expand = true,
            onExpandCollapseClick = onExpandCollapseClick,
        ) {
            PlayerKeyStats(stats)
        }
    }
}

/**
 * Sections are spaced by the theme's large spacing and centred horizontally. Every section shares
 * the same onExpandCollapseClick, and the group id it receives says which card changed.
 */
@Composable
fun PlayerStatsContent(
    stats: PlayerStats,
    matchesOptions: List<PlayerStatsMatchOption>? = null,
    onClickMatchDropdowmItem: (() -> Unit)? = null,
    onExpandCollapseClick: (Int, Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.l),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Key stats come first, whatever the field position.
        KeyStatsSection(
            stats = stats.keyStats,
            matchesOptions = matchesOptions,
            onClickMatchDropdowmItem = onClickMatchDropdowmItem,
            onExpandCollapseClick = onExpandCollapseClick,
        )

        // Each position branch shows three or four of the groups; exactly one of them is passed
        // expand = true, so the group most relevant to the position opens first.
        when (stats.fieldPosition) {
            // Only a goalkeeper shows goalkeeping stats, opened first, followed by collapsed
            // defending, distribution and attacking groups.
            PlayerFieldPosition.GOALKEEPER -> {
                GoalkeepingStatsSection(
                    stats = stats.goalkeepingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                    expand = true
                )
                DefendingStatsSection(
                    stats = stats.defendingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
                DistributionStatsSection(
                    stats = stats.distributionStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
                AttackingStatsSection(
                    stats = stats.attakingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
            }

            // Defenders start with defending opened, then distribution and attacking collapsed;
            // goalkeeping stats are not shown even when present.
            PlayerFieldPosition.DEFENDER -> {
                DefendingStatsSection(
                    stats = stats.defendingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                    expand = true
                )
                DistributionStatsSection(
                    stats = stats.distributionStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
                AttackingStatsSection(
                    stats = stats.attakingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
            }

            // Midfielders start with distribution opened, then attacking and defending collapsed.
            PlayerFieldPosition.MIDFIELDER -> {
                DistributionStatsSection(
                    stats = stats.distributionStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                    expand = true
                )
                AttackingStatsSection(
                    stats = stats.attakingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
                DefendingStatsSection(
                    stats = stats.defendingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
            }

            // Forwards start with attacking opened, then distribution and defending collapsed.
            PlayerFieldPosition.FORWARD -> {
                AttackingStatsSection(
                    stats = stats.attakingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                    expand = true
                )
                DistributionStatsSection(
                    stats = stats.distributionStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
                DefendingStatsSection(
                    stats = stats.defendingStats,
                    onExpandCollapseClick = onExpandCollapseClick,
                )
            }

            // With no position, only the key stats and disciplinary groups can appear; the
            // position groups are skipped even when they hold data.
            null -> {}
        }

        // Disciplinary comes last for every position and starts collapsed.
        DisciplinaryStatsSection(
            stats = stats.disciplinaryStats,
            onExpandCollapseClick = onExpandCollapseClick,
        )
        // Empty state only when no stats group is available at all
        when {
            // The test reads the six stats fields directly and ignores fieldPosition. So a player
            // with a null position and all groups null still reaches the empty state, and one
            // non-null group is enough to skip it.
            stats.keyStats == null &&
                stats.attakingStats == null &&
                stats.defendingStats == null &&
                stats.disciplinaryStats == null &&
                stats.distributionStats == null &&
                stats.goalkeepingStats == null -> {
                // If cachedPrimaryResId is null, nothing is drawn here. The column then ends after
                // the sections, and every section rendered nothing.
                cachedPrimaryResId?.let {
                    // The text is always the fixed no-stats string; only the icon comes from
                    // cachedPrimaryResId.
                    EmptyStateComponent(
                        textRes = R.string.core_lib_player_stat_no_stats_available,
                        iconRes = it
                    )
                }
            }
        }
    }
}
