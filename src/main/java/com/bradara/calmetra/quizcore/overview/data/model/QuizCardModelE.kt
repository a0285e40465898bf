package com.bradara.calmetra.quizcore.overview.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel

data class QuizCardModelE(
    @SerializedName("description") val description: String?,
    @SerializedName("isdisable") val gameDisable: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("quiztype") val quizType: String?,
    @SerializedName("quiztypeid") val quiztypeid: String?,
    @SerializedName("bg_image") val bgImage: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("points") val points: Int?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("card_state") val card_state: Int?,
    @SerializedName("winner_name") val winnerName: String?,
    @SerializedName("show_winner") val show_winner: Int?,
    @SerializedName("quiz_start_date") val quiz_start_date: String?,
    @SerializedName("quiz_end_date") val quiz_end_date: String?,
    @SerializedName("gametype") val gametype: String?,
    @SerializedName("ga_title") val gaTitle: String?,
    @SerializedName("isMediaQuiz") val isMediaQuiz: Boolean?,
    @SerializedName("is_difficulty_applied")val isDifficultyApplied: Boolean?,
    @SerializedName("difficulty_levels")val difficultyLevels: List<DifficultyLevel>?,
    @SerializedName("default_difficulty_id")val defaultDifficulty: Int?,
    @SerializedName("difficulty_timer")val difficultyTimer: Int?,
    @SerializedName("GA_PageTitle") val gaPageTitle: String?,
    @SerializedName("GA_PageName")val gaPageName: String?,
    @SerializedName("GA_PageSubType")val gaPageSubType: String?,
    @SerializedName("order")val order:Int?,
)
