/*
 * Draws the booster floating action button with the theme's booster colours and a 16 dp rounded
 * shape, passing taps to onClick.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun BoosterFab(onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    val fabShadow = Theme.shadows.elevation02
    // The default and pressed elevation use the same shadow value, so the button neither rises nor
    // sinks when pressed.
    val defaultFabElevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = fabShadow,
        pressedElevation = fabShadow,
    )
    FloatingActionButton(
        onClick = onClick,
        shape = shape,
        containerColor = Theme.colors.custom().booster,
        contentColor = Theme.colors.custom().boosterCompl,
        elevation = defaultFabElevation,
        content = { boosterFabLabel() },
    )
}

