package com.bradara.android.core.ui.allmatches

/**
 * Hands live updates of a match to the observers registered for it.
 */
interface MatchUpdateObservable {
    fun register(observer: MatchUpdateObserver, matchId: String)
}
