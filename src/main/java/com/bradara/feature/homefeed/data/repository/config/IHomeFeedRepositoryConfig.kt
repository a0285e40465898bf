package com.bradara.feature.homefeed.data.repository.config

interface IHomeFeedRepositoryConfig {
    /**
     * Returns the ids that the home feed is built from (the app gives the followed teams' ids).
     */
    fun getFeedItems(): List<String>
}
