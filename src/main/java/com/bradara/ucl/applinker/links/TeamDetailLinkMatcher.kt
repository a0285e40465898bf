package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Mode 0 requires competitionSlug, pageType and id; a link missing any of these never matches.
 */
class TeamDetailLinkMatcher(
    private val link: TeamDetailLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        return if (mode == 0) {
            val universalLink = p1 as UniversalLink?
            universalLink != null &&
                universalLink.destination == "TEAM_DETAIL" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.groupNameValues.containsKey("id") &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = p1 as PushNotificationLink?
            "TEAM_DETAIL" == notification?.type
        }
    }
}
