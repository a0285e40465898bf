package com.bradara.calmetra.core.library.model

/**
 * Whether the host app lets notifications through at all, and the game's channels.
 */
data class NotificationsData(
    val isEnabled: Boolean,
    val channels: List<NotificationChannel>,
)
