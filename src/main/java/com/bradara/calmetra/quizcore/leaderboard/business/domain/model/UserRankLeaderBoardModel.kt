/*
 * Holds one quiz's leaderboard entry for the user as plain strings, counts and rank included, and
 * is Parcelable so it can travel inside a Bundle or Intent.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every field added there
 * is saved and restored automatically.
 */
@Parcelize
data class UserRankLeaderBoardModel(
    val quizId: String,
    val avatar: String,
    val title: String,
    val totalPlayer: String,
    val userRank: String,

    val iconUrl: String,
    val quiztypeid: String,
    val leaderboardtitle: String,
    val gaPageTitle: String,
    val gaPageName: String,
    val gaPageSubType: String,
    val leadImage: String

): Parcelable
