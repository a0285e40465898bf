package com.bradara.feature.homefeed.data.repository.config

import com.bradara.euro2016.R

interface IHomeFeedRepositoryConfig {
    /**
     * Returns the ids that the home feed is built from (the app gives the followed teams' ids).
     */
    fun getFeedItems(): List<String>

    /**
     * The raw resource of the bundled example feed that the repository loads instead of the
     * remote feed when asked for local data.
     */
    fun getMock(): Int = R.raw.homefeed_example
}
