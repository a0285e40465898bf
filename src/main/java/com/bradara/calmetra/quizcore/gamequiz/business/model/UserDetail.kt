/*
 * Immutable, non-null model of a user's quiz record, built from the response type by
 * toComposeModel.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDetail(
    val arrQtnCorrect: List<Int>,
    val arrQtnNo: List<Int>,
    val arrQtnStreak: List<Int>,
    val atmptNo: Int,
    val lLUsedCnt: Int,
    val pctl: Int,
    val pendAtmptid: Int,
    val resumeFlag: Int,
    val streakCnt: Int,
    val totPt: Int,
    val totQtnDelCnt: Int,
    val totQtnRAnsCnt: Int
) : Parcelable
