package com.bradara.feature.core.tracking.profile

/**
 * The screen where a team is made favourite or followed, with the position label it is tracked
 * under.
 */
enum class FavFollowingTrackingContext(private val trackingLabel: String) {
    TEAM_DETAIL("team detail"),
    DRAW("draw"),
    YOUR_TEAMS("your teams"),
    DIALOG("dialog");

    fun toTrackingLabel(): String = trackingLabel
}
