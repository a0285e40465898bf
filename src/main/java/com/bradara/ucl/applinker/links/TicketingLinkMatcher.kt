/*
 * Tests whether an app-linker output points to ticketing, using a universal link in mode 0 and a
 * push notification in any other mode.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class TicketingLinkMatcher(
    private val link: TicketingLink,
    private val mode: Int,
) : (Any?) -> Boolean {

    override fun invoke(appLinkerOutput: Any?): Boolean {
        return if (mode == 0) {
            val universalLink = appLinkerOutput as UniversalLink?
            universalLink != null &&
                universalLink.destination == "TICKETING" &&
                universalLink.groupNameValues.containsKey("competitionSlug") &&
                universalLink.matchesSupportedSlug()
        } else {
            // A null notification or type compares unequal to "TICKETING", so the result is false.
            val notification = appLinkerOutput as PushNotificationLink?
            "TICKETING" == notification?.type
        }
    }
}
