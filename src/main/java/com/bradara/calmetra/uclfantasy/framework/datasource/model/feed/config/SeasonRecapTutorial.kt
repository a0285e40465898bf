/*
 * Holds season recap and tutorial options that Gson reads from the feed config: lists of tutorial
 * steps, button flags, and image and link strings.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves a list empty and any other field null,
 * and a null flag is distinct from an explicit false.
 */
data class SeasonRecapTutorial (
    @SerializedName("playedLastSeasonUserTutorial")
    var playedLastSeasonUserTutorial: List<String> = emptyList(),
    @SerializedName("isTransferNotificationBtnEnable") var isTransferNotificationBtnEnable: Boolean? = null,
    @SerializedName("isSubsNotificationBtnEnable") var isSubsNotificationBtnEnable: Boolean? = null,
    @SerializedName("isClubRejoinLeagueBtnEnable") var isClubRejoinLeagueBtnEnable: Boolean? = null,
    @SerializedName("isCloseRecapBtnEnable") var isCloseRecapBtnEnable: Boolean? = null,
    @SerializedName("uclFantasySeasonTrophyImage") var uclFantasySeasonTrophyImage: String? = null,
    @SerializedName("userSeasonRecapImage") var userSeasonRecapImage: String? = null,
    @SerializedName("firstSeasonUserTutorial") var firstSeasonUserTutorial: List<FirstSeasonUserTutorial> = emptyList(),
    @SerializedName("userSeasonRecapURL") var userSeasonRecapURL: String? = null

)
