/*
 * Returns every gallery search result for a language, competition and season as ContentData,
 * passing "Editorial" and "Season Best of" as fixed arguments.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentData

internal suspend fun IEidosApi.fetchGalleriesByCompetitionSectionSubTypeAndSeason(
    language: String,
    competitionId: String,
    seasonId: String
): List<ContentData>? {
    return try {
        this.searchGalleries(
            language,
            competitionId,
            "Editorial",
            "Season Best of",
            seasonId
        )
            .let { response ->
                (response as NetworkResponse.Success).body.result.map { it.nodeData as ContentData }
            }
    } catch (ex: Throwable) {
        // Null marks any exception, while an empty list means the search succeeded with no
        // results.
        null
    }
}
