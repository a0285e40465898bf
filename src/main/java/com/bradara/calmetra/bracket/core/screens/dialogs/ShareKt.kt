/*
 * Draws the close icon from drawable resources, tinted with the theme's neutral text03 color and
 * given an empty content description.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun drawCloseIcon() {
    val theme = Theme
    // Icon(close)
    Icon(
        painterResource(R.drawable.gh_bracket_ic_close),
        contentDescription = "",
        tint = theme.colors.neutral.text03,
    )
}
