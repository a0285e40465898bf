/*
 * Fetches a user's details for one game, reading the user id from the session cache. It queries
 * the repository with that id and the game id. The returned data is converted with toComposeModel
 * before it is wrapped in Success as GameDetails, and errors become Failure with their throwable.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamequiz.business.model.GameDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.toComposeModel
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class UserGameDetailsUseCase @Inject constructor(
    private val quizRepository: QuizRepository,
    private val sessionCache: SessionCache
) {
    suspend fun execute(gameId: String): UseCaseResult<GameDetails> {
        // When no user id is stored, an empty string is sent instead of stopping early.
        val userId = sessionCache.getUserId() ?: ""
        return when (val response = quizRepository.getUserDetails(userId, gameId)) {
            is Resource.Error -> UseCaseResult.Failure(response.throwable)
            is Resource.Success -> UseCaseResult.Success(data = response.data.toComposeModel())
        }
    }
}
