/*
 * Holds one quiz's scored outcome, with per-question lists beside overall totals, as an immutable
 * value that Android can pass between components as a Parcelable.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.model.result

import android.os.Parcelable
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; only attemptAnswer,
 * questionIds and maxStreakValue may be omitted when constructing.
 */
@Parcelize
data class QuizScoredCard(
    val arrQtnStreak: List<Int>,
    val arrQtnNo: List<Int>,
    val maxAttemptNo: Int,
    val correctAnswerList: List<Int>,
    val attemptAnswer: List<SelectedAnswerTypeEnum> = emptyList(),
    val totalPoint: Int,
    val totalQuestion: Int,
    val userAttemptNo: Int,
    val rightAnswerCount: Int,
    val streakCount: Int,
    val userRank: Int,
    val outofscore: Int,
    val pctl: Int,
    val maxStreakValue: Int = -1,
    val questionIds: List<Int> = emptyList(),
) : Parcelable
