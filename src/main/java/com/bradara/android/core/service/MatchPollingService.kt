/*
 * Polls livescores on a repeating timer, turns them into livescore models keyed by match ID, and
 * merges them into a cache of match wrappers, loading full matches when a livescore has no cached
 * match. Each tick goes through one chain: the ticker driven by intervalFlow, the livescore fetch
 * and mapping, the merge-or-fetch step, the extra-data load, and a collector that replaces the
 * cache, notifies matchUpdates and the per-match flows, and picks the next interval. startPolling
 * must run before intervalFlow is used. stopPolling cancels the scope, so a later startPolling
 * builds a new job and flow, while the cache and per-match flows survive the stop.
 */
package com.bradara.android.core.service

import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.data.legacy.LineupSstatusModelMapper
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A service that polls livescores and merges them into the cached matches.
 * Matches that are not cached yet are fetched from the matches endpoint,
 * after which extra match data is loaded and all observers are notified.
 */

@Singleton
class MatchPollingService @Inject constructor(
    val matchService: MatchService,
    val extraMatchInfoService: ExtraMatchInfoService,
    val rsRepository: RSRepository,
    val matchRepository: MatchRepository,
) {

    /**
     * Poll intervals the collector picks from, by the statuses in the latest result, plus the
     * delay before a ticker's first tick.
     */
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        val liveInterval = 10.seconds // 10s interval
        @Suppress("MemberVisibilityCanBePrivate")
        val upcomingInterval = 20.seconds // 20s interval
        @Suppress("MemberVisibilityCanBePrivate")
        val idleInterval = 30.seconds // 30s interval
        /**
         * A zero delay makes every new ticker poll at once instead of waiting a full interval.
         */
        private const val zeroOffset = 0
    }

    /**
     * Both are vars so startPolling can replace them after a cancel, because a cancelled job
     * cannot launch new children.
     */
    private var job = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * One replaying flow per observed match ID, created on demand by observeMatch and never
     * removed.
     */
    private val matchFlows = ConcurrentHashMap<String, MutableSharedFlow<MatchWrapper>>()
    /**
     * Replay of 1 means a late subscriber only sees the last match of the last batch, not the
     * whole batch.
     */
    val matchUpdates = MutableSharedFlow<MatchWrapper>(replay = 1)
    /**
     * Written only by the collector in startPolling, which clears it and refills it from each
     * non-empty result.
     */
    val matchesById = HashMap<String, MatchWrapper>()
    /**
     * Recreated on every startPolling, so touching it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intervalFlow: MutableSharedFlow<Duration>
    /**
     * Kept across stop and start, so a restart resumes at the last chosen interval.
     */
    private var currentInterval = liveInterval


    /**
     * Reads only the cache, so this is null before the first non-empty result and for matches
     * absent from the latest one.
     */
    fun getMatch(matchId: String): MatchWrapper? {
        return matchesById[matchId]
    }

    /** Stops the polling that startPolling began; the next startPolling builds a fresh job. */
    fun stopPolling() {
        Timber.d("STOP POLLING")
        // Cancels every coroutine in the scope, including the ticker; matchesById and matchFlows
        // keep their last values.
        job.cancel()
    }

    fun startPolling() {
        Timber.d("START POLLING")
        // DROP_OLDEST keeps emit and tryEmit from ever suspending, which the collector relies on
        // when it emits a new interval from inside this same chain.
        intervalFlow = MutableSharedFlow<Duration>(
            replay = 1, // retain the most recent value
            onBufferOverflow = BufferOverflow.DROP_OLDEST, // drop the oldest item in case of buffer overflow
        )
        if (job.isCancelled) {
            // Recreate the job and scope if the previous job was cancelled
            job = SupervisorJob()
            scope = CoroutineScope(Dispatchers.Main + job)
        }

        // flatMapLatest drops the running ticker whenever a new interval arrives and starts a
        // fresh one.
        val matchUpdateFlow = intervalFlow
            .flatMapLatest {  duration: Duration ->
                // flow {} creates a new flow that emits values periodically at each 'duration' interval
                flow {
                    // The zero delay makes the first tick fire at once, so a change of interval
                    // also causes an immediate poll.
                    delay(zeroOffset.toDuration(DurationUnit.MILLISECONDS))
                    emit(Unit)
                    while (true) {
                        delay(duration)
                        emit(Unit)
                    }
                }.map {
                    // Competition IDs come from remote settings, and entries without an ID are
                    // skipped.
                    val competitionIds = rsRepository
                        .getCompetitionsByType(CoreContent.Type.LIVESCORE, null)
                        .mapNotNull { it.competitionId }
                    // A null livescore response becomes an empty map, and duplicate IDs keep the
                    // last score through associateBy.
                    matchRepository.getLiveScores(competitionIds)?.map { score ->
                        val status = when (score.status) {
                            MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                            MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                            MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                            MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                            MatchStatus.LIVE -> MatchStatusModel.LIVE
                            MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                            MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                            MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                        }
                        val regularWinner = score.winner?.regular
                        val aggregateWinner = score.winner?.aggregate
                        val playerEvents = score.playerEvents
                        // The locale is read once per score and used for every localized map of
                        // that score.
                        val locale = LanguageHelper.locale
                        LiveScoreDataModel(
                            id = score.id,
                            hash = score.hash,
                            fultTimeAt = score.fullTimeAt,
                            matchAttendance = score.matchAttendance,
                            lineupStatus = LineupSstatusModelMapper.map(score.lineupStatus),
                            minute = score.minute?.normal,
                            injuryTime = score.minute?.injury,
                            phase = MatchPhaseModel.fromPhase(score.phase),
                            status = status,
                            streamUrl = LanguageHelper.getLocalizedLocaleMap(score.streamUrl?.filterNullValues(), locale),
                            homeTeamScore = TeamScoreDataModelImpl.fromHomeScores(score.score),
                            awayTeamScore = TeamScoreDataModelImpl.fromAwayScores(score.score),
                            winnerTeamId = regularWinner?.team?.id,
                            winnerReasonModel = WinReasonModel.fromReason(regularWinner?.reason),
                            winnerReasonDisplayText = regularWinner?.translations?.reasonText?.filterNullValues()
                                .let { LanguageHelper.getLocalizedLocaleMap(it, locale) },
                            aggregateWinnerTeamId = aggregateWinner?.team?.id,
                            aggregateWinnerReason = WinReasonModel.fromReason(aggregateWinner?.reason),
                            aggregateWinnerReasonDisplayText = aggregateWinner?.translations?.reasonText?.filterNullValues()
                                .let { LanguageHelper.getLocalizedLocaleMap(it, locale) },
                            redCardPlayerEventsList = playerEvents?.redCards?.mapNotNull {
                                // fromEvent may return null, and mapNotNull drops those events; a
                                // missing list becomes empty.
                                PlayerEventDataModelImpl.fromEvent(it)
                            } ?: emptyList(),
                            scorerPlayerEventsList = playerEvents?.scorers?.mapNotNull {
                                PlayerEventDataModelImpl.fromEvent(it)
                            } ?: emptyList(),
                            penaltyPlayerEventsList = playerEvents?.penaltyScorers?.mapNotNull {
                                PlayerEventDataModelImpl.fromEvent(it)
                            } ?: emptyList(),
                            penaltiesMissedEventsList = playerEvents?.penaltiesMissed?.mapNotNull {
                                PlayerEventDataModelImpl.fromEvent(it)
                            } ?: emptyList(),
                        )
                    }?.associateBy { it.id } ?: mapOf()
                }
            }
            .map { liveScoreMap: Map<String, LiveScoreDataModel> ->
                val matches = matchesById.toMap()
                // IDs with a livescore but no cached match; for example, cache {A, B} with
                // livescores {B, C} gives {C}, so the else branch fetches B and C, and A drops out
                // of the result.
                val notInMatches = liveScoreMap.keys - matchesById.keys
                when {
                    // All received livescores belong to cached matches: merge the livescore data into them
                    (matches.isNotEmpty() || liveScoreMap.isEmpty()) && notInMatches.isEmpty() -> {
                        if (liveScoreMap.isNotEmpty()) {
                            Timber.d("Updating matches with new livescore data")
                            matches.values.forEach { matchWrapper ->
                                val newLiveScore = liveScoreMap[matchWrapper.matchData.id]
                                if (newLiveScore != null) {
                                    // A wrapper changes only when the hash is new or missing, so
                                    // unchanged scores keep their current `isLiveScoreUpdated` flag.
                                    if (matchWrapper.liveScoreData?.hash == null || matchWrapper.liveScoreData?.hash != newLiveScore.hash) {
                                        // Phase and status are saved before the new livescore is
                                        // stored, so they hold the values from the prior poll.
                                        matchWrapper.previousPhase = matchWrapper.phase
                                        matchWrapper.previousStatus = matchWrapper.status
                                        matchWrapper.liveScoreData = newLiveScore
                                        // This flag is set here and is not cleared anywhere in
                                        // this class.
                                        matchWrapper.isLiveScoreUpdated = true
                                    }
                                }
                            }
                        } else {
                            Timber.d("No livescore data received")
                        }
                        // Returns the whole cache copy, including matches with no new livescore;
                        // its wrappers are the same objects changed above.
                        matches
                    }
                    // Otherwise fetch the full match data for all received match IDs in a single request
                    else -> {
                        Timber.d("Received livescore data, now fetching matches from matches endpoint...")
                        // Only the IDs in the current livescores are requested, and a null
                        // response passes null on to the next step.
                        matchService
                            .loadMatches(
                                true,
                                MatchQuery.Builder().apply {
                                    matchIds = liveScoreMap.keys.toList()
                                    order = Order.ASC
                                }.build()
                            )
                            ?.associateBy { it.matchData.id }
                    }
                }
            }
            .map { matches: Map<String, MatchWrapper>? ->
                when {
                    // Load extra match data for a non-empty result
                    matches?.isNotEmpty() == true -> {
                        Timber.d("Fetching extra data for matches...")
                        // Reached only for a non-empty map; null or empty results become an empty
                        // list.
                        extraMatchInfoService.loadExtraMatchData(matches.values.toList())
                    } else -> emptyList()
                }
            }

        scope.launch {
            matchUpdateFlow
                .onEach { matches ->
                    if (matches.isNotEmpty()) {
                        Timber.d("Received %s matches. Notifying subscribers...", matches.size)
                        matchesById.apply {
                            clear()
                            putAll(matches.associateBy { it.matchData.id })
                        }
                    }
                    // Each wrapper goes to the shared stream and to its own match flow, if one
                    // exists.
                    notifyAllObservers(matches)
                    // Precedence is live or suspended (10s), then upcoming (20s), then idle (30s);
                    // for example, one upcoming and two finished matches give 20s, and an empty
                    // result gives 30s.
                    val newInterval = when {
                        matches.any { it.status == MatchStatusModel.LIVE || it.status == MatchStatusModel.SUSPENDED } -> {
                            liveInterval
                        }
                        matches.any { it.status == MatchStatusModel.UPCOMING } -> upcomingInterval
                        else -> idleInterval
                    }
                    // Emits only on a change, because each new value restarts the ticker and
                    // triggers an extra poll.
                    if (currentInterval != newInterval) {
                        Timber.d("Changing current interval %s to %s", currentInterval, newInterval)
                        currentInterval = newInterval
                        intervalFlow.emit(currentInterval)
                    }
                }
                .collectLatest { }
        }

        // set initial interval value to trigger the first emission
        intervalFlow.tryEmit(currentInterval)
    }

    /**
     * Returns the existing flow for this ID or creates and stores one, so subscribers to the same
     * ID share a flow that replays its latest wrapper.
     */
    fun observeMatch(matchId: String): Flow<MatchWrapper> {
        val flow = matchFlows[matchId] ?: MutableSharedFlow<MatchWrapper>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        ).also { matchFlows[matchId] = it }
        // asSharedFlow gives callers a read-only view, so only notifyAllObservers can emit to it.
        return flow.asSharedFlow()
    }

    /**
     * Emits in list order; a match with no observer flow still reaches matchUpdates.
     */
    private suspend fun notifyAllObservers(matches: List<MatchWrapper>) {
        matches.forEach {
            matchUpdates.emit(it)
            matchFlows[it.matchData.id]?.emit(it)
        }
    }
}
