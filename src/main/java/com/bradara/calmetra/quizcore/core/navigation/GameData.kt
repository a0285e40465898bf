/*
 * Holds one game's titles, ids, flags and difficulty settings as an immutable Parcelable value
 * that can travel in a Bundle.
 */
package com.bradara.calmetra.quizcore.core.navigation

import android.os.Parcelable
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so GameData() is a blank instance.
 */
@Parcelize
data class GameData(
    val gameTitle: String = "",
    val gameId: String = "",
    val gameType: String = "",
    val gaTitle: String = "",
    val isMediaQuiz: Boolean = false,
    val isDifficultyTimer: Boolean = false,
    val difficultyLevels: List<DifficultyLevel> = emptyList(),
    val defaultDifficulty: Int = 0,
    val difficultyTimer: Int = 0,
    val gaPageTitle: String = "",
    val gaPageName: String = "",
    val gaPageSubType: String = ""
) : Parcelable
