/*
 * Loads a spectator page by URL as a SpectatorContentListModel, returning null on a non-success
 * response, an exception or another model type.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListModel

internal suspend fun EidosRemoteDataSource.loadSpectatorContentListByUrl(
    url: String
): SpectatorContentListModel? {
    return runCatching {
        when (val response = api.getSpectatorPageByUrl(url)) {
            is NetworkResponse.Success -> response.body.model as SpectatorContentListModel
            else -> return null
        }
    }.getOrNull()
}
