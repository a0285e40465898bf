package com.bradara.feature.pollgames.api.source

import android.content.Context
import androidx.core.content.edit
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider
import com.bradara.feature.pollgames.api.model.Poll
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * What the device keeps of the poll games: the nominee voted for in each poll and whether the
 * swipe-up hint is still to be shown (in the preferences the app names), and the polls last
 * loaded (in memory).
 */
class PollGamesLocalDataSource @Inject constructor(
    @ApplicationContext context: Context,
    preferencesProvider: IPollgamesPreferencesProvider,
) {
    private val preferences =
        context.getSharedPreferences(preferencesProvider.getPreferencesName(), Context.MODE_PRIVATE)

    private val polls = ConcurrentHashMap<String, Poll>()

    fun savePolls(polls: List<Poll>) {
        polls.forEach { this.polls[it.id] = it }
    }

    fun saveVote(pollId: String, nomineeId: String) {
        preferences.edit { putString(VOTE_KEY_PREFIX + pollId, nomineeId) }
    }

    /**
     * The nominee voted for in the poll, or null when this device has not voted in it.
     */
    fun getCurrentActivePoll(pollId: String): String? =
        preferences.getString(VOTE_KEY_PREFIX + pollId, null)

    fun shouldShowSwipeUp(): Boolean = preferences.getBoolean(SWIPE_UP_HINT_KEY, true)

    fun clearSwipeUpHint() {
        preferences.edit { putBoolean(SWIPE_UP_HINT_KEY, false) }
    }

    private companion object {
        const val VOTE_KEY_PREFIX = "poll_vote_"
        const val SWIPE_UP_HINT_KEY = "show_swipe_up_hint"
    }
}
