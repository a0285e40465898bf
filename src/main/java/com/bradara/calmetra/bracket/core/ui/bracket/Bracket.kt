package com.bradara.calmetra.bracket.core.ui.bracket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Double height is narrowed to Float and read as dp, not pixels.
 */
@Composable
private fun AnimatedContentScope.spacerHeightContent(
    height: Double
) {
    Spacer(modifier = Modifier.height(height.toFloat().dp))
}

/**
 * Same body as spacerHeightContent.
 */
@Composable
private fun AnimatedContentScope.spacerHeightAltContent(
    height: Double
) {
    Spacer(modifier = Modifier.height(height.toFloat().dp))
}
