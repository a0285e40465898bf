/*
 * Contract for app-wide settings and session state: the selected tab and competition, favorite
 * teams, first launch and sync time, dark mode, notifications, sound, language, onboarding, login
 * and clearing, location, tracking and analytics, and the home feed's lineup suggestion.
 */
package com.bradara.android.core.data

interface AppPreferences {
    fun getSelectedTabIndex(): Int
    fun setSelectedCompetitionId(competitionId: String)
    fun getFavoriteTeamIds(): Set<String>
    fun setFavoriteTeamId(teamId: String)

    fun isFirstLaunch(): Boolean
    fun getLastSyncTime(): Long
    fun setLastSyncTime(timestamp: Long)
    
    fun isDarkModeEnabled(): Boolean
    fun setDarkModeEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(enabled: Boolean)
    fun isSoundEnabled(): Boolean
    fun setLanguage(languageCode: String)
    
    fun isOnboardingCompleted(): Boolean
    fun setOnboardingCompleted(completed: Boolean)
    
    fun isUserLoggedIn(): Boolean
    /**
     * Session clearing, cache clearing, full reset and logout are separate calls, and how their
     * effects overlap is left to the implementation.
     */
    fun clearSession()
    fun clearCache()
    fun resetPreferences()

    fun isLocationEnabled(): Boolean
    fun setLocationEnabled(enabled: Boolean)

    fun getLastSelritiaTime(): Long

    fun isTrackingEnabled(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)

    // The home feed's lineup suggestion (HomeFeedFragmentV2).
    fun isLineupSuggestionEnabled(): Boolean
    fun isLineupSuggestionPending(): Boolean
    fun lineupSuggestionCount(): Int

    fun logout()
}
