/*
 * Builds a tappable booster card with a title and a description on the left and the booster button
 * on the right. The card and the button both call the same onClick.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun CardBooster(onClick: () -> Unit) {
    val shape = Theme.shapes.l
    // Clipping before the background and the click keeps the rectangular fill and the touch
    // feedback inside the rounded shape. Padding comes last, so it falls inside the touch area.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(Theme.colors.elevation.elevation01, RectangleShape)
            .clickableThemed(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = stringResource(id = R.string.gh_predictor_card_booster_title), style = Theme.typography.MM)
            Text(
                text = stringResource(id = R.string.gh_predictor_card_booster_text),
                style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02)
            )
        }
        BoosterFab(onClick)
    }
}
