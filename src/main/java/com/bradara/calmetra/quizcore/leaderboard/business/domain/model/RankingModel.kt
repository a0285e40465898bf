/*
 * Holds one leaderboard entry as a Parcelable value that Android can pass between components.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only guid and avatarId may be omitted by callers; every other field is required.
 */
@Parcelize
data class RankingModel(
    val guid: String = "12121",
    val avatarId: String = "",
    val playerId: Int,
    val name: String,
    val playedGame: Int,
    val totalPoint: String,
    val rank: Int,
    val isSelfRank: Boolean,
    val level: String,
    val correctPercentage: Int
) : Parcelable
