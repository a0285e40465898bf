/*
 * Groups four nullable strings, and teamIds is a single String, not a list.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class UpcomingMatchesModel(
    val competitionId: String?,
    val phase: String?,
    val season: String?,
    val teamIds: String?
) {
    companion object
}
