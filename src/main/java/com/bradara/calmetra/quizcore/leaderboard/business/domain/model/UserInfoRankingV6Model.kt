/*
 * Holds a player's ranking details for a quiz as a Parcelable value.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so each must be given.
 */
@Parcelize
data class UserInfoRankingV6Model(
    val quizId: String,
    val guid: String,
    val rank: Int,
    val isSelfRank: Boolean,
    val selfRank: Int,
    val level: Int,
    val trend: Int,
    val avatar: String,
    val fullName: String,
    val overallPoints: Int,
    val correctAccuracy: Int
): Parcelable
