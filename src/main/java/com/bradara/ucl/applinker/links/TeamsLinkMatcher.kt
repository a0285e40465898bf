package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Unlike TeamDetailLinkMatcher, no id is required, only competitionSlug and pageType.
 */
class TeamsLinkMatcher(
    private val link: TeamsLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        return if (mode == 0) {
            val universalLink = p1 as UniversalLink?
            universalLink != null &&
                universalLink.destination == "TEAMS" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = p1 as PushNotificationLink?
            "TEAMS" == notification?.type
        }
    }
}
