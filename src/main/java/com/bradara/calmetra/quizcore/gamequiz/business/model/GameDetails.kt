/*
 * Carries one game's settings and the player's attempt counters as non-null values, with
 * userDetails as the only nullable field, in a form that can be passed as a Parcelable.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Flags such as isMatchday, resumeFlag and pointProFlg stay raw Ints; the mapper in GameDetailsKt
 * stores 0 for any that arrive missing.
 */
@Parcelize
data class GameDetails(
    val categoryID: Int,
    val gamedayId: Int,
    val maxTimePerQue: Int,
    val pointProFlg: Int,
    val sportID: Int,
    val totAttemptCnt: Int,
    val totLLCnt: Int,
    val totQtnGameCnt:Int,
    val quiztypeid: String,
    val userDetails: List<UserDetail>?,
    val atmptNo: Int,
    val fvtPlayer: Int,
    val isMatchday: Int,
    val pendAtmptid: Int,
    val resumeFlag: Int
) :Parcelable
