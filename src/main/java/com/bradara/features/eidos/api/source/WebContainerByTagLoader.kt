/*
 * Fetches the web container page, passing the tag as the page url, and returns its model as a web
 * container model. A non-success response or any thrown exception, including a model of another
 * type, gives null.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.WebContainerModel

class WebContainerByTagLoader(private val dataSource: EidosRemoteDataSource, private val tag: String) {
    suspend fun load(): WebContainerModel? {
        return try {
            val response = dataSource.api.getWebContainerPageByUrl(tag)

            when (response) {
                is NetworkResponse.Success -> {
                    (response.body as PageResponse<*>).model as WebContainerModel
                }
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
