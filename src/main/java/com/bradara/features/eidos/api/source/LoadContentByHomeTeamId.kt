/*
 * Lists the node data of a team's content in one section and language, or null on any failure.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData

internal suspend fun EidosRemoteDataSource.loadContentByHomeTeamId(
    teamId: String,
    section: String,
    language: String,
): List<ContentData>? = runCatching {
    // The team's hospitality stories in the given section.
    val response = api.searchArticlesByTeam(
        teamId = teamId,
        language = language,
        section = section,
        storyType = "Spectator/Hospitality"
    )
    if (response is NetworkResponse.Success) {
        // Every result is mapped in the response's order, so the list may be empty, while an
        // absent result list gives null.
        response.body?.result?.map { it.nodeData }
    } else {
        null
    }
}.getOrNull()
