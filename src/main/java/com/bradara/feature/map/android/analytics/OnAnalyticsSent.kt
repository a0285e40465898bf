/*
 * Analytics sink that takes a category-action pair, a Screen, a Sponsor or an Event.
 */
package com.bradara.feature.map.android.analytics

interface OnAnalyticsSent {
    fun trackAction(category: String, action: String)
    fun trackScreen(screen: Screen)
    fun trackSponsor(sponsor: Sponsor)
    fun trackEvent(event: Event)
}
