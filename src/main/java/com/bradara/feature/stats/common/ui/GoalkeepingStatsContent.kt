/*
 * Produces composable content for renderGoalkeeperStats, either unpadded or padded left and right
 * by the theme's medium spacing, for use where a slot lambda is expected.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.GoalkeepingStats

public fun GoalkeepingStatsContent(stats: GoalkeepingStats): @Composable () -> Unit = {
    renderGoalkeeperStats(stats)
}

/**
 * Each call builds a new lambda that captures the given stats.
 */
public fun ContentWithPaddingGoalkeepingStats(stats: GoalkeepingStats): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        renderGoalkeeperStats(stats)
    }
}
