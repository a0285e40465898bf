/*
 * Searches video stories with the fixed value "Draw Replay" for a competition, season, section and
 * subtype, and returns the first VIDEO item, or null if none matches.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentType

internal suspend fun IEidosApi.fetchDrawVideoData(
    competitionId: String,
    seasonId: String,
    sectionId: String,
    subType: String
): ContentData? {
    return try {
        this.searchVideoStoriesByRound("Draw Replay", competitionId, seasonId, sectionId, subType).let { response ->
            (response as NetworkResponse.Success).body.result
                .map { it.nodeData as ContentData }
                .firstOrNull { it.contentType == ContentType.VIDEO }
        }
    } catch (ex: Throwable) {
        // Any exception, such as a non-success response failing the cast, also gives null.
        null
    }
}
