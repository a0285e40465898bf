/*
 * Fetches one article's detail by tag and returns its model, or null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.ArticleDetailModel

internal suspend fun EidosRemoteDataSource.loadArticleByTag(
    tag: String,
): ArticleDetailModel? {
    // Thrown exceptions and non-success responses both end as null, so callers cannot tell them
    // apart.
    return runCatching {
        val response = api.getArticleDetailByUrl(tag)

        if (response is NetworkResponse.Success) {
            response.body?.model
        } else {
            null
        }
    }.getOrNull()
}
