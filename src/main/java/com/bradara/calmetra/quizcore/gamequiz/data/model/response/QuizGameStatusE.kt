package com.bradara.calmetra.quizcore.gamequiz.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A quiz's played status as its game details answer gives it (QuizGameStatus's fields). The keys
 * shared with the landing page's quiz cards take those cards' names; the rest take the domain
 * names. Every field is nullable because Gson leaves a missing key as null.
 */
data class QuizGameStatusE(
    @SerializedName("title") val gameTitle: String?,
    @SerializedName("isdisable") val isdisable: Int?,
    @SerializedName("isDailyQuiz") val isDailyQuiz: Boolean?,
    @SerializedName("quiztypeid") val quiztypeid: String?,
    @SerializedName("gametype") val gametype: String?,
    @SerializedName("ga_title") val gaTitle: String?,
    @SerializedName("isMediaQuiz") val isMediaQuiz: Boolean?,
    @SerializedName("is_difficulty_applied") val isDifficultyTimer: Boolean?,
    @SerializedName("difficulty_levels") val difficultyLevels: List<DifficultyLevel>?,
    @SerializedName("default_difficulty_id") val defaultDifficulty: Int?,
    @SerializedName("difficulty_timer") val difficultyTimer: Int?,
    @SerializedName("next_quiz_start_text") val next_quiz_start_text: String?,
    @SerializedName("next_quiz_start_hr_text") val next_quiz_start_hr_text: String?,
    @SerializedName("next_quiz_start_min_text") val next_quiz_start_min_text: String?,
    @SerializedName("next_quiz_hr_left") val next_quiz_hr_left: Int?,
    @SerializedName("next_quiz_min_left") val next_quiz_min_left: Int?,
    @SerializedName("isNextQuizTimerAvailable") val isNextQuizTimerAvailable: Boolean?,
    @SerializedName("GA_PageTitle") val gaPageTitle: String?,
    @SerializedName("GA_PageName") val gaPageName: String?,
    @SerializedName("GA_PageSubType") val gaPageSubType: String?,
)
