/*
 * Holds one quiz configuration read from a JSON response by Gson, which matches each JSON key in
 * @SerializedName to its Kotlin property. Renaming a property leaves parsing intact, but changing
 * an annotation string stops that key from being read. The booster array is parsed into a list of
 * BoosterE.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, which matches Gson leaving any key absent from the JSON as null,
 * since it sets fields reflectively. streak2Pt is the one Double field, so a fractional value
 * parses there, while the same value in an Int field such as streakPt makes Gson throw.
 */
data class QuizConfigDetailsE(

    @SerializedName("booster")
    val boosterE: List<BoosterE>?,
    @SerializedName("dayAttempts")
    val dayAttempts: Int?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("gameQuecount")
    val gameQuecount: Int?,
    @SerializedName("isAnsshow")
    val isAnsshow: Int?,
    @SerializedName("isBooster")
    val isBooster: Int?,
    @SerializedName("isPublish")
    val isPublish: Int?,
    @SerializedName("isQuesrepat")
    val isQuesrepat: Int?,
    @SerializedName("isTimer")
    val isTimer: Int?,
    @SerializedName("livequizstartdt")
    val livequizstartdt: Int?,
    @SerializedName("maxQuetime")
    val maxQuetime: Int?,
    @SerializedName("quizVisability")
    val quizVisability: String?,
    @SerializedName("retType")
    val retType: Int?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("streak2Count")
    val streak2Count: Int?,
    @SerializedName("streak2Isactive")
    val streak2Isactive: Int?,
    @SerializedName("streak2Pt")
    val streak2Pt: Double?,
    @SerializedName("streakCount")
    val streakCount: Int?,
    @SerializedName("streakIsactive")
    val streakIsactive: Int?,
    @SerializedName("streakPt")
    val streakPt: Int?,
    @SerializedName("styleVar")
    val styleVar: String?,
    @SerializedName("themeId")
    val themeId: Int?,
    @SerializedName("timeBonus")
    val timeBonus: Int?,
    @SerializedName("timeBonuspt")
    val timeBonuspt: Int?,
    @SerializedName("timeSpan")
    val timeSpan: Int?,
    @SerializedName("totBooster")
    val totBooster: Int?,
    @SerializedName("totQues")
    val totQues: Int?,
    @SerializedName("quiztypeid")
    val quiztypeid: Int?,
    @SerializedName("QuPoint")
    val QuPoint: Int?,
)
