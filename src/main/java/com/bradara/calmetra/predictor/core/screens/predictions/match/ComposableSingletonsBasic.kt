/*
 * Supplies a stored composable lambda that passes each SnackbarData it receives straight to
 * Tooltip, for the basic match screen.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.screens.predictions.Tooltip

internal val basicSnackbarTooltip: @Composable (snackbarData: SnackbarData) -> Unit =
    { snackbarData: SnackbarData ->
        Tooltip(snackbarData)
    }
