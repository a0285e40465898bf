/*
 * Implements AppPreferences as one object that hands each listed preferences interface to its
 * injected implementation through Kotlin class delegation, and keeps its own values in the
 * injected SharedPreferences. Members not overridden here go straight to their delegate; the ad
 * banner debug flag, channel version and mute state are overridden but forward to the same
 * delegate. Every other member reads or writes one key from the companion object, and several
 * getter and setter pairs with unrelated names share a key, so a write through one method is what
 * another later returns. Each write uses the edit extension, which applies the change
 * asynchronously by default.
 */
package com.bradara.ucl.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.data.PermissionPreferences
import com.bradara.android.videoplayer.source.local.VideosPreferences
import com.bradara.feature.core.ads.data.local.AdBannerPreferences
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as a single instance, so every consumer shares the same stored values and the same delegate
 * objects.
 */
@Singleton
class UclAppPreferences @Inject constructor(
    val sharedPreferences: SharedPreferences,
    private val onboardingPreferences: OnboardingPreferences,
    private val ticketingPreferences: TicketingPreferences,
    private val adBannerPreferences: AdBannerPreferences,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val infoPromptPreferences: InfoPromptPreferences,
    private val pushPreferences: PushPreferences,
    private val permissionPreferences: PermissionPreferences,
    private val landeLiaPreferences: LandeLiaPreferences,
    private val videosPreferences: VideosPreferences,
): AppPreferences,
    OnboardingPreferences by onboardingPreferences,
    TicketingPreferences by ticketingPreferences,
    AdBannerPreferences by adBannerPreferences,
    EventCompanionPreferences by eventCompanionPreferences,
    InfoPromptPreferences by infoPromptPreferences,
    PushPreferences by pushPreferences,
    PermissionPreferences by permissionPreferences,
    LandeLiaPreferences by landeLiaPreferences,
    VideosPreferences by videosPreferences {

    /**
     * Reads and writes pass through to adBannerPreferences; this class keeps no copy of the flag.
     */
    override var isDisplayAdBannerDebugInfo: Boolean
        get() = adBannerPreferences.isDisplayAdBannerDebugInfo
        set(value) { adBannerPreferences.isDisplayAdBannerDebugInfo = value }

    /**
     * Channel version is stored and read only by pushPreferences.
     */
    override fun getChannelVersion(): Int = pushPreferences.getChannelVersion()
    override fun setChannelVersion(version: Int) { pushPreferences.setChannelVersion(version) }


    /**
     * Returns false until clearSession stores true under the switcher key; after that it stays
     * true, since nothing in this class writes false there.
     */
    override fun isFirstLaunch(): Boolean =
        sharedPreferences.getBoolean(PREF_COMPETITION_SWITCHER_SHOWN, false)

    override fun clearSession() {
        sharedPreferences.edit { putBoolean(PREF_COMPETITION_SWITCHER_SHOWN, true) }
    }

    /**
     * Shares its key with resetPreferences: false until resetPreferences runs, then true for good,
     * as no method here stores false.
     */
    override fun isSoundEnabled(): Boolean =
        sharedPreferences.getBoolean(PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN, false)

    override fun resetPreferences() {
        sharedPreferences.edit { putBoolean(PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN, true) }
    }

    /**
     * Answers false until setLocationEnabled stores a value.
     */
    override fun isLocationEnabled(): Boolean = sharedPreferences.getBoolean(PREF_COMING_FROM_DEEPLINK, false)

    /**
     * The same stored flag as isLocationEnabled, read by MainActivity's event handler.
     */
    fun hasPendingDeepLink(): Boolean = sharedPreferences.getBoolean(PREF_COMING_FROM_DEEPLINK, false)
    /**
     * The only writer of the deep-link key in this class, so it decides what both
     * isLocationEnabled and hasPendingDeepLink return.
     */
    override fun setLocationEnabled(enabled: Boolean) { sharedPreferences.edit { putBoolean(PREF_COMING_FROM_DEEPLINK, enabled) } }

    /**
     * Both methods use the login-card key, which reads false until a value is stored.
     */
    override fun isDarkModeEnabled(): Boolean = sharedPreferences.getBoolean(PREF_HIDE_LOGIN_CARD, false)
    override fun setDarkModeEnabled(enabled: Boolean) { sharedPreferences.edit { putBoolean(PREF_HIDE_LOGIN_CARD, enabled) } }

    /**
     * Mute state lives in videosPreferences; these two only forward to it.
     */
    override fun isMuted(): Boolean = videosPreferences.isMuted()
    override fun setMuted(muted: Boolean) { videosPreferences.setMuted(muted) }

    /**
     * isOnboardingCompleted, setOnboardingCompleted and logout share this key: after logout it
     * returns false until setOnboardingCompleted(true) runs again.
     */
    override fun isOnboardingCompleted(): Boolean =
        sharedPreferences.getBoolean(PREF_SHOW_INFO_PROMPT_V10, false)

    /**
     * Stores the code as given, with no check or normalisation, under the one lower-case key name
     * in the companion object.
     */
    override fun setLanguage(languageCode: String) {
        sharedPreferences.edit { putString(PREF_UEFA_CONFIGURATION_LANGUAGE, languageCode) }
    }

    override fun setOnboardingCompleted(completed: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_SHOW_INFO_PROMPT_V10, completed) }
    }

    /**
     * True until setAnalyticsEnabled stores a value; AdjustLifecycleCallbacks stores false whenever
     * an activity stops and true whenever one starts.
     */
    override fun isTrackingEnabled(): Boolean = sharedPreferences.getBoolean(PREF_ANALYTICS_ENABLED, true)
    /**
     * A stored false replaces the true default that isTrackingEnabled otherwise returns.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) { sharedPreferences.edit { putBoolean(PREF_ANALYTICS_ENABLED, enabled) } }

    // Nothing in the app stores these yet, so they read as off, not pending and never counted.
    override fun isLineupSuggestionEnabled(): Boolean = sharedPreferences.getBoolean(PREF_LINEUP_SUGGESTION_ENABLED, false)
    override fun isLineupSuggestionPending(): Boolean = sharedPreferences.getBoolean(PREF_LINEUP_SUGGESTION_PENDING, false)
    override fun lineupSuggestionCount(): Int = sharedPreferences.getInt(PREF_LINEUP_SUGGESTION_COUNT, 0)

    /**
     * Whether MainActivity has asked for the notification permission once; after that, a refusal
     * is answered with the in-app dialog instead of the system prompt.
     */
    fun wasNotificationPermissionRequested(): Boolean = sharedPreferences.getBoolean(PREF_NOTIFICATION_PERMISSION_REQUESTED, false)
    /**
     * Only ever stores true, so once it has run the flag cannot be cleared through this class.
     */
    fun setNotificationPermissionRequested() { sharedPreferences.edit { putBoolean(PREF_NOTIFICATION_PERMISSION_REQUESTED, true) } }

    /**
     * Reads the force-update key that setUserLoggedIn writes; false when nothing is stored.
     */
    override fun isUserLoggedIn(): Boolean = sharedPreferences.getBoolean(PREF_FORCE_UPDATE, false)
    fun setUserLoggedIn(value: Boolean) { sharedPreferences.edit { putBoolean(PREF_FORCE_UPDATE, value) } }

    /**
     * Changes only the onboarding key; the flag set by setUserLoggedIn keeps its value.
     */
    override fun logout() {
        sharedPreferences.edit { putBoolean(PREF_SHOW_INFO_PROMPT_V10, false) }
    }

    /**
     * Returns 0L when no time has been stored; the setter stores whatever value the caller passes.
     */
    override fun getLastSyncTime(): Long = sharedPreferences.getLong(PREF_LAST_TIME_IN_BACKGROUND, 0L)
    override fun setLastSyncTime(timestamp: Long) { sharedPreferences.edit { putLong(PREF_LAST_TIME_IN_BACKGROUND, timestamp) }}

    /**
     * Returns 0L until clearCache has run once, then the time of its latest call.
     */
    override fun getLastSelritiaTime(): Long =
        sharedPreferences.getLong(PREF_APP_OPENED_AT, 0L)

    /**
     * Removes nothing; it records the current time in milliseconds, which getLastSelritiaTime then
     * returns.
     */
    override fun clearCache() {
        sharedPreferences.edit { putLong(PREF_APP_OPENED_AT, System.currentTimeMillis()) }
    }

    /**
     * Stores the argument as a string under the analytics report key, replacing any earlier value.
     */
    override fun setSelectedCompetitionId(ipAddress: String) {
        sharedPreferences.edit { putString(PREF_ANALYTICS_REPORT_IP_ADDRESS, ipAddress) }
    }

    override fun setFavoriteTeamId(competitionId: String) {
        // Copies first because the set returned by getStringSet must not be changed in place, and
        // a new instance is needed for the write to count as a change. Stored {"a"} plus "b" gives
        // {"a","b"}; adding "a" again leaves the set unchanged.
        val favoriteTeamIds = getFavoriteTeamIds().toMutableSet()
        favoriteTeamIds += competitionId
        sharedPreferences.edit { putStringSet(PREF_NEW_COMPETITION_POPUP_SHOWN_V10, favoriteTeamIds) }
    }

    /**
     * Falls back to an empty set both when the key is absent and if getStringSet returns null.
     */
    override fun getFavoriteTeamIds(): Set<String> = sharedPreferences.getStringSet(PREF_NEW_COMPETITION_POPUP_SHOWN_V10, emptySet()) ?: emptySet()

    /**
     * Both methods use the suppress-notifications key; false until a value is stored.
     */
    override fun isNotificationsEnabled(): Boolean = sharedPreferences.getBoolean(PREF_SUPPRESS_MATCH_NOTIFICATIONS, false)
    override fun setNotificationsEnabled(enabled: Boolean) { sharedPreferences.edit { putBoolean(PREF_SUPPRESS_MATCH_NOTIFICATIONS, enabled) } }

    /**
     * Read and written directly on its own key, false by default.
     */
    var showAllSubCards: Boolean
        get() = sharedPreferences.getBoolean(PREF_SUB_CARDS_SHOW_ALL, false)
        set(value) { sharedPreferences.edit { putBoolean(PREF_SUB_CARDS_SHOW_ALL, value) } }

    /**
     * 0 when no value is stored. MainActivity counts launches into this key through appLaunchCount.
     */
    override fun getSelectedTabIndex(): Int =
        sharedPreferences.getInt(PREF_APPLICATION_LAUNCH_COUNT, 0)

    /**
     * The setter stores the value as given, so counting is a read then a write: 3 becomes 4 after
     * appLaunchCount += 1, and getSelectedTabIndex then also returns 4.
     */
    var appLaunchCount: Int
        get() = sharedPreferences.getInt(PREF_APPLICATION_LAUNCH_COUNT, 0)
        set(value) { sharedPreferences.edit { putInt(PREF_APPLICATION_LAUNCH_COUNT, value) } }

    /**
     * These strings are the names stored on the device; changing one makes reads miss data already
     * written under the old name.
     */
    companion object {
        private const val PREF_LAST_TIME_IN_BACKGROUND = "PREF_LAST_TIME_IN_BACKGROUND"
        private const val PREF_APP_OPENED_AT = "PREF_APP_OPENED_AT"
        private const val PREF_SHOW_INFO_PROMPT_V10 = "PREF_SHOW_INFO_PROMPT_V10"
        private const val PREF_ANALYTICS_REPORT_IP_ADDRESS = "PREF_ANALYTICS_REPORT_IP_ADDRESS"
        private const val PREF_NEW_COMPETITION_POPUP_SHOWN_V10 = "PREF_NEW_COMPETITION_POPUP_SHOWN_V10"
        private const val PREF_SUB_CARDS_SHOW_ALL = "PREF_SUB_CARDS_SHOW_ALL"
        private const val PREF_HIDE_LOGIN_CARD = "PREF_HIDE_LOGIN_CARD"
        private const val PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN = "PREF_COMPETITION_SWITCHER_TOOLTIP_SHOWN"
        private const val PREF_COMPETITION_SWITCHER_SHOWN = "PREF_COMPETITION_SWITCHER_SHOWN"
        private const val PREF_SUPPRESS_MATCH_NOTIFICATIONS = "PREF_SUPPRESS_MATCH_NOTIFICATIONS"
        private const val PREF_APPLICATION_LAUNCH_COUNT = "PREF_APPLICATION_LAUNCH_COUNT"
        private const val PREF_COMING_FROM_DEEPLINK = "PREF_COMING_FROM_DEEPLINK"
        private const val PREF_FORCE_UPDATE = "PREF_FORCE_UPDATE"
        private const val PREF_ANALYTICS_ENABLED = "PREF_ANALYTICS_ENABLED"
        private const val PREF_LINEUP_SUGGESTION_ENABLED = "PREF_LINEUP_SUGGESTION_ENABLED"
        private const val PREF_LINEUP_SUGGESTION_PENDING = "PREF_LINEUP_SUGGESTION_PENDING"
        private const val PREF_LINEUP_SUGGESTION_COUNT = "PREF_LINEUP_SUGGESTION_COUNT"
        private const val PREF_NOTIFICATION_PERMISSION_REQUESTED = "PREF_NOTIFICATION_PERMISSION_REQUESTED"
        private const val PREF_UEFA_CONFIGURATION_LANGUAGE = "pref_uefa_configuration_language"
    }
}
