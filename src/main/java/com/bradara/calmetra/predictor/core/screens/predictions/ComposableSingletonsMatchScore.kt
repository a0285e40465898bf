/*
 * Provides a composable lambda that draws the localized perfect-score label taken from string
 * resources.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Copies the XSM typography with only its color changed to neutral text04, and pads the text by
 * 1.5 dp above and below.
 */
internal val perfectScoreLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.gh_predictor_match_score_perfect),
        modifier = Modifier.padding(vertical = 1.5.dp),
        style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text04)
    )
}
