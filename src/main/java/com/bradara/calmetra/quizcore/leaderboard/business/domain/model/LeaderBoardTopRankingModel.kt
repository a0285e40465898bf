/*
 * Carries top ranking entries with quiz and leaderboard identifiers; quizId falls back to "0" when
 * omitted.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from constructor properties, so RankingModel must also
 * be parcelable.
 */
@Parcelize
data class LeaderBoardTopRankingModel(
    val quizId: String = "0",
    val leaderboardType: String,
    val userRankingList: List<RankingModel>,
    val quiztypeid: String,
    val leaderboardtitle:String
) : Parcelable
