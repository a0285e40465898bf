/*
 * Models a posts response body with pagination, meta and a list of PostItem read from the items
 * key, which defaults to an empty list when absent.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.BasePost

@JsonClass(generateAdapter = true)
data class PostsResponse(
    val pagination: Pagination,
    val meta: Meta,
    @Json(name = "items") val items: List<PostItem> = emptyList()
) {
    /**
     * A placeholder BasePost whose isValid always returns true.
     */
    class LoadingFooter: BasePost() {
        override fun isValid(): Boolean {
            return true
        }
    }
}
