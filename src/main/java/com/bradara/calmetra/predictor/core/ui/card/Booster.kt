/*
 * Draws a booster emblem as a run of sibling elements: a themed 108 dp circle holding a glow image
 * with a tinted icon over it, then a tinted shadow icon, with fixed spacers around and between
 * them.
 */
package com.bradara.calmetra.predictor.core.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Booster() {
    // The function emits several siblings with no wrapping layout, so the caller's Column or Row
    // arranges them; Modifier.size sets width and height alike, so the gaps hold along either
    // axis.
    Spacer(Modifier.size(8.dp))
    Box(
        modifier = Modifier
            .size(108.dp)
            .background(
                Theme.colors.custom().booster,
                CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Box children are drawn in declaration order, so the untinted glow is painted first and
        // the icon tinted with boosterCompl sits on top, both centered in the circle.
        Image(
            painterResource(R.drawable.gh_predictor_card_booster_glow),
            null
        )
        Icon(
            painterResource(R.drawable.gh_predictor_card_booster),
            null,
            tint = Theme.colors.custom().boosterCompl
        )
    }
    Spacer(Modifier.size(10.dp))
    // The shadow comes after the 10 dp gap, outside the circle, and takes the card's main shadow
    // tint.
    Icon(
        painterResource(R.drawable.gh_predictor_card_booster_shadow),
        null,
        tint = Theme.colors.custom().cardMainShadowTint
    )
    Spacer(Modifier.size(22.dp))
}
