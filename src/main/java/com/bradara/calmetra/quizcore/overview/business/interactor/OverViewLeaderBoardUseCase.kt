/*
 * Loads the overview leaderboard rows, choosing the guest list or the league list from the
 * session, and maps the repository's Resource into a UseCaseResult of success with the rows or
 * failure with a throwable.
 */
package com.bradara.calmetra.quizcore.overview.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.NullDataException
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Hilt keeps one instance per ViewModel, so every call from that ViewModel shares the same
 * repository and session cache.
 */
@ViewModelScoped
class OverViewLeaderBoardUseCase @Inject constructor(
    private val leaderBoardRepository: LeaderBoardRepository,
    private val sessionCache: SessionCache,
) {
    suspend operator fun invoke(): UseCaseResult<List<UserRankLeaderBoardModel>> {
        // Guest sessions read the guest overview list; every other session reads the league list,
        // and both results go through the same mapping below.
        val resource = if (sessionCache.isGuestUser()) {
            leaderBoardRepository.fetchGuestUserOverviewLeaderBoardList()
        } else leaderBoardRepository.fetchLeagueList()
        return when (resource) {
            is Resource.Error -> UseCaseResult.Failure(resource.throwable)
            is Resource.Success ->  UseCaseResult.Success(resource.data)
            // No answer at all counts as missing data.
            null -> UseCaseResult.Failure(NullDataException)
        }
    }
}
