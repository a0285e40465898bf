/*
 * Draws the PotM badge: a circle filled with the theme's support05 color, with a tinted PotM icon
 * centred inside it. The PotMSize value sets the circle diameter, the icon size and the background
 * opacity, and nothing else changes between sizes.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PotM(
    modifier: Modifier = Modifier,
    size: PotMSize = PotMSize.SMALL,
) {
    // Circle diameter in dp for each size. For example, SMALL gives a 15dp circle.
    val boxSize = when (size) {
        PotMSize.XSMALL -> 12
        PotMSize.SMALL -> 15
        PotMSize.NORMAL -> 20
        PotMSize.BIG -> 52
    }
    // The icon fills about 55% of the circle for the three smaller sizes (11/20 for NORMAL), but
    // only about 38% for BIG (20/52).
    val iconSize = when (size) {
        PotMSize.XSMALL -> 6.6f
        PotMSize.SMALL -> 8.3f
        PotMSize.NORMAL -> 11f
        PotMSize.BIG -> 20f
    }
    // Only BIG gets a slightly translucent background, at 90% alpha. All other sizes are fully
    // opaque.
    val backgroundColor = Theme.colors.support.support05.let { color ->
        color.copy(alpha = if (size == PotMSize.BIG) 0.9f else 1f)
    }
    Box(
        modifier = modifier
            .size(boxSize.dp)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.gh_predictor_ic_potm),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = Theme.colors.neutral.text05,
        )
    }
}
