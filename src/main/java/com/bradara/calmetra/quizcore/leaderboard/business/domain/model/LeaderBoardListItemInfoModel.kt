/*
 * One leaderboard choice; its id, startDate and endDate strings match loadLeaderboardRankListV6's
 * arguments.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaderBoardListItemInfoModel(
    val id: String,
    val name: String,
    val endDate: String,
    val startDate: String
) : Parcelable
