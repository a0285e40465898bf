/*
 * Builds the sorted list of poll display models for one locale and poll type. It fetches matches,
 * players, teams, video metadata, media and current polls concurrently through
 * PollGamesApiService, then processes each poll against that shared data. Any exception yields an
 * empty list.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

class ProcessedPollsLoader internal constructor(
    private val scope: CoroutineScope,
    private val apiService: PollGamesApiService,
    private val polls: List<Poll>,
    private val locale: String,
    private val pollType: Poll.Type
) {
    suspend fun load(): List<PollDataModel> {
        return try {
            // All six requests start before any await, so they run concurrently rather than one
            // after another.
            val matchesDeferred = scope.async { apiService.getMatches(polls) }
            val playersDeferred = scope.async { apiService.getPlayers(locale, polls) }
            val teamsDeferred = scope.async { apiService.getTeams(polls, pollType) }
            val videoMetaDataDeferred =
                scope.async { apiService.getVideosMetaData(polls) }
            val mediaDeferred = scope.async { apiService.getMedia(polls) }
            val currentPollsDeferred = scope.async { apiService.getCurrentPolls(locale) }

            val matches = matchesDeferred.await()
            val players = playersDeferred.await()
            val teams = teamsDeferred.await()
            val videoMetaData = videoMetaDataDeferred.await()
            val media = mediaDeferred.await()

            // Resolutions, bitrates and sources are all derived from the same awaited video
            // metadata.
            val videoResolutions = apiService.mapVideoResolutions(videoMetaData)
            val videoBitRates = apiService.mapVideoBitrates(videoMetaData)
            val videoSources = apiService.mapVideoSources(videoMetaData)
            val currentPolls = currentPollsDeferred.await()
            // An empty id means no current poll of this type, which the final reorder checks for.
            val currentPollId = currentPolls.firstOrNull { it.type == pollType }?.id ?: ""

            // Duplicate ids are dropped, keeping the first occurrence, so each poll is processed
            // once.
            polls.distinctBy { it.id }.map { poll ->
                apiService.processPoll(
                    poll = poll,
                    locale = locale,
                    matches = matches,
                    media = media,
                    videoResolutions = videoResolutions,
                    videoBitRates = videoBitRates,
                    videoSources = videoSources,
                    players = players,
                    teams = teams,
                    currentPolls = currentPolls
                )
            }.sortedWith(
                // Current poll first, then by status, then highest sort order first
                Comparator.comparingInt<PollDataModel> {
                    // For example, an open poll with sortOrder 5 precedes an open poll with
                    // sortOrder 3, and both follow the current poll.
                    when {
                        it.id == currentPollId -> 0
                        it.status == Poll.Status.OPEN -> 1
                        it.status == Poll.Status.CLOSED -> 2
                        it.status == Poll.Status.RESULTS_AVAILABLE -> 3
                        else -> 4
                    }
                }.thenByDescending { it.sortOrder }
            ).toMutableList().apply {
                // With no current poll, the first poll of the requested type in sorted order is
                // moved to the front.
                if (currentPollId.isEmpty()) {
                    firstOrNull { it.type == pollType }?.let {
                        remove(it)
                        add(0, it)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures from any fetch or processing step are logged at debug level instead of
            // being rethrown.
            Timber.d(e)
            emptyList()
        }
    }
}
