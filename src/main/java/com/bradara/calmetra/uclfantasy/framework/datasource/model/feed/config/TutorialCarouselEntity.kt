package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The tutorial carousel of the config feed: its pages for each platform and user group, and the
 * badge texts by key.
 */
data class TutorialCarouselEntity(
    @SerializedName("android")
    val android: List<AndroidEntity>?,
    @SerializedName("ios")
    val ios: List<AndroidEntity>?,
    @SerializedName("welcomeOnboard")
    val welcomeOnboard: List<AndroidEntity>?,
    @SerializedName("playedLastSeason")
    val playedLastSeason: List<AndroidEntity>?,
    @SerializedName("missedLastSeason")
    val missedLastSeason: List<AndroidEntity>?,
    @SerializedName("firstSeason")
    val firstSeason: List<AndroidEntity>?,
    @SerializedName("userEarnBadges")
    val userEarnBadges: Map<String, String>?
)
