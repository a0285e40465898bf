package com.bradara.calmetra.predictor.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.screens.predictions.Tooltip
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * A no-op composable to pass where a composable slot must be filled but nothing should be drawn.
 */
@Composable
internal fun emptyContent() {
}
@Composable
internal fun backspaceIcon() {
    // The null content description keeps this icon silent for accessibility services.
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_backspace),
        contentDescription = null,
        modifier = Modifier.size(28.dp)
    )
}
@Composable
internal fun snackbarTooltip(data: SnackbarData) {
    Tooltip(data)
}
@Composable
internal fun closeIcon() {
    // Drawn at a fixed 6 dp and tinted from the theme.
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_ic_close),
        contentDescription = null,
        tint = Theme.colors.neutral.ui04,
        modifier = Modifier.size(6.dp)
    )
}
