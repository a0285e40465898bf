/*
 * Fetches polls and submits votes through the remote API, copying results into the local data
 * source. List fetches request only the first page (offset 0, up to pageSize items). On a failed
 * response or an exception, they return an empty MetaResponseListPoll, so callers never see an
 * error.
 */
package com.bradara.feature.pollgames.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import com.bradara.feature.pollgames.api.source.PollGamesLocalDataSource
import com.bradara.feature.pollgames.api.source.PollGamesRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@Singleton
class PollGamesRepository @Inject constructor(
    val remoteDataSource: PollGamesRemoteDataSource,
    val localDataSource: PollGamesLocalDataSource,
    val ioCoroutineScope: CoroutineScope
) {

    suspend fun getCurrentPolls(competitionId: String, tags: List<String>, pageSize: Int): MetaResponseListPoll =
        try {
            val polls = remoteDataSource.api.getCurrentPolls(
                competitionId, types = null, subtypes = null, tags = tags, offset = 0, limit = pageSize
            )
            (if (polls is NetworkResponse.Success) polls.body else MetaResponseListPoll()).also {
                localDataSource.savePolls(it.data)
            }
        } catch (e: Exception) {
            Timber.d(e)
            MetaResponseListPoll()
        }

    suspend fun getPolls(
        competitionId: String,
        types: List<Poll.Type>,
        statuses: List<Poll.Status>,
        pageSize: Int
    ): MetaResponseListPoll =
        try {
            val polls = remoteDataSource.api.getPolls(competitionId, types, statuses, offset = 0, limit = pageSize)
            (if (polls is NetworkResponse.Success) polls.body else MetaResponseListPoll()).also {
                localDataSource.savePolls(it.data)
            }
        } catch (e: Exception) {
            Timber.d(e)
            MetaResponseListPoll()
        }

    /**
     * Unlike the list fetches, this has no try/catch, so exceptions reach the caller; any
     * non-success response becomes null.
     */
    suspend fun getPoll(pollId: String): Poll? =
        when (val response = remoteDataSource.api.getPoll(pollId)) {
            is NetworkResponse.Success -> response.body
            else -> null
        }

    suspend fun sendVote(pollId: String, pollVoteBody: PollVoteBody) {
        try {
            val response = remoteDataSource.api.submitVote(pollId, pollVoteBody)
            // The vote is stored locally, keyed by pollId with the body's nomineeId, only after
            // the server accepts it; failures are just logged.
            if (response.isSuccessful)
                localDataSource.saveVote(pollId, pollVoteBody.nomineeId)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
