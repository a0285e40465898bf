/*
 * Shows a card's point total in a pill whose color signals whether the card is live, then a pitch
 * using the first shadow variant and a trailing spacer. A null card is shown as 0 points and not
 * live.
 */
package com.bradara.calmetra.predictor.core.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Points(card: Card?, showOpenPredictionScreen: Boolean) {
    val resources = LocalResources.current
    // A null card or null points gives 0, which also decides the plural form picked below.
    val points = card?.points ?: 0

    Spacer(Modifier.size(8.dp))

    Box(
        modifier =
            Modifier
                .clip(Theme.shapes.m)
                .background(
                    color =
                        if (card?.getStatus(showOpenPredictionScreen) == Card.Status.LIVE) {
                            Theme.colors.support.support05
                        } else {
                            Theme.colors.neutral.ui06
                        },
                    shape = RectangleShape
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The number keeps the outer XL3B style while the space and plural word get XL2B. For
        // points = 5, the result is "5" in XL3B followed by a space and the plural text chosen for
        // quantity 5, both in XL2B.
        val text = buildAnnotatedString {
            append(points.toString())
            withStyle(Theme.typography.XL2B.toSpanStyle()) {
                append(" ")
                append(
                    resources.getQuantityString(R.plurals.gh_predictor_pts, points)
                )
            }
        }

        Text(text, style = Theme.typography.XL3B.copy(color = Theme.colors.neutral.text05))
    }

    // number = 1 makes Pitch use shadow_1.
    Pitch(number = 1)
    Spacer(Modifier.size(28.dp))
}
