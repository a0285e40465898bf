/*
 * Loads the start-up question for a quiz attempt. Execute forwards the game, game day, attempt and
 * question ids, the scheduled attempt count, the public flag and the related-content limit to the
 * quiz repository, in the order it receives them. A Resource.Error becomes Failure with its
 * throwable, and a Resource.Success becomes Success with the QuestionAnswerModel.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class StartUpGameUseCase @Inject constructor(
    private val quizRepository: QuizRepository
) {
    suspend fun execute(
        gameId: String,
        gameDayId: Int,
        attemptId: Int,
        questionId: Int,
        quizScheduleQuestionAttemptCount: Int,
        _isPublicEnable: Boolean,
        fetchRelatedContentLimit: Int,
    ): UseCaseResult<QuestionAnswerModel> {
        return when (val response = quizRepository.getQuizStartUpQuestion(
            gameId,
            gameDayId,
            attemptId,
            questionId,
            quizScheduleQuestionAttemptCount,
            _isPublicEnable,
            fetchRelatedContentLimit
        )) {
            is Resource.Error -> UseCaseResult.Failure(throwable = response.throwable)
            is Resource.Success -> UseCaseResult.Success(data = response.data)
        }
    }
}
