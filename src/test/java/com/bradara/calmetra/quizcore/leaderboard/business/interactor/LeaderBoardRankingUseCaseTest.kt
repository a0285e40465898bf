/*
 * Checks how LeaderBoardRankingUseCase.invokeV6 chooses between the guest ranking list and the V6
 * ranking list by the session's guest flag, and how it wraps the repository's answer in a
 * UseCaseResult. The fake repository returns one fixed answer from both ranking calls and logs
 * each call with its arguments, so the test sees which endpoint ran and what it got. The fake
 * session only reports a guest flag.
 */
package com.bradara.calmetra.quizcore.leaderboard.business.interactor

import com.bradara.calmetra.quizcore.core.business.utils.NullDataException
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LeaderBoardRankingUseCaseTest {

    /**
     * An empty ranking model; it only needs to come back unchanged inside the result.
     */
    private val ranking = LeaderBoardRankingV6Model(
        emptyList(), 0, 0, "", 0, "", 0, "", "", "", "", "", "", ""
    )

    /**
     * answer is returned by both ranking fetches, and null stands for a repository with no answer.
     * The other lookups return null and leave no log entry.
     */
    private class Repository(val answer: Resource<LeaderBoardRankingV6Model>?) : LeaderBoardRepository {
        // One entry per ranking fetch, in call order, with its arguments joined by spaces.
        val calls = mutableListOf<String>()
        override suspend fun loadLeaderboardInfo(quizId: String): Resource<LeaderBoardDropDownListInfoModel>? = null
        override suspend fun fetchLeaderboardRankList(quizId: String, typeCount: Int) = answer
        override suspend fun fetchUserPlacedRankingList(userId: String, quizId: String, quizTypeId: String):
            Resource<List<UserInfoRankingV6Model>>? = null
        override suspend fun fetchLeagueList(): Resource<List<UserRankLeaderBoardModel>>? = null
        override suspend fun fetchGuestUserOverviewLeaderBoardList(): Resource<List<UserRankLeaderBoardModel>>? = null
        override suspend fun fetchLeaderboardRankListV6(quizId: String, typeCount: Int, leaderboardType: String, screenTitle: String) =
            answer.also { calls += "v6 $quizId $typeCount $leaderboardType $screenTitle" }
        override suspend fun fetchGuestUserRankingList(guestUserId: String) = answer.also { calls += "guest $guestUserId" }
    }

    /**
     * guest drives both the getIsGuestUser flow and isGuestUser, where null counts as not a guest.
     */
    private class Session(val guest: Boolean?) : SessionCache {
        override val activeSession: Flow<String?> = flowOf(null)
        override val userGuid: Flow<String?> = flowOf(null)
        override fun getIsGuestUser(): Flow<Boolean?> = flowOf(guest)
        override suspend fun saveSession(session: String) = Unit
        override suspend fun saveUserGuid(guid: String) = Unit
        override suspend fun saveIsGuestUser(isGuestUser: Boolean) = Unit
        override fun isGuestUser(): Boolean = guest == true
        override suspend fun clearSession() = Unit
        override suspend fun getUserId(): String? = null
    }

    @Test
    fun guestsGetTheGuestListAndOthersTheRankingForTheirPeriod() = runBlocking {
        val guestRepository = Repository(Resource.Success(ranking))
        // For a guest, the quiz id "7" is passed on as the guest id; the period 2, "s1" and "g1"
        // are not sent.
        val guestResult = LeaderBoardRankingUseCase(guestRepository, Session(true)).invokeV6("7", 2, "s1", "g1")
        // The repository's Success becomes UseCaseResult.Success holding the same model.
        assertEquals(UseCaseResult.Success(ranking), guestResult)
        assertEquals(listOf("guest 7"), guestRepository.calls)

        // A missing guest flag counts as a registered user.
        val userRepository = Repository(Resource.Success(ranking))
        // A registered user's call passes all four arguments, in order, to the V6 fetch.
        LeaderBoardRankingUseCase(userRepository, Session(null)).invokeV6("7", 2, "s1", "g1")
        assertEquals(listOf("v6 7 2 s1 g1"), userRepository.calls)
    }

    @Test
    fun noAnswerFromTheRepositoryIsAFailure() = runBlocking {
        // A null from the repository comes back as Failure(NullDataException) rather than as a
        // thrown exception.
        val result = LeaderBoardRankingUseCase(Repository(null), Session(false)).invokeV6("7", 2, "s1", "g1")
        assertEquals(UseCaseResult.Failure(NullDataException), result)
    }
}
