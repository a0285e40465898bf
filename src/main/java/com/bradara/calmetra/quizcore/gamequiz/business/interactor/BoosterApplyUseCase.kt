package com.bradara.calmetra.quizcore.gamequiz.business.interactor

import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.business.model.BoosterTypeEnum
import com.bradara.calmetra.quizcore.core.business.utils.F1Throwable
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Maps a booster request onto the matching repository call, then turns the repository Resource
 * into a UseCaseResult.
 */
@ViewModelScoped
class BoosterApplyUseCase @Inject constructor(private val quizRepository: QuizRepository) {

    /**
     * Executes the booster application logic based on the provided booster type.
     *
     * Depending on the type of booster, this function delegates to the corresponding
     * repository method to apply either the 50:50 or VAR booster. If the type is unknown,
     * it returns a failure result with a generic error message.
     *
     * @param type The type of booster to apply (e.g., FIFTY_FIFTY or VAR).
     * @param varBoosterId The VAR booster ID (used only if type is VAR).
     * @param gameId The unique identifier of the game.
     * @param levelId The level ID associated with the question.
     * @param questionId The question identifier (used only if type is VAR).
     * @param questionNumber The question number within the level.
     * @param cumulativeCount The cumulative count sent with the booster request.
     * @param guestUserRequest User request data, used if the user is a guest.
     * @param isWithinSesRetry Whether the operation is within the session retry window.
     * @return A [UseCaseResult] containing a [BoosterApplyModel] on success or a [Throwable] on failure.
     */
    suspend fun execute(
        type: BoosterType?,
        varBoosterId: Int,
        gameId: String,
        levelId: Int,
        questionId: String,
        questionNumber: Int,
        cumulativeCount: Int,
        guestUserRequest: GuestUserRequest,
        isWithinSesRetry: Boolean,
    ): UseCaseResult<BoosterApplyModel> {
        // This when has no else branch, so it compiles only while Resource has just the Error and
        // Success cases; a new case must be handled here.
        return when (
            val result =
                when (type?.type) {
                    BoosterTypeEnum.FIFTY_FIFTY.type ->
                        quizRepository.applyFiftyFiftyBooster(
                            gameId,
                            levelId,
                            questionNumber,
                            cumulativeCount,
                            guestUserRequest,
                            isWithinSesRetry,
                        )

                    // Only the VAR path sends varBoosterId and questionId; the 50:50 path ignores
                    // both, so callers may pass any value for them there.
                    BoosterTypeEnum.VAR.type ->
                        quizRepository.applyVarBooster(
                            gameId,
                            varBoosterId,
                            levelId,
                            questionId,
                            questionNumber,
                            cumulativeCount,
                            guestUserRequest,
                            isWithinSesRetry,
                        )

                    else -> Resource.Error(F1Throwable(0, "Something went wrong"))
                }
        ) {
            is Resource.Error -> {
                // The throwable is passed on unchanged, including the code 0 error built above for
                // unknown types.
                UseCaseResult.Failure(result.throwable)
            }

            is Resource.Success -> {
                UseCaseResult.Success(result.data)
            }
        }
    }
}
