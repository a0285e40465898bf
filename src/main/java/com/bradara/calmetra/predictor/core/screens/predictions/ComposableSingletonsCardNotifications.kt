/*
 * Keeps a reusable composable lambda that draws the close icon from drawable resources, tinted
 * with the theme's neutral text03 color so it follows the active theme.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

internal val cardNotificationCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gh_predictor_ic_close),
        contentDescription = "",
        tint = Theme.colors.neutral.text03
    )
}
