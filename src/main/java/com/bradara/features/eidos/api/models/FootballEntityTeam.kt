/*
 * Holds a team as two required, non-null strings.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballEntityTeam(
    val teamId: String,
    val teamName: String,
)
