/*
 * Tests whether an app-linker output points to the teams page, using a universal link in mode 0
 * and a push notification in any other mode.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class TeamsLinkMatcher(
    private val link: TeamsLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            // Unlike team detail, no id group is required here, only competitionSlug and pageType.
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink != null &&
                universalLink.destination == "TEAMS" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues.containsKey("pageType") &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = appLinkerOutput as PushNotificationLink?
            "TEAMS" == notification?.type
        }
    }
}
