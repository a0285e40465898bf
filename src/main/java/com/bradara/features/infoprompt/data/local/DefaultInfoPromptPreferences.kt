/*
 * Persists info-prompt state in SharedPreferences: how many times and when the prompt was shown,
 * when it was dismissed, whether the user rejected it, and a consecutive-days counter. Each getter
 * falls back to 0 or false when its key was never written, so an empty store reads as never shown,
 * never dismissed and not rejected.
 */
package com.bradara.features.infoprompt.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

class DefaultInfoPromptPreferences(
    private val sharedPreferences: SharedPreferences,
) : InfoPromptPreferences {

    override fun recordShown() {
        // The new count is the stored count plus one, so the first call on an empty store writes
        // 1; the count and the timestamp are written in two separate edits.
        sharedPreferences.edit { putLong(PREF_SHOWN_COUNT, getShownCount() + 1) }
        sharedPreferences.edit { putLong(PREF_SHOWN_AT, System.currentTimeMillis()) }
    }

    /**
     * Stores the caller's timestamp as given, whereas recordShown reads the clock itself.
     */
    override fun setDismissedAt(dismissedAt: Long) {
        sharedPreferences.edit { putLong(PREF_DISMISSED_AT, dismissedAt) }
    }

    override fun isUserRejected(): Boolean {
        return sharedPreferences.getBoolean(PREF_USER_REJECTED, false)
    }

    override fun setUserRejected() {
        // Nothing in this class writes false back, so once set the flag stays true.
        sharedPreferences.edit { putBoolean(PREF_USER_REJECTED, true) }
    }

    override fun getShownAt(): Long {
        return sharedPreferences.getLong(PREF_SHOWN_AT, 0L)
    }

    override fun getShownCount(): Long {
        return sharedPreferences.getLong(PREF_SHOWN_COUNT, 0L)
    }

    override fun getDismissedAt(): Long {
        return sharedPreferences.getLong(PREF_DISMISSED_AT, 0L)
    }

    override fun isWasLoggedInWithGygia(): Boolean {
        return sharedPreferences.getBoolean(PREF_WAS_LOGGED_IN_WITH_GYGIA, false)
    }

    override fun getAppOpenedConsecutiveDays(): Long {
        return sharedPreferences.getLong(PREF_APP_OPENED_CONSECUTIVE_DAYS, 0L)
    }

    override fun setAppOpenedConsecutiveDays(days: Long) {
        sharedPreferences.edit { putLong("PREF_APP_OPENED_CONSECUTIVE_DAYS", days) }
    }

    /**
     * These strings are the persisted identity of each value; renaming one makes existing stores
     * read the default again.
     */
    companion object {
        private const val PREF_USER_REJECTED = "PREF_IN_APP_REVIEW_USER_REJECTED"
        private const val PREF_SHOWN_AT = "PREF_IN_APP_REVIEW_SHOWN_AT"
        private const val PREF_SHOWN_COUNT = "PREF_IN_APP_REVIEW_SHOWN_COUNT"
        private const val PREF_DISMISSED_AT = "PREF_IN_APP_REVIEW_DISMISSED_AT"
        private const val PREF_WAS_LOGGED_IN_WITH_GYGIA = "PREF_WAS_LOGGED_IN_WITH_GYGIA"
        private const val PREF_APP_OPENED_CONSECUTIVE_DAYS = "PREF_APP_OPENED_CONSECUTIVE_DAYS"
    }
}
