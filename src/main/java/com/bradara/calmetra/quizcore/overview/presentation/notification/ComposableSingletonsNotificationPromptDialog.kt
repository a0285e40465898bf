/*
 * Renders the cross drawable as a material3 Icon rather than an Image, so it is tinted with the
 * theme's neutral ui04 colour. It carries a "Close" label and has no click behaviour of its own.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun NotificationPromptCloseIcon() {
    Icon(
        painter = painterResource(R.drawable.gh_quiz_ic_cross),
        contentDescription = "Close",
        tint = Theme.colors.neutral.ui04,
        )
}
