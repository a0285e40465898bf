/*
 * Fetches the scored card for one user's quiz in a game. It forwards the ids and a guest-user
 * request body to the quiz repository. It then maps the repository's Resource to a UseCaseResult:
 * an error becomes Failure with the same throwable, and a success becomes Success with the data
 * unchanged.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Hilt gives the ViewModel component one shared instance of this use case.
 */
@ViewModelScoped
class QuizScoredCardUseCase @Inject constructor(
    private val quizRepository: QuizRepository
) {
    /**
     * No try/catch here, so only failures reported as Resource.Error become Failure.
     */
    suspend fun execute(
        gameId: String,
        quizId: String,
        userId: String,
        body: GuestUserRequest
    ): UseCaseResult<QuizScoredCard> {
        // Passed by position: game id, quiz id, user id and body, in the repository's order.
        return when (val response =
            quizRepository.getScoredCard(gameId, quizId, userId, body)) {
            is Resource.Error -> UseCaseResult.Failure(throwable = response.throwable)
            is Resource.Success -> UseCaseResult.Success(data = response.data)
        }
    }
}
