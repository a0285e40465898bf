/*
 * Checks which preference keys the two PreferenceChangeFilter constructors pass on to a wrapped
 * listener.
 */
package com.bradara.feature.core.push

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceChangeFilterTest {

    /**
     * Feeds the same five keys, null included, through the filter built by filter and returns the
     * keys that reached the inner listener, in order.
     */
    private fun forwardedKeys(filter: (SharedPreferences.OnSharedPreferenceChangeListener) -> PreferenceChangeFilter): List<String?> {
        val received = mutableListOf<String?>()
        val listener = filter(SharedPreferences.OnSharedPreferenceChangeListener { _, key -> received.add(key) })
        // The null key and the unknown key check that neither filter passes them on.
        listOf("PREF_FOLLOWED_TEAMS", "PREF_FAVOURITE_TEAM_WOMEN", "PREF_NOTIFICATION_GOALS", "OTHER", null)
            .forEach { listener.onSharedPreferenceChanged(null, it) }
        return received
    }

    @Test
    fun teamFilterPassesOnOnlyTheTeamListsAndNotificationFilterOnlyNotificationKeys() {
        assertEquals(listOf("PREF_FOLLOWED_TEAMS", "PREF_FAVOURITE_TEAM_WOMEN"), forwardedKeys { PreferenceChangeFilter(it) })
        assertEquals(listOf("PREF_NOTIFICATION_GOALS"), forwardedKeys { PreferenceChangeFilter(it, 0) })
    }
}
