package com.bradara.feature.homefeed.data.repository.config

interface IHomeFeedRepositoryConfig {
    /**
     * Returns the locally configured items that the home feed is built from.
     */
    fun getFeedItems(): List<HomeFeedLocalItem>
}
