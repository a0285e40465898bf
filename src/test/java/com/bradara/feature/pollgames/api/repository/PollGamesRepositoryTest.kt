/*
 * Checks that the poll repository keeps the chosen nominee in local storage only when the server
 * accepts the vote. A fake API answers submitVote with an empty success or a 500 error, depending
 * on a flag. Its three other calls throw UnsupportedOperationException. Each case builds its own
 * repository with its own preferences name, and then reads the local data source directly. The
 * scope runs on Dispatchers.Unconfined, so any coroutine the repository launches in it starts at
 * once on the test thread, up to its first suspension.
 */
package com.bradara.feature.pollgames.api.repository

import android.app.Application
import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider
import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.pollgames.api.source.PollGamesLocalDataSource
import com.bradara.feature.pollgames.api.source.PollGamesRemoteDataSource
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** A vote is remembered for its poll only once the server has accepted it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollGamesRepositoryTest {

    /**
     * accept alone decides the reply to submitVote. Response.success(null) is allowed because the
     * body type is Void, and the refusal is status 500 with an empty body.
     */
    private class VoteApi(private val accept: Boolean) : IPollGamesApi {
        override suspend fun getPolls(
            competitionId: String, types: List<Poll.Type>?, status: List<Poll.Status>?, offset: Int, limit: Int,
        ): NetworkResponse<MetaResponseListPoll, Unit> = throw UnsupportedOperationException()

        override suspend fun getPoll(poll: String): NetworkResponse<Poll, Unit> = throw UnsupportedOperationException()

        override suspend fun submitVote(poll: String, vote: PollVoteBody): Response<Void> =
            if (accept) Response.success(null) else Response.error(500, "".toResponseBody())

        override suspend fun getCurrentPolls(
            competitionId: String, types: List<Poll.Type>?, subtypes: List<Poll.SubType>?, tags: List<String>?,
            offset: Int, limit: Int,
        ): NetworkResponse<MetaResponseListPoll, Unit> = throw UnsupportedOperationException()
    }

    /**
     * Each case passes a different preferences name, so the refused case cannot read back the
     * nominee that the accepted case stored.
     */
    private fun repository(accept: Boolean, preferences: String) = PollGamesRepository(
        PollGamesRemoteDataSource(VoteApi(accept)),
        PollGamesLocalDataSource(RuntimeEnvironment.getApplication(), object : IPollgamesPreferencesProvider {
            override fun getPreferencesName() = preferences
        }),
        CoroutineScope(Dispatchers.Unconfined),
    )

    /**
     * The body's poll id "p1" matches the poll id given to sendVote, and the nominee id is the
     * value the test expects to read back.
     */
    private fun vote(nomineeId: String) = PollVoteBody("p1", nomineeId, "u1", "IDP", null, "android")

    @Test
    fun anAcceptedVoteIsRememberedForItsPollAndARefusedOneIsNot() = runBlocking {
        val accepted = repository(accept = true, preferences = "polls_accepted")
        accepted.sendVote("p1", vote("n2"))
        // The nominee is stored under the poll id passed to sendVote. A poll that was never voted
        // on, here "p2", gives null.
        assertEquals("n2", accepted.localDataSource.getCurrentActivePoll("p1"))
        assertNull(accepted.localDataSource.getCurrentActivePoll("p2"))

        val refused = repository(accept = false, preferences = "polls_refused")
        refused.sendVote("p1", vote("n3"))
        // After the 500 reply nothing is stored for "p1", even though the vote body is the same
        // apart from its nominee.
        assertNull(refused.localDataSource.getCurrentActivePoll("p1"))
    }
}
