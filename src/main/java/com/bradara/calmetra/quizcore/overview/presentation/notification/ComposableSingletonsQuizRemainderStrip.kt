package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shows the strip with no-op click handlers
@Composable
internal fun QuizRemainderStripNoActions() {
    // Passes a plain Modifier, adding no size, padding or placement of its own.
    QuizRemainderStrip(
        Modifier,
        onNotificationTurnOn = {},
        removeNotificationCard = {}
    )
}
