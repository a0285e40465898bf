/*
 * Holds an unsupported post under JSON key "data", with an optional resourceId, tagged
 * PostType.UnSupported.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnSupportedPostsHolder(
        val resourceId: String? = null,
        @Json(name = "data")
        val post: UnSupportedPost,
): PostHolder(PostType.UnSupported, resourceId, post)
