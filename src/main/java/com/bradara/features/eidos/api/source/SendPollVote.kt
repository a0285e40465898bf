/*
 * Posts a poll vote through the remote source's API. The poll, answer and node ids and the client
 * go into a PollVoteBody, together with a fixed first value.
 */
package com.bradara.features.eidos.api.source

import com.bradara.features.eidos.api.models.poll.vote.PollVoteBody

suspend fun sendPollVote(
    pollId: String,
    answerId: String,
    nodeId: String,
    client: String,
    dataSource: EidosRemoteDataSource,
) {
    // Failures are swallowed; the vote is fire-and-forget
    runCatching {
        dataSource.api.votePoll(
            PollVoteBody("api-uefa-com", pollId, answerId, nodeId, client),
        )
    }
}
