/*
 * Keeps poll data in PollStore and refreshes or changes it for callers. loadDetails emits the
 * stored record, then fetches the remote poll, carries over the locally remembered vote and saves
 * the result. vote sends the choice in a background coroutine and updates the stored counts right
 * away without waiting for it.
 */
package com.bradara.features.eidos.api.repository.polls

import com.bradara.features.eidos.api.source.loadPollDetails
import com.bradara.features.eidos.api.source.sendPollVote
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PollService @Inject constructor(
        private val pollStore: PollStore,
        private val eidosRepository: EidosRepository,
        private val ioCoroutineScope: CoroutineScope
) {

    /**
     * Sent as the client field of every vote request.
     */
    var uuid: String = ""

    // Emits the cached poll first, then the refreshed poll if the remote call succeeds
    fun loadDetails(nodeId: String): Flow<StoredPollData> = flow {
        pollStore.findByNodeId(nodeId)?.let { emit(it) }

        // Any exception from the fetch or the save is swallowed, so a failed refresh just ends the
        // flow after the cached emission.
        kotlin.runCatching {
            eidosRepository.remoteDataSource.loadPollDetails(nodeId)
                    ?.let { pollItem ->
                        val pollId = pollItem.pollId
                        val answerItems= pollItem.answers

                        val storedPollData = pollStore.findByPollId(pollId)

                        // Keeps the stored vote only if its id is still among the fresh answers;
                        // e.g. stored vote a2 with remote answers a1, a3 gives null.
                        val votedAnswerId = answerItems.firstOrNull { it.id == storedPollData?.votedAnswerId }?.id

                        val storedAnswerData = answerItems.map { StoredAnswerData(it.id, it.text, it.votes) }
                        val pollData = StoredPollData(
                                pollId = pollId,
                                nodeId = pollItem.nodeId,
                                question = pollItem.question,
                                votedAnswerId = votedAnswerId,
                                answers = storedAnswerData,
                                totalVotes = pollItem.totalVotes
                        )
                        pollStore.save(pollData)
                        pollData
                    }
        }
                .getOrNull()
                ?.let { emit(it) }
    }

    fun vote(pollId: String, nodeId:String, userAnswerId: String): StoredPollData? {

        // Launched before the cache lookup, so the vote is sent even when no stored poll exists
        // and null is returned.
        ioCoroutineScope.launch {
            sendPollVote(
                pollId = pollId,
                answerId = userAnswerId,
                nodeId = nodeId,
                client = uuid,
                dataSource = eidosRepository.remoteDataSource,
            )

        }

        val storedPollData = pollStore.findByPollId(pollId) ?: return null

        // Adds one to the chosen answer only; e.g. votes [3, 5] with the second chosen become [3,
        // 6], and totalVotes 8 becomes 9.
        val answers = storedPollData.answers
                .map { it ->
                    var votes = it.votes
                    if (it.answerId == userAnswerId) {
                        votes++
                    }
                    StoredAnswerData(it.answerId, it.answer, votes)
                }

        val pollData = storedPollData.copy(
                votedAnswerId = userAnswerId,
                answers = answers,
                totalVotes = storedPollData.totalVotes + 1
        )
        pollStore.save(pollData)
        return pollData
    }
}
