/*
 * Tests whether an app-linker output points to statistics: mode 0 accepts a universal link whose
 * competition slug passes the word filter and the supported-slug check, and any other mode accepts
 * a statistics notification that has a subtype.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class StatisticsLinkMatcher(
    private val link: StatisticsLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink != null &&
                universalLink.destination == "STATISTICS" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.groupNameValues["competitionSlug"]?.let {
                    // The slug must not contain "clubs" or "teams", so those slugs never
                    // match as statistics.
                    !it.contains("clubs", false) && !it.contains("teams", false)
                } == true &&
                universalLink.matchesSupportedSlug()
        } else {
            val notification = appLinkerOutput as PushNotificationLink?
            "STATISTICS" == notification?.type && notification?.subType != null
        }
    }
}
