/*
 * Exposes renderDistributionStats as composable content in two forms: the plain call, and the same
 * call inside a horizontally padded Box.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.DistributionStats

/**
 * Only stats is captured here; the returned lambda must be invoked within composition to draw
 * anything.
 */
public fun DistributionStatsContent(stats: DistributionStats): @Composable () -> Unit = {
    renderDistributionStats(stats)
}

public fun ContentWithPaddingDistributionStats(stats: DistributionStats): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        renderDistributionStats(stats)
    }
}
