/*
 * Builds two composable lambdas around attackingStats, one bare and one padded horizontally, so
 * callers get slot content that composes only when invoked.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.AttakingStats

public fun AttackingStatsContent(stats: AttakingStats): @Composable () -> Unit = {
    attackingStats(stats)
}

/**
 * The theme spacing is read inside the lambda, so it is resolved at composition time rather than
 * when this factory is called.
 */
public fun ContentWithPaddingAttackingStats(stats: AttakingStats): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        attackingStats(stats)
    }
}
