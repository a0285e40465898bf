/*
 * Holds a competition's season, phase and optional active round as a kotlinx-serializable value.
 */
package com.bradara.feature.common.api.competition.models

import kotlinx.serialization.Serializable

@Serializable
data class CompStructureModel(
    val competitionId: String,
    val seasonYear: String,
    val phase: String,
    val activeRoundId: String?,
)
