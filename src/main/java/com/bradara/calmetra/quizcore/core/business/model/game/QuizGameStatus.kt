/*
 * Holds, in read-only properties, one quiz game's settings and display text: its title and type,
 * the media and daily flags, the difficulty levels with their default and timer, the countdown to
 * the next quiz, and the ga page labels.
 */
package com.bradara.calmetra.quizcore.core.business.model.game

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.overview.presentation.GameTypeEnum

/**
 * As a data class, its equality, hashCode and copy use every constructor property, so changing one
 * value means building a new instance with copy. The next-quiz countdown is held both as Int hours
 * and minutes and as nullable strings, and nothing here keeps the two in step.
 */
data class QuizGameStatus(
    val gameTitle: String,
    val isdisable: Boolean,
    val isDailyQuiz: Boolean,
    val quiztypeid: String,
    val gameTypeEnum: GameTypeEnum,
    val gaTitle: String,
    val isMediaQuiz : Boolean,
    val isDifficultyTimer : Boolean,
    val difficultyLevels: List<DifficultyLevel>,
    val defaultDifficulty:Int,
    val difficultyTimer: Int,
    val next_quiz_start_text: String,
    val next_quiz_start_hr_text: String,
    val next_quiz_start_min_text:String,
    val next_quiz_hr_left: Int,
    val next_quiz_min_left: Int,
    val isNextQuizTimerAvailable: Boolean,
    val str_next_quiz_hr_left: String?,
    val str_next_quiz_min_left: String?,
    val gaPageTitle: String,
    val gaPageName : String,
    val gaPageSubType: String
)
