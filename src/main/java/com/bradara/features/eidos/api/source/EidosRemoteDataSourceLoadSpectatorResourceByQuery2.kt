package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.spectator.SpectatorContentData

internal suspend fun EidosRemoteDataSource.loadSpectatorResourceByQuery(
    query: String,
    code: String
): List<SpectatorContentData>? {
    return runCatching {
        // The query is lowercased, so its casing does not matter. Every argument except query and
        // code is fixed. Any failure or non-success response gives null.
        when (
            val response = api.searchSpectatorEvents(
                40,
                query.lowercase(),
                "CODE",
                null,
                null,
                null,
                code
            )
        ) {
            is NetworkResponse.Success -> response.body.result.map { it.nodeData as SpectatorContentData }
            else -> return null
        }
    }.getOrNull()
}
