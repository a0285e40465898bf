package com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz

import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.OptionNodeModel
import com.google.gson.annotations.SerializedName

/**
 * A quiz question as the start-up and next-question calls answer it: the question and its media,
 * the options, the previous answer's result and the points, streak and booster counts so far.
 */
data class QuestionModelE(
    @SerializedName("quDes") val quDes: String?,
    @SerializedName("questionMediaType") val questionMediaType: String?,
    @SerializedName("questionMediaUrl") val questionMediaUrl: String?,
    @SerializedName("questionMediaUrls") val questionMediaUrls: List<String>?,
    @SerializedName("questionPlaceHolderImage") val questionPlaceHolderImage: String?,
    @SerializedName("mediaType") val mediaType: String?,
    @SerializedName("isCroppingApplied") val isCroppingApplied: Boolean?,
    @SerializedName("croppingPercentage") val croppingPercentage: Int?,
    @SerializedName("cropLocation") val cropLocation: String?,
    @SerializedName("optionNode") val optionNode: List<OptionNodeE>?,
    @SerializedName("lastQuAnsOpt") val lastQuAnsOpt: String?,
    @SerializedName("lastUserAnsFlag") val lastUserAnsFlag: Int?,
    @SerializedName("quTotCnt") val quTotCnt: Int?,
    @SerializedName("quPoint") val quPoint: Int?,
    @SerializedName("lastQuPoint") val lastQuPoint: Int?,
    @SerializedName("quId") val quId: Int?,
    @SerializedName("quAttemptId") val quAttemptId: Int?,
    @SerializedName("userAtpPt") val userAtpPt: Int?,
    @SerializedName("arrIscorrect") val arrIscorrect: List<Int>?,
    @SerializedName("lastStreakAct") val lastStreakAct: Int?,
    @SerializedName("streakBonusPoints") val streakBonusPoints: Int?,
    @SerializedName("userFiftyLifeCnt") val userFiftyLifeCnt: Int?,
    @SerializedName("userSneakLifeCnt") val userSneakLifeCnt: Int?,
)

/** One answer option: its key (what the player sends back), its text or media and its type. */
data class OptionNodeE(
    @SerializedName("option") val option: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("answerType") val answerType: Int?,
)

fun OptionNodeE.toDomain() = OptionNodeModel(option.orEmpty(), value.orEmpty(), answerType ?: 0)
