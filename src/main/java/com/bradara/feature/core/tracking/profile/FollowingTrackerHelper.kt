/*
 * Sends click tracking events when a team is followed or unfollowed, in the same form as the
 * favorites helper but with followed-specific event names and action texts. Each call builds one
 * ClickTrackingDefinition carrying the context's label and the team name as team_name metadata.
 */
package com.bradara.feature.core.tracking.profile

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object FollowingTrackerHelper {

    /**
     * "Remove followed - [PLACEHOLDER_TEAM_NAME]"
     */
    fun removeFollowing(teamInternationalName: String, trackingContext: FavFollowingTrackingContext) {
        val actionTemplate = "Remove followed - [PLACEHOLDER_TEAM_NAME]"
        val action = actionTemplate.replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "remove_followed",
                action = action,
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName),
            )
        )
    }

    /**
     * "Select followed - [PLACEHOLDER_TEAM_NAME]"
     */
    fun selectFollowing(teamInternationalName: String, trackingContext: FavFollowingTrackingContext) {
        val actionTemplate = "Select followed - [PLACEHOLDER_TEAM_NAME]"
        // Only the literal placeholder text is replaced, in a single pass without rescanning, so a
        // team name that itself contains bracketed text is inserted unchanged.
        val action = actionTemplate.replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "select_followed",
                action = action,
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName),
            )
        )
    }
}
