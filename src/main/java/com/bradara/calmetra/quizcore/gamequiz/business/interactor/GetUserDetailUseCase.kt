/*
 * Loads a game's quiz configuration and the current user's details at the same time on the IO
 * dispatcher, then merges them into one ResultQuizDetailsConfig. The user id is read from the
 * session cache before either request starts. The result is a success only when both repository
 * calls succeed; otherwise the first error found is returned as a failure.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl
import com.bradara.calmetra.quizcore.gamequiz.business.model.toComposeModel
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@ViewModelScoped
class GetUserDetailUseCase @Inject constructor(
    private val sessionCacheImpl: SessionCacheImpl,
    private val quizRepository: QuizRepository
) {

    suspend fun execute(gameId: String): UseCaseResult<ResultQuizDetailsConfig> {
        return withContext(Dispatchers.IO) {
            // A missing user id becomes an empty string and is still sent to getUserDetails, so
            // nothing stops here.
            val userGuiId = sessionCacheImpl.getUserId().orEmpty()

            // Both async blocks start before either await, so the two repository calls can overlap
            // inside withContext's scope.
            val quizDetailsDeferred = async {
                quizRepository.getQuizConfigDetails(gameId)
            }

            val userDetailsDeferred = async {
                quizRepository.getUserDetails(userGuiId, gameId)
            }

            val quizDetailsResult = quizDetailsDeferred.await()
            val userDetailsResult = userDetailsDeferred.await()

            when {
                // The quiz-config error is checked first, so if both calls fail, only the
                // quiz-config throwable is returned.
                quizDetailsResult is Resource.Error -> UseCaseResult.Failure(
                    quizDetailsResult.throwable
                )

                userDetailsResult is Resource.Error -> UseCaseResult.Failure(
                    userDetailsResult.throwable
                )

                quizDetailsResult is Resource.Success && userDetailsResult is Resource.Success -> {
                    val quizDetails = quizDetailsResult.data
                    // Only the user data goes through toComposeModel; the quiz details are passed
                    // through unchanged.
                    val userDetails = userDetailsResult.data.toComposeModel()

                    // Final result
                    val result = ResultQuizDetailsConfig(
                        userDetailsData = userDetails,
                        gameConfigData = quizDetails
                    )

                    UseCaseResult.Success(result)
                }

                else -> UseCaseResult.Failure(Throwable())
            }
        }
    }
}
