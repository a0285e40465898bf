/*
 * Hands storyteller content consumers the injected remote data source, exposed as a plain Java
 * field through @JvmField.
 */
package com.bradara.feature.storyteller.api.repository

import com.bradara.feature.storyteller.api.data.StorytellerContentRemoteDataSource
import javax.inject.Inject

class StorytellerContentRepository @Inject constructor(
    @JvmField val contentRemoteDataSource: StorytellerContentRemoteDataSource,
)
