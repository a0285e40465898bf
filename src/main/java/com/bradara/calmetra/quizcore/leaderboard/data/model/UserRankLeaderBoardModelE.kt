package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.google.gson.annotations.SerializedName

/**
 * One leaderboard the user takes part in, with the user's rank in it. Keys follow the ranking
 * answer's (quiztypeid, leaderboardtitle, lead_image, GA_*); every field is nullable because Gson
 * leaves a missing key as null.
 */
data class UserRankLeaderBoardModelE(
    @SerializedName("quizid") val quizid: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("totalplayer") val totalplayer: String?,
    @SerializedName("userrank") val userrank: String?,
    @SerializedName("iconurl") val iconurl: String?,
    @SerializedName("quiztypeid") val quiztypeid: String?,
    @SerializedName("leaderboardtitle") val leaderboardtitle: String?,
    @SerializedName("GA_PageTitle") val gaPageTitle: String?,
    @SerializedName("GA_PageName") val gaPageName: String?,
    @SerializedName("GA_PageSubType") val gaPageSubType: String?,
    @SerializedName("lead_image") val leadImage: String?,
)

/** Missing texts become "". */
fun UserRankLeaderBoardModelE.toDomain(): UserRankLeaderBoardModel = UserRankLeaderBoardModel(
    quizId = quizid.orEmpty(),
    avatar = avatar.orEmpty(),
    title = title.orEmpty(),
    totalPlayer = totalplayer.orEmpty(),
    userRank = userrank.orEmpty(),
    iconUrl = iconurl.orEmpty(),
    quiztypeid = quiztypeid.orEmpty(),
    leaderboardtitle = leaderboardtitle.orEmpty(),
    gaPageTitle = gaPageTitle.orEmpty(),
    gaPageName = gaPageName.orEmpty(),
    gaPageSubType = gaPageSubType.orEmpty(),
    leadImage = leadImage.orEmpty()
)
