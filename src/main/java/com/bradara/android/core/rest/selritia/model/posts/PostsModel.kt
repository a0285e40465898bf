/*
 * Holds one loaded page of posts plus paging and timing values; only lastUpdatedAt has no default.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.bradara.features.eidos.api.models.BasePost

data class PostsModel(
    val postsList: List<BasePost> = ArrayList(),
    val hasNextPage: Boolean = false,
    val lastUpdatedAt: String,
    val currentTimeStamp: Long = 0L
)
