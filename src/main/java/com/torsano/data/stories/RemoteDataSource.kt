/*
 * Declares the two suspending fetches the story loader makes: a row of stories narrowed by
 * categories and user attributes, and the count of one category.
 */
package com.torsano.data.stories

import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.StoryRowDto

/**
 * Where the story loader fetches its stories and the stories' counts.
 */
internal interface RemoteDataSource {
    /**
     * The row is nullable, so each caller must handle a call that yields no row.
     */
    suspend fun fetchStories(
        loadMore: Boolean,
        categories: List<String>?,
        category1: String?,
        category2: String?,
        category3: String?,
        userAttributes: Map<String, String>,
        userId: String?,
    ): StoryRowDto?

    suspend fun fetchCount(
        category: String,
        userAttributes: Map<String, String>,
        userId: String?,
    ): CountDto
}
