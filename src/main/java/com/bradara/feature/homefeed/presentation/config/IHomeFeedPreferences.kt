package com.bradara.feature.homefeed.presentation.config

interface IHomeFeedPreferences {
    fun hasFavouriteTeams(): Boolean
}
