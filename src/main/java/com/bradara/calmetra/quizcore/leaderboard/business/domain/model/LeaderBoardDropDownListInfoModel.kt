/*
 * Holds the leaderboard choices for a dropdown; @Parcelize generates Parcelable code so it fits in
 * a Bundle.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaderBoardDropDownListInfoModel(
    val leaderBoardListInfoModel: List<LeaderBoardListItemInfoModel>
): Parcelable
