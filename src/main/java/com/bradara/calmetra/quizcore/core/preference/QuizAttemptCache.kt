package com.bradara.calmetra.quizcore.core.preference

import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import kotlinx.coroutines.flow.Flow

/**
 * The quizzes a guest has played and the active daily quiz, kept on the device.
 */
interface QuizAttemptCache {
    suspend fun getPlayedQuizGameId(): List<GuestUserPlayerGameRequest>

    val playerQuizGame: Flow<String?>

    fun isGivenQuizPlayed(gameId: String): Boolean

    suspend fun savePlayedQuizGame(quizId: String, position: Int, attemptId: String, isGuest: Boolean)

    suspend fun clearGamePlayData()

    suspend fun clearPlayedQuizGameData()

    suspend fun saveActiveDailyQuizDetails(attemptId: String, gameDayId: String, gameId: String)

    suspend fun getActiveDailyQuizDetails(): Map<String, String?>
}
