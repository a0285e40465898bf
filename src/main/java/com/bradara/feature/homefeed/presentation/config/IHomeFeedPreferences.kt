package com.bradara.feature.homefeed.presentation.config

import com.bradara.android.core.data.AppPreferences

interface IHomeFeedPreferences {
    /** The app preferences that the competition info prompt reads and writes. */
    val appPreferences: AppPreferences

    fun hasFavouriteTeams(): Boolean
}
