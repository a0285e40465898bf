/*
 * Holds two reusable composable lambdas that draw icons. One is a reset icon tinted ui06. The
 * other is a close icon tinted ui04 and drawn over a circular elevation01 background. Both pass
 * null content descriptions.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

object ComposableSingletonsPlayground {

    internal val `lambda$_288303536`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_reset),
            null,
            tint = Theme.colors.neutral.ui06
        )
    }

    /**
     * The background modifier paints behind the content, so the circle fills the icon's bounds
     * beneath the tinted glyph.
     */
    internal val `lambda$1375232611`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.gh_bracket_ic_close),
            null,
            Modifier.background(
                color = Theme.colors.elevation.elevation01,
                shape = CircleShape
            ),
            tint = Theme.colors.neutral.ui04
        )
    }
}
