/*
 * Serializable pairing of a match id with the spectator tags held for it.
 */
package com.bradara.android.core.helper

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesTicketData(
    val matchId: String,
    val spectatorTags: List<String>,
)
