/*
 * Fetches an article's detail from a tag and a key combined into one request parameter, and
 * returns the model or null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel

internal suspend fun EidosRemoteDataSource.loadArticleByTag(
    tag: String,
    key: String,
): ArticleDetailModel? {
    return runCatching {
        // The tag and key go through EidosUrlParamBuilder, while the one-argument overload passes
        // the raw tag.
        val response = api.getArticleDetailByUrl(
            EidosUrlParamBuilder(tag, key).buildUpperParam()
        )

        if (response is NetworkResponse.Success) {
            response.body?.model
        } else {
            null
        }
    }.getOrNull()
}
