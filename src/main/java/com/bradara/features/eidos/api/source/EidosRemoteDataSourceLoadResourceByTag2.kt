/*
 * Loads a content page by URL tag and returns only the data of its ContentDataModel, or null on
 * any failure.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentDataModel

internal suspend fun EidosRemoteDataSource.loadResourceByTag(tag: String): ContentData? {
    // A failed cast or thrown exception becomes null here, so the safe call skips data.
    return runCatching {
        when (val response = api.getContentPageByUrl(tag)) {
            is NetworkResponse.Success -> response.body.model as ContentDataModel
            else -> return null
        }
    }.getOrNull()?.data
}
