/*
 * Draws the cross drawable untinted with a "Close" description, the same graphic the other close
 * composables in this package use.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bradara.calmetra.quizcore.R

@Composable
internal fun PushNotificationsCloseImage() {
    Image(
        painter = painterResource(R.drawable.gh_quiz_ic_cross),
        contentDescription = "Close"
    )
}
