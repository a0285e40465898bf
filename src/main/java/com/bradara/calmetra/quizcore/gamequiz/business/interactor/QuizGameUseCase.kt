/*
 * Fetches a page of the question and answer bank by passing every argument, unchanged and in the
 * same order, to getQuestionAnswerBank. It then turns the repository's Resource into a
 * UseCaseResult with no other processing.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class QuizGameUseCase @Inject constructor(
    private val quizRepository: QuizRepository,
    private val sessionCache: SessionCache,
) {
    /**
     * The method adds no defaults or checks, so callers must supply valid values for every
     * argument, including page and size.
     */
    suspend fun execute(
        eventId: String,
        eventDetailsId: Int,
        bracketId: Int,
        matchId: Int,
        page: Int,
        size: Int,
        source: String,
        demo: Int,
        challenge: Int,
        matchStatus: Int,
        noOfRetry: Int,
        guestUserRequest: GuestUserRequest,
        isLogin: Boolean,
        bearerAccessToken: Int
    ): UseCaseResult<QuestionAnswerModel> {
        // Binding the repository result as the subject of when lets each branch read throwable or
        // data without casting.
        return when (
            val result =
                quizRepository.getQuestionAnswerBank(
                    eventId,
                    eventDetailsId,
                    bracketId,
                    matchId,
                    page,
                    size,
                    source,
                    demo,
                    challenge,
                    matchStatus,
                    noOfRetry,
                    guestUserRequest,
                    isLogin,
                    bearerAccessToken
                )
        ) {
            is Resource.Error -> {
                // The repository's throwable is passed on as it is, so callers see the original
                // error.
                UseCaseResult.Failure(result.throwable)
            }

            is Resource.Success -> {
                // Success returns the repository's QuestionAnswerModel unchanged.
                UseCaseResult.Success(result.data)
            }
        }
    }
}
