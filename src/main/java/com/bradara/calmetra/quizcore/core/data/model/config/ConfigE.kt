/*
 * Holds a configuration payload that Gson deserializes, with each property tied to a JSON key
 * through @SerializedName. Every property is nullable, so a key missing from the JSON leaves that
 * property null, and callers must supply their own fallbacks. Nested values arrive as lists and
 * string-keyed maps of other model types.
 */
package com.bradara.calmetra.quizcore.core.data.model.config

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.core.data.model.entity.ScoreBoardResultMessageE

data class ConfigE(
    @SerializedName("baseDomain")
    val baseDomain: String?,
    @SerializedName("killSwitchAndroid")
    val killSwitch: Int?,
    @SerializedName("killSwitchWebURL")
    val killSwitchUrl: String?,
    @SerializedName("endpoints")
    val endpoints: Endpoints?,
    @SerializedName("mainTabItems")
    val mainTabItems: List<MainTabItemE>?,
    @SerializedName("pollingInterval")
    val pollingInterval: Int?,
    @SerializedName("imageVersion")
    val imageVersion: String?,
    @SerializedName("additionalTransfersDeduction")
    val additionalTransfersDeduction: Int?,
    @SerializedName("result-messages")
    val scoreBoardResultMessageList: List<ScoreBoardResultMessageE>?,
    @SerializedName("result-messages_by_attempt")
    val scoreBoardResultByAttemptMessageList: List<ScoreBoardResultMessageE>?,
    @SerializedName("confettiUrl")
    val confettiUrl: String?,
    @SerializedName("adBanner")
    val adBanner: Map<String, String>?,
    @SerializedName("socialShare")
    val socialShareModel: Map<String, SocialShareModelE>?,
    @SerializedName("socialShareGameSpecific")
    val socialShareGameSpecific: Map<String, SocialShareModelE>?,
    @SerializedName("leaderBoardPagingPerPage")
    val leaderBoardPagingPerPage: Int?,
    @SerializedName("leaderBoardPagingPerPageForGuest")
    val leaderBoardPagingPerPageForGuest: Int?,
    @SerializedName("leaderboardMaxPointLength")
    val leaderboardMaxPointLength: Int?,
    @SerializedName("leaderboardMaxRankLength")
    val leaderboardMaxRankLength: Int?,
    @SerializedName("pageTrackConstants")
    val packTrackConstant: Map<String, Map<String, String>>?,
    @SerializedName("landingPageItems")
    val landingPageItems: List<LandingPageItemModelE>?,
    @SerializedName("quizTypeTrackingKey")
    val quizTypeTrackingKey: Map<String, String>?,
    @SerializedName("dynamicQuizTypeTrackingKey")
    val dynamicQuizTypeTrackingKey: Map<String, TypeTrackingKeyE>?,
    @SerializedName("isShowNotificationCard")
    val isShowNotificationCard: Boolean?,
    @SerializedName("isShowKebabMenu")
    val isShowKebabMenu: Boolean?,
)
