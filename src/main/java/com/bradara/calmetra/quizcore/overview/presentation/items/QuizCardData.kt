/*
 * Holds the text, state, scoring, difficulty and analytics values for one quiz game card as an
 * immutable data class. Every property has a default, so a card can be built from named arguments
 * only. With no arguments it is a live quiz card titled "Champions League Daily Quiz" with
 * showWinner set to true. Variants come from copy(), and Parcelable lets a card travel through a
 * Bundle.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items

import android.os.Parcelable
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.overview.business.domain.model.GameCardStateEnum
import com.bradara.calmetra.quizcore.overview.presentation.GameTypeEnum
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any property added here
 * is written and restored automatically. Each property's type, including DifficultyLevel and
 * TypeTrackingKey, must be one that Parcelize can write.
 */
@Parcelize
data class QuizCardData(
    val gameType: GameTypeEnum  =  GameTypeEnum.QUIZ,
    val quizType: String = "",
    val title: String = "Champions League Daily Quiz",
    val description: String = "",
    val subtitle: String? = null,
    val bgImage: String = "",
    val gameCardStateDateTime: String? = null,
    val gameStateText: String? = null,
    val gameDisable: Boolean = false,
    val gameAlreadyPlayed: Boolean = false,
    val prevGamePoint: Int = 0,
    val prevGameRank: Int = 0,
    val buttonText: String = "",
    val cta: String = "",
    val gameId: String = "",
    val isTryAsGuestEnable: Boolean = false,
    val cardState: GameCardStateEnum = GameCardStateEnum.LIVE,
    val winnerName: String = "",
    val showWinner: Boolean = true,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val typeTrackingKey: TypeTrackingKey = TypeTrackingKey("", ""),
    val gaTitle: String = "",
    val hideActionButton: Boolean = false,
    val isMediaQuiz: Boolean = false,
    val isDifficultyApplied: Boolean = false,
    val difficultyLevels: List<DifficultyLevel> = listOf(),
    val defaultDifficulty: Int = 0,
    val difficultyTimer: Int = 0,
    val gaPageName: String = "",
    val gaPageSubType: String = "",
    val gaPageTitle: String = ""
): Parcelable
