/*
 * Turns leaderboard repository responses into UseCaseResult values for a view-model-scoped caller.
 * Both methods map the same way: Resource.Error becomes Failure carrying its throwable,
 * Resource.Success becomes Success carrying its data, and a null resource becomes
 * Failure(NullDataException). The ranking method first reads the session's guest flag and picks
 * between the full ranking fetch and a guest-only fetch.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.NullDataException
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

@ViewModelScoped
class LeaderBoardRankingUseCase @Inject constructor(
    private val leaderBoardRepository: LeaderBoardRepository,
    private val sessionCache: SessionCache
) {
   /**
    * The repository can hand back null here, and the null branch turns that into a
    * NullDataException failure rather than a crash.
    */
   suspend fun getLeaderboardInfo(leaderboardID: String): UseCaseResult<LeaderBoardDropDownListInfoModel> =
        when (val resource = leaderBoardRepository.loadLeaderboardInfo(leaderboardID)) {
            is Resource.Error -> UseCaseResult.Failure(resource.throwable)
            is Resource.Success -> UseCaseResult.Success(resource.data)
            null -> UseCaseResult.Failure(NullDataException)
        }

    /**
     * rankingType, seasonID and groupID only reach the repository on the registered path; a guest
     * request uses leaderboardId alone and ignores them.
     */
    suspend fun invokeV6(
        leaderboardId: String,
        rankingType: Int,
        seasonID: String,
        groupID: String,
    ): UseCaseResult<LeaderBoardRankingV6Model> {
        return when (
            // A missing guest flag counts as a registered user
            val resource = if (sessionCache.getIsGuestUser().firstOrNull() != true) {
                leaderBoardRepository.fetchLeaderboardRankListV6(leaderboardId, rankingType, seasonID, groupID)
            } else {
                leaderBoardRepository.fetchGuestUserRankingList(leaderboardId)
            }
        ) {
            is Resource.Error -> UseCaseResult.Failure(resource.throwable)
            is Resource.Success -> UseCaseResult.Success(resource.data)
            // Same null mapping as in getLeaderboardInfo, so callers see one failure type for
            // absent data from either branch.
            null -> UseCaseResult.Failure(NullDataException)
        }
    }
}
