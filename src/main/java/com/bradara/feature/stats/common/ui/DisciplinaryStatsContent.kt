/*
 * Wraps DisciplinaryStatsSection in composable lambdas so the section can be handed around as slot
 * content, with or without medium horizontal padding.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.DisciplinaryStats

public fun DisciplinaryStatsContent(stats: DisciplinaryStats): @Composable () -> Unit = {
    DisciplinaryStatsSection(stats)
}

public fun ContentWithPaddingDisciplinaryStats(stats: DisciplinaryStats): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        // The padding applies only to the left and right, so any vertical spacing is left to the
        // caller.
        DisciplinaryStatsSection(stats)
    }
}
