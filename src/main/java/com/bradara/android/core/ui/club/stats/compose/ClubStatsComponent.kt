/*
 * Renders a club's statistics as a vertical stack of collapsible sections, one for each non-null
 * stats group in ClubStats, in a fixed order, followed by an informative card. Each section holds
 * its own remembered expanded flag, which starts true. A toggle writes the new value to that flag
 * and then reports it, with the group's title resource id, to the caller. Only the goalscorers
 * section receives the player click callback.
 */
package com.bradara.android.core.ui.club.stats.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.informativecard.InformativeCardComponent
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.android.core.ui.club.stats.ClubStats
import com.bradara.android.core.ui.playerclubstats.attackingStats
import com.bradara.android.core.ui.playerclubstats.DefendingStats
import com.bradara.android.core.ui.playerclubstats.DisciplinaryStats
import com.bradara.android.core.ui.playerclubstats.DistributionStats
import com.bradara.android.core.ui.club.stats.GoalkeepingStats
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Null groups are skipped without a placeholder. If only keyStats and disciplinaryStats are set,
 * the column holds three children (two sections and the card), separated by two xs gaps.
 */
@Composable
fun ClubStatsComponent(
    stats: ClubStats,
    onPlayerClick: (playerId: Int) -> Unit,
    informativeCardData: InformativeCardData,
    onExpandCollapseClick: (isExpanded: Boolean, titleResId: Int) -> Unit
) {
    // spacedBy puts gaps only between emitted children, so skipped groups leave no empty space.
    Column(verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs)) {
        // The group is both the title source, through groupNameResId, and the content passed to
        // the inner composable.
        stats.keyStats?.let {
            // Remembered inside the let block, so the flag exists only while this group is
            // non-null. If the group turns null and later returns, the section starts expanded
            // again.
            var expandedState by remember { mutableStateOf(true) }
            // The same title, background and padding pattern repeats in every section below, so a
            // styling change must be applied to each block.
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        ClubKeyStatsComponent(it)
                    }
                }
            )
        }
        // The property name attakingStats is used as declared on ClubStats.
        stats.attakingStats?.let {
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        attackingStats(it)
                    }
                }
            )
        }
        // Same pattern as above, but this is the one section whose content receives a callback
        // from outside.
        stats.goalScorersStats?.let {
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        // onPlayerClick is passed through unchanged, so GoalscorersList decides
                        // which player id reaches the caller.
                        GoalscorersList(goalScorersStats = it, onClick = onPlayerClick)
                    }
                }
            )
        }
        // Named distributionStats instead of it, which keeps the call on the next lines apart from
        // the DistributionStats composable of the same name.
        stats.distributionStats?.let { distributionStats ->
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(distributionStats.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, distributionStats.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                       DistributionStats(distributionStats)
                    }
                }
            )
        }
        // Same pattern again, with the defending group as title source and content.
        stats.defendingStats?.let {
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        DefendingStats(it)
                    }
                }
            )
        }
        // GoalkeepingStats is imported from the club stats package, while the defending,
        // disciplinary and distribution composables come from playerclubstats.
        stats.goalkeepingStats?.let {
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        GoalkeepingStats(it)
                    }
                }
            )
        }
        // Last optional section, so it sits directly above the informative card.
        stats.disciplinaryStats?.let {
            var expandedState by remember { mutableStateOf(true) }
            CollapsibleContentWithTitle(
                title = stringResource(it.groupNameResId),
                backgroundColor = UefaTheme.colors.neutral.text01,
                expanded = expandedState,
                onExpandCollapseListener = { isExpanded ->
                    expandedState = isExpanded
                    onExpandCollapseClick(isExpanded, it.groupNameResId)
                }, child = {
                    Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s), contentAlignment = Alignment.TopStart) {
                        DisciplinaryStats(it)
                    }
                }
            )
        }
        // Always emitted, even when every stats group is null, so the column is never empty.
        InformativeCard(informativeCardData)
    }
}

/**
 * Wraps the card in padding so it lines up with the horizontal inset of the sections above.
 */
@Composable
fun InformativeCard(informativeCardData: InformativeCardData) {
    // Start and end use the same s inset as each section's content. The larger l bottom padding
    // leaves extra space below the last item of the column.
    Box(modifier = Modifier.padding(start = UefaTheme.sizes.spacing.s, top = UefaTheme.sizes.spacing.s, end = UefaTheme.sizes.spacing.s, bottom = UefaTheme.sizes.spacing.l), contentAlignment = Alignment.TopStart) {
        InformativeCardComponent(informativeCardData)
    }
}
