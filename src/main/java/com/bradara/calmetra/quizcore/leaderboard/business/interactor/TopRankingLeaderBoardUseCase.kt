/*
 * Loads the top-ranking leaderboard list, choosing the guest or registered quiz repository call
 * from the first value of the session's guest flag. It then converts the Resource into a
 * UseCaseResult.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@ViewModelScoped
class TopRankingLeaderBoardUseCase @Inject constructor(
    private val quizRepository: QuizRepository,
    private val sessionCache: SessionCache
) {
    /**
     * The operator lets callers invoke the use case as a function. The flag is read again on each
     * call, so a change of guest status applies from the next call.
     */
    suspend operator fun invoke(): UseCaseResult<List<LeaderBoardTopRankingModel>> {
        // A missing guest flag counts as a registered user
        return when (val resource = if (sessionCache.getIsGuestUser().firstOrNull() != true) {
            quizRepository.getLeaderBoardTopRankingList()
        } else {
            quizRepository.getGuestUserLeaderBoardTopRankingList()
        }) {
            is Resource.Error -> UseCaseResult.Failure(resource.throwable)
            is Resource.Success -> UseCaseResult.Success(resource.data)
        }
    }
}
