package com.bradara.calmetra.quizcore.overview.business.domain.model

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.overview.presentation.GameTypeEnum
import java.util.Date

/**
 * A quiz card of the overview as QuizCardModelE.toDomain gives it: what the card shows, its
 * state code, its dates and the game it opens.
 */
data class QuizCardModel(
    val description: String,
    val gameDisable: Boolean,
    val id: String,
    val subTitle: String?,
    val title: String,
    val quizType: String,
    val quiztypeid: String,
    val bgImage: String,
    val cta: String,
    val points: Int,
    val rank: Int,
    val cardState: Int,
    val show_winner: Boolean,
    val winnerName: String,
    val quizStartDate: Date?,
    val quizEndDate: Date?,
    val gameType: GameTypeEnum,
    val gaTitle: String,
    val isMediaQuiz: Boolean,
    val isDifficultyApplied: Boolean,
    val difficultyLevels: List<DifficultyLevel>,
    val defaultDifficulty: Int,
    val difficultyTimer: Int,
    val gaPageTitle: String,
    val gaPageName: String,
    val gaPageSubType: String,
    val order: Int,
)
