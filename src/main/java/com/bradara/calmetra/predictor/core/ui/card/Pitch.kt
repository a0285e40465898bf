/*
 * Draws the pitch image supplied by the current theme's drawables, with a shadow icon laid over it
 * near its top; the number argument picks which of two shadow drawables is used.
 */
package com.bradara.calmetra.predictor.core.ui.card

import androidx.annotation.IntRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeDrawables
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Pitch(@IntRange number: Int = 2) {
    // The 8 dp top padding pushes the whole stack down, and TopCenter alignment anchors both
    // layers to the top middle of the Box.
    Box(modifier = Modifier.padding(top = 8.dp), contentAlignment = Alignment.TopCenter) {
        Image(
            painter = painterResource(themeDrawables().cardPitch),
            contentDescription = null
        )

        // Only number 1 selects shadow_1; the default 2 and any other value fall through to
        // shadow_2. Because the pitch image is declared first, the shadow draws over it, moved 19
        // dp down from the shared top edge and tinted with cardShadowOnPitchTint.
        Icon(
            painter =
                painterResource(
                    id = if (number == 1) {
                        R.drawable.gh_predictor_card_shadow_1
                    } else {
                        R.drawable.gh_predictor_card_shadow_2
                    }
                ),
            contentDescription = null,
            modifier = Modifier.offset(y = 19.dp),
            tint = Theme.colors.custom().cardShadowOnPitchTint
        )
    }
}
