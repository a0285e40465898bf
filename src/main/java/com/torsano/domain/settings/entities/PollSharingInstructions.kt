package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Share texts for a poll page, by what the poll shows.
 */
@Serializable
data class PollSharingInstructions(
    val default: String = "",
    val resultsOnly: String = "",
    val resultsLive: String = "",
    val resultsDeclare: String = "",
)
