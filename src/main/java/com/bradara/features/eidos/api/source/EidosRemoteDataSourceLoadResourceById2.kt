/*
 * Loads a content page by id as a ContentDataModel; a non-success response, a thrown exception or
 * a model of another type gives null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentDataModel

internal suspend fun EidosRemoteDataSource.loadResourceById(
    resourceId: String
): ContentDataModel? {
    // runCatching is inline, so the inner return null leaves this function directly.
    return runCatching {
        when (val response = api.getContentPageById(resourceId)) {
            is NetworkResponse.Success -> response.body.model as ContentDataModel
            else -> return null
        }
    }.getOrNull()
}
