/*
 * Holds the leaderboard ranking payload as parsed by Gson, with each property bound to its JSON
 * key through @SerializedName.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every scalar property is a nullable var defaulting to null, and the user list defaults to an
 * empty ArrayList. Some keys differ from the property names, such as lead_image for leadImage.
 */
data class LeaderBoardRankingV6ModelE(
    @SerializedName("userInfo")
    var userInfoRankingV6ModelE: ArrayList<UserInfoRankingV6ModelE> = ArrayList(),

    @SerializedName("maxoffset")
    var maxoffset: Int? = null,

    @SerializedName("quiztypeid")
    var quiztypeid: Int? = null,

    @SerializedName("leaderboardtype")
    var leaderboardtype: String? = null,

    @SerializedName("totalplayer")
    var totalplayer: Int? = null,

    @SerializedName("leaderboardtitle")
    var leaderboardtitle: String? = null,


    @SerializedName("lead_image")
    var leadImage: String? = null,

    @SerializedName("ga_title")
    var gaTitle: String? = null,

    @SerializedName("gametype")
    var gametype: String? = null,

    @SerializedName("GA_PageTitle")
    var GAPageTitle: String? = null,

    @SerializedName("GA_PageName")
    var GAPageName: String? = null,

    @SerializedName("GA_PageSubType")
    var GAPageSubType: String? = null
)
