/*
 * Returns the contentId of the first ARTICLE among the draw article search results for one
 * competition, season and section, or null if none matches.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentType

internal suspend fun IEidosApi.fetchDrawProceduresArticleId(
    competitionId: String,
    seasonId: String,
    sectionId: String
): String? {
    return try {
        this.searchDrawArticles(competitionId, seasonId, sectionId).let { response ->
            (response as NetworkResponse.Success).body.result
                .map { it.nodeData as ContentData }
                .firstOrNull { it.contentType == ContentType.ARTICLE }?.contentId
        }
    } catch (ex: Throwable) {
        // Also null on any exception; map casts every node first, so one node that isn't
        // ContentData fails the whole call.
        null
    }
}
