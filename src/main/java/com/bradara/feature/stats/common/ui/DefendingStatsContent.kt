/*
 * Returns DefendingStatsSection as deferred composable content, either directly or inside a Box
 * with medium horizontal theme padding.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.DefendingStats

public fun DefendingStatsContent(stats: DefendingStats): @Composable () -> Unit = {
    DefendingStatsSection(stats)
}

/**
 * Calling this only captures stats; nothing is laid out until a caller invokes the returned
 * lambda.
 */
public fun ContentWithPaddingDefendingStats(stats: DefendingStats): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        DefendingStatsSection(stats)
    }
}
