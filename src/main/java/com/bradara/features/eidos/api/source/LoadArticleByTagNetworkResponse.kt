/*
 * Returns the raw page response for a tag and leaves success and error handling to the caller.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.PageResponse

internal suspend fun EidosRemoteDataSource.loadArticleByTagNetworkResponse(tag: String)
        : NetworkResponse<PageResponse<ArticleDetailModel>, Unit>? {
    // Only thrown exceptions become null; error responses are returned unchanged.
    return runCatching {
        api.getArticlePageByUrl(tag)
    }.getOrNull()
}
