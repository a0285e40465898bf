package com.bradara.calmetra.core.library.model

/**
 * A push channel of a game as the host app reports it: its id, its shown name and whether the
 * user has it switched on.
 */
data class NotificationChannel(
    val id: String,
    val name: String,
    val isEnabled: Boolean,
)
