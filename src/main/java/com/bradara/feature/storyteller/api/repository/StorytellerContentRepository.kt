package com.bradara.feature.storyteller.api.repository

import com.bradara.feature.storyteller.api.data.StorytellerContentRemoteDataSource

class StorytellerContentRepository(
    @JvmField val contentRemoteDataSource: StorytellerContentRemoteDataSource,
)
