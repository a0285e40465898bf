package com.bradara.idp.analytics

/**
 * Supplies the analytics ids that IdpAuth attaches to its events; either may be null when
 * unavailable.
 */
interface IdpAnalyticsEventDispatcher {
    suspend fun getAppInstanceId(): String?

    suspend fun getSessionId(): Long?
}
