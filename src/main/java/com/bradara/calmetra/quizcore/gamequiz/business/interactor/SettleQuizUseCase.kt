/*
 * Settles an unfinished quiz attempt through the quiz repository, using the given exit type. It
 * turns the repository's Resource into a UseCaseResult that carries an Int on success.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SettleQuizUseCase @Inject constructor(
    private val quizRepository: QuizRepository
) {
    suspend operator fun invoke(
        gameId: String,
        attemptId: Int,
        gameDayId: Int,
        exitType: SettleQuizStateTypeEnum
    ): UseCaseResult<Int> {
        // The repository call runs in a new coroutine on the IO dispatcher, and await suspends the
        // caller until its result arrives.
        return CoroutineScope(Dispatchers.IO).async {
            // The repository takes gameDayId before attemptId, the reverse of invoke's parameter
            // order; the exit type is sent as its type value.
            when (val result = quizRepository.settleUnFinishedQuiz(
                gameId,
                gameDayId,
                attemptId,
                exitType.type
            )) {
                is Resource.Error -> {
                    UseCaseResult.Failure(result.throwable)
                }

                is Resource.Success -> {
                    UseCaseResult.Success(data = result.data)
                }
            }
        }.await()
    }
}
