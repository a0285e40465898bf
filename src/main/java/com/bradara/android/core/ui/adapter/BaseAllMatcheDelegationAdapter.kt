package com.bradara.android.core.ui.adapter

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.allmatches.MatchUpdateObserver
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A delegation adapter whose match rows follow their match live: a row registers for its match,
 * and each update that the polling service sends for it is handed to the rows that show it.
 */
abstract class BaseAllMatcheDelegationAdapter<T : List<*>>(
    private val matchPollingService: MatchPollingService,
) : ListDelegationAdapter<T>(), MatchUpdateObservable {

    /** The last update of each followed match, by match id. */
    val matchCache = HashMap<String, MatchWrapper>()

    /** The match that each registered row shows now. */
    val liveMatchCache = HashMap<MatchUpdateObserver, String>()

    /** The running collections of match updates, one a match. */
    val disposables = MatchSubscriptions()

    private val scope = MainScope()

    override fun register(observer: MatchUpdateObserver, matchId: String) {
        liveMatchCache[observer] = matchId
        if (!disposables.follows(matchId)) {
            disposables.add(matchId, scope.launch {
                matchPollingService.observeMatch(matchId).collect { wrapper ->
                    matchCache[matchId] = wrapper
                    liveMatchCache.filterValues { it == matchId }.keys.forEach { it.onMatchUpdated(wrapper) }
                }
            })
        }
    }

    /** Stops following the matches; the rows register again when they are bound. */
    fun pause() {
        disposables.dispose()
    }

    class MatchSubscriptions {
        private val jobs = HashMap<String, Job>()

        /** True while no match is followed. */
        val disposed: Boolean get() = jobs.isEmpty()

        fun follows(matchId: String) = jobs[matchId]?.isActive == true

        fun add(matchId: String, job: Job) {
            jobs[matchId] = job
        }

        fun dispose() {
            jobs.values.forEach { it.cancel() }
            jobs.clear()
        }
    }
}
