/*
 * Holds a user's ranking entry as Gson reads it, with every field nullable, and maps it to
 * UserInfoRankingV6Model, swapping each null for an empty string or zero so every domain field
 * gets a value.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model

/**
 * Every property defaults to null, so the class can also be built with no arguments, and a key
 * missing from the JSON stays null.
 */
data class UserInfoRankingV6ModelE(
  @field:SerializedName("quizid")
  var quizid: String? = null,
  @field:SerializedName("guid")
  var guid: String? = null,
  @field:SerializedName("rank")
  var rank: Int? = null,
  @field:SerializedName("selfrank")
  var selfrank: Int? = null,
  @field:SerializedName("level")
  var level: Int? = null,
  @field:SerializedName("trend")
  var trend: Int? = null,
  @field:SerializedName("avatar")
  var avatar: String? = null,
  @field:SerializedName("fullname")
  var fullname: String? = null,
  @field:SerializedName("overallpoints")
  var overallpoints: Int? = null,
  @field:SerializedName("correctaccuracy")
  var correctaccuracy: Int? = null
)

/**
 * isSelfRank is guid equality with currentGuid, true when both are null; unlike the RankingModelE
 * mapping, level stays an Int and the avatar string passes through unchanged.
 */
fun UserInfoRankingV6ModelE.toDomain(currentGuid: String?): UserInfoRankingV6Model {
  return UserInfoRankingV6Model(
      quizId = this.quizid ?: "",
      guid = this.guid ?: "",
      rank = this.rank ?: 0,
      isSelfRank = currentGuid == this.guid,
      selfRank = this.selfrank ?: 0,
      level = this.level ?: 0,
      trend = this.trend ?: 0,
      avatar = this.avatar ?: "",
      fullName = this.fullname ?: "",
      overallPoints = this.overallpoints ?: 0,
      correctAccuracy = this.correctaccuracy ?: 0
  )
}
