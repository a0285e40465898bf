package com.bradara.android.core.helper

import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.Round
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Provides convenient access to the list of [Round]s of a competition.
 *
 * @param coroutineScope Scope to be used for launching coroutines.
 * @param competitionStructureRepository Repository used to load the competition structure.
 */
class RoundsProvider @Inject constructor(private val coroutineScope: CoroutineScope, private val competitionStructureRepository: CompetitionStructureRepository) {
    private val roundsCache: MutableMap<String, List<Round>> = HashMap()
    private val timestamps: MutableMap<String, Long?> = LinkedHashMap()

    interface Callback {
        /**
         * Called when rounds are available.
         *
         * @param rounds Rounds.
         */
        fun onRoundsLoaded(rounds: List<Round>?)
    }

    /***
     * Get all rounds of a competition immediately or when they are available asynchronously.
     * If not present in cache or not up to date, rounds are loaded and cache is updated.
     * if rounds were previously not available, empty list is returned.
     *
     */
    fun getRounds(competitionId: String): Flow<List<Round>> = channelFlow {
        val callback: Callback = object : Callback {
            override fun onRoundsLoaded(rounds: List<Round>?) {
                // A load can finish after the collector has cancelled, so sending is skipped once
                // the channel is closed.
                if (!channel.isClosedForSend) {
                    trySend(rounds ?: emptyList())
                }
            }
        }
        val listOfRounds = roundsCache[competitionId]
        // Cached rounds are emitted at once. The refresh below runs without a callback, so it only
        // updates the cache for later calls and emits nothing here.
        if (listOfRounds != null && listOfRounds.isNotEmpty()) {
            callback.onRoundsLoaded(listOfRounds)
            updateRounds(null, competitionId)
        } else {
            updateRounds(callback, competitionId)
        }
        // The flow never completes on its own and stays open until the collector cancels.
        awaitClose { channel.close() }
    }

    fun updateRounds(callback: Callback?, competitionId: String) {
        val currentRounds = roundsCache[competitionId]
        val currentTime = System.currentTimeMillis()
        val currentTimestamp = timestamps[competitionId] ?: 0L
        // 36000000 ms is 10 hours. A competition with no timestamp counts from 0, so it is always
        // outdated and gets loaded.
        val isOutdated = currentTime - currentTimestamp >= 36000000 //  10h
        if (currentRounds != null && currentRounds.isNotEmpty() && !isOutdated) {
            callback?.onRoundsLoaded(ArrayList(currentRounds))
        } else {
            coroutineScope.launch {
                val competition = competitionStructureRepository.loadCompetitionStructure(competitionId, null)
                val newRounds = competition?.rounds?.sortedBy { it.orderInCompetition }
                // A failed or empty load keeps the old cache and timestamp, so the next call
                // retries.
                if (newRounds == null || newRounds.isEmpty()) {
                    callback?.onRoundsLoaded(currentRounds?.let { ArrayList(it) })
                } else {
                    // This is the time the request started, not when the load finished.
                    timestamps[competitionId] = currentTime
                    roundsCache[competitionId] = newRounds
                    callback?.onRoundsLoaded(ArrayList(newRounds))
                }
            }
        }
    }

    companion object
}
