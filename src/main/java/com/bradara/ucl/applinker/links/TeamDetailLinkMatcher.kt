/*
 * Tests whether an app-linker output points to a team detail page: mode 0 needs a universal link
 * with this destination and the competitionSlug, pageType and id groups, and other modes need a
 * matching notification type.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class TeamDetailLinkMatcher(
    private val link: TeamDetailLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            // Because && short-circuits, matchesSupportedSlug runs only after the destination and
            // all three keys have passed.
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink != null &&
                universalLink.destination == "TEAM_DETAIL" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.groupNameValues.containsKey("id") &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = appLinkerOutput as PushNotificationLink?
            "TEAM_DETAIL" == notification?.type
        }
    }
}
