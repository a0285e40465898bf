/*
 * Holds one leaderboard row as Gson reads it, with every field nullable, and maps it to the domain
 * RankingModel, turning nulls into empty strings or zero and the point total into text.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.RankingModel

data class RankingModelE(
  @field:SerializedName("guid")
  val guid: String?,
  @field:SerializedName("avatar")
  val avatarId: String?,
  @field:SerializedName("fullname")
  val fullName: String?,
  @field:SerializedName("level")
  val level: String?,
  @field:SerializedName("overallpoints")
  val overallPoints: Int?,
  @field:SerializedName("played")
  val played: Int?,
  @field:SerializedName("rank")
  val rank: Int?,
  @field:SerializedName("trend")
  val trend: Int?,
  @field:SerializedName("selfrank")
  val selfRank: Int?,
  @field:SerializedName("correctaccuracy")
  val correctPercentage: Int?
)

/**
 * Builds the avatar by putting 90 in place of {size} and dropping {ratio}, so
 * "a_{size}{ratio}.png" becomes "a_90.png"; isSelfRank compares guids with ==, so it is also true
 * when both currentGuid and guid are null.
 */
fun RankingModelE.toDomain(currentGuid: String?): RankingModel {
    return RankingModel(
      guid = this.guid.orEmpty(),
      avatarId = ((this.avatarId.orEmpty()).replace("{size}", "90", false).replace("{ratio}", "", false)),
      playerId = this.rank ?: 0,
      name = this.fullName.orEmpty(),
      playedGame = this.played ?: 0,
      totalPoint = (this.overallPoints ?: 0).toString(),
      rank = this.rank ?: 0,
      isSelfRank = currentGuid == this.guid,
      level = this.level ?: "",
      correctPercentage = this.correctPercentage ?: 0
  )
}
