/*
 * Holds a shared composable lambda that draws the close icon from the bracket resources with no
 * content description. The icon sits on a circular background in the theme's elevation01 color and
 * is tinted with the neutral ui04 color.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

object ComposableSingletonsItemWrapper {

    internal val lambda: @Composable () -> Unit = {
        val ui04 = Theme.colors.neutral.ui04
        val elevation01 = Theme.colors.elevation.elevation01
        Icon(
            painterResource(R.drawable.gh_bracket_ic_close),
            contentDescription = null,
            modifier = Modifier.background(elevation01, CircleShape),
            tint = ui04
        )
    }
}
