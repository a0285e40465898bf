/*
 * Carries one quiz's configuration as an immutable value that Android can write to a Parcel and
 * rebuild from one, so it can travel in Bundles or Intents.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each property type,
 * including Booster, must be one Parcelize can write; livequizstartdt alone may be null.
 */
@Parcelize
data class QuizConfigDetails(
    val booster: List<Booster>,
    val dayAttempts: Int,
    val endDate: String,
    val gameQuecount: Int,
    val isAnsshow: Int,
    val isBooster: Int,
    val isPublish: Int,
    val isQuesrepat: Int,
    val isTimer: Int,
    val livequizstartdt: Int?,
    val maxQuetime: Int,
    val quizVisability: String,
    val retType: Int,
    val startDate: String,
    val streak2Count: Int,
    val streak2Isactive: Int,
    val streak2Pt: Double,
    val streakCount: Int,
    val streakIsactive: Int,
    val streakPt: Int,
    val styleVar: String,
    val themeId: Int,
    val timeBonus: Int,
    val timeBonuspt: Int,
    val timeSpan: Int,
    val totBooster: Int,
    val totQues: Int,
    val quiztypeid: Int,
    val QuPoint: Int
): Parcelable
