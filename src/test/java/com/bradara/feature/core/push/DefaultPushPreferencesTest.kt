/*
 * Runs DefaultPushPreferences on Robolectric against a real SharedPreferences file and records the
 * keys that each team-detail listener receives. Each test opens its own file name, so stored
 * values and listeners do not carry over from one test to the next. Idling the main looper before
 * every assertion runs any change callbacks that were posted to it.
 */
package com.bradara.feature.core.push

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A team screen hears notification setting changes while it is added, and none after it is removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPushPreferencesTest {

    @Test
    fun addedTeamDetailHearsNotificationChangesUntilRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("push_test", Context.MODE_PRIVATE)
        val pushPreferences = DefaultPushPreferences(app, preferences)
        val received = mutableListOf<String?>()
        val teamDetail = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> received += key }

        pushPreferences.addTeamDetail(teamDetail)
        pushPreferences.setChannelEnabled("PREF_NOTIFICATION_GOALS", true)
        // This change is written straight through the editor and lies outside the notification
        // keys, and it is expected not to reach the listener.
        preferences.edit().putString("OTHER", "x").commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PREF_NOTIFICATION_GOALS"), received)

        pushPreferences.removeTeamDetail(teamDetail)
        // Flipping the channel back after removal still leaves one recorded key, which shows that
        // the removed listener heard nothing.
        pushPreferences.setChannelEnabled("PREF_NOTIFICATION_GOALS", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PREF_NOTIFICATION_GOALS"), received)
    }

    @Test
    fun aSecondTeamDetailHearsTheChangesToo() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("push_test_two", Context.MODE_PRIVATE)
        val pushPreferences = DefaultPushPreferences(app, preferences)
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        val firstDetail = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> first += key }

        pushPreferences.addTeamDetail(firstDetail)
        pushPreferences.addTeamDetail { _, key -> second += key }
        // Removing the first listener must not drop the second one, which was registered as a
        // lambda and is never removed.
        pushPreferences.removeTeamDetail(firstDetail)
        pushPreferences.setChannelEnabled("PREF_NOTIFICATION_GOALS", true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String?>(), first)
        assertEquals(listOf("PREF_NOTIFICATION_GOALS"), second)
    }
}
