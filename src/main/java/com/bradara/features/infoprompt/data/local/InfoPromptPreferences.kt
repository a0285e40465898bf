/*
 * Contract for the info prompt's persisted state, letting callers read and update show, dismissal,
 * rejection and consecutive-day values.
 */
package com.bradara.features.infoprompt.data.local

interface InfoPromptPreferences {
    fun recordShown()
    fun setDismissedAt(dismissedAt: Long)
    fun isUserRejected(): Boolean
    fun setUserRejected()
    fun getShownAt(): Long
    fun getShownCount(): Long
    fun getDismissedAt(): Long
    fun isWasLoggedInWithGygia(): Boolean
    fun getAppOpenedConsecutiveDays(): Long
    fun setAppOpenedConsecutiveDays(days: Long)
}
