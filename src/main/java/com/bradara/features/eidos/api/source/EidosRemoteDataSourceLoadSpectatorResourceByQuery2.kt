package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.spectator.SpectatorContentData

internal suspend fun EidosRemoteDataSource.loadSpectatorResourceByQuery(
    language: String,
    resourceIdentifier: String
): List<SpectatorContentData>? {
    return runCatching {
        // The language is lowercased, so its casing does not matter. Every argument except language
        // and resourceIdentifier (the competition) is fixed. Any failure or non-success response
        // gives null.
        when (
            val response = api.searchSpectatorContent(
                40,
                language.lowercase(),
                "CODE",
                null,
                null,
                null,
                resourceIdentifier
            )
        ) {
            is NetworkResponse.Success -> response.body.result.map { it.nodeData as SpectatorContentData }
            else -> return null
        }
    }.getOrNull()
}
