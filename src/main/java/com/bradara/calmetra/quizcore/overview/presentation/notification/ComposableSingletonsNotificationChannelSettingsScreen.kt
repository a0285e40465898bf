/*
 * Draws the cross drawable untinted with a "Close" accessibility label. It has no click handling,
 * so any dismiss action must come from its caller.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.quizcore.R

@Composable
internal fun NotificationChannelSettingsCloseImage() {
    Image(
        painter = painterResource(R.drawable.gh_quiz_ic_cross),
        contentDescription = "Close"
    )
}
